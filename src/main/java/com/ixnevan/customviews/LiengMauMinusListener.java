/*
 * Moves tips' seek bar down by one chipStep on each click.
 */
package com.ixnevan.customviews;

import android.view.View;

final class LiengMauMinusListener
    implements android.view.View.OnClickListener
{

    LiengMauMinusListener(LiengMauVerticalSeekBarWithTips liengmauseekbar)
    {
        tips = liengmauseekbar;
    }

    @Override
    public final void onClick(View view)
    {
        long l = tips.seekBar.getProgress();
        // SeekBar clamps anything below zero to 0, so progress 50 with chipStep 100 becomes 0.
        tips.seekBar.setProgress((int)(l - (long)tips.chipStep));
    }

    final LiengMauVerticalSeekBarWithTips tips;
}
