/*
 * Keeps tips' amount label in step with its seek bar, showing the cash for the current progress
 * prefixed with "$" and moving the label level with the thumb.
 */
package com.ixnevan.customviews;

import android.widget.SeekBar;

import com.ixnevan.utils.MoneyFormatter;

final class LiengMauSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    LiengMauSeekBarListener(LiengMauVerticalSeekBarWithTips liengmauseekbar)
    {
        tips = liengmauseekbar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // Runs for user drags and for setProgress calls from code alike, since the fromUser flag
        // is ignored.
        tips.amountText.setText((new StringBuilder("$")).append(MoneyFormatter.format(tips.cashForProgress(i))).toString());
        tips.positionAmountLabel(i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }

    final LiengMauVerticalSeekBarWithTips tips;
}
