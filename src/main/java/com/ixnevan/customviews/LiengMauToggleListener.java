/*
 * Handles one of tips' preset raise toggles, keeping at most one checked and moving the seek bar
 * to that preset's progress when a toggle turns on.
 */
package com.ixnevan.customviews;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class LiengMauToggleListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    LiengMauToggleListener(LiengMauVerticalSeekBarWithTips liengmauseekbar, int i)
    {
        tips = liengmauseekbar;
        index = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Unchecking the previous toggle fires its own listener, which clears selectedToggle
        // before this toggle is stored below.
        if (tips.selectedToggle != null)
        {
            tips.selectedToggle.setChecked(false);
        }
        if (flag)
        {
        	tips.selectedToggle = (ToggleButton)compoundbutton;
            int j = 0;
            // Index 0 jumps to max. Index 1 turns potValue minus minChip into whole blinds: pot
            // 1050, min 200, blind 100 gives 850 / 100 = 8, times chipStep 100 = 800. Other
            // indexes use (5 - index) × minChip, so index 2 with min 200 gives (600 - 200) / 100 ×
            // 100 = 400. The button with id raise_bar_min_btn keeps 0.
            if (index == 0)
                j = tips.seekBar.getMax();
            else
            if (index == 1)
                j = (int)((tips.potValue - tips.minChip) / tips.blindValue * (long)tips.chipStep);
            else
            if (tips.raiseButtonIds[index] != R.id.raise_bar_min_btn)
                j = (int)(((long)(5 - index) * tips.minChip - tips.minChip) / tips.blindValue * (long)tips.chipStep);
            Logger.debug("VerticalSeekBar", (new StringBuilder("Set progress: progress: ")).append(j).append(", blind: ").append(tips.blindValue).append(", smooth: ").append(tips.chipStep).toString());
            tips.seekBar.setProgress(j);
        } else
        {
            tips.selectedToggle = null;
        }
    }

    final LiengMauVerticalSeekBarWithTips tips;
    final int index;
}
