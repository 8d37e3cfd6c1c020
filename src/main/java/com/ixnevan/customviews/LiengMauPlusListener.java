/*
 * Moves tips' seek bar up by one chipStep on each click.
 */
package com.ixnevan.customviews;

import android.view.View;

final class LiengMauPlusListener
    implements android.view.View.OnClickListener
{

    LiengMauPlusListener(LiengMauVerticalSeekBarWithTips liengmauseekbar)
    {
        tips = liengmauseekbar;
    }

    @Override
    public final void onClick(View view)
    {
        long l = tips.seekBar.getProgress();
        // SeekBar clamps values above its max, so progress 750 plus chipStep 100 with max 800
        // becomes 800.
        tips.seekBar.setProgress((int)((long)tips.chipStep + l));
    }

    final LiengMauVerticalSeekBarWithTips tips;
}
