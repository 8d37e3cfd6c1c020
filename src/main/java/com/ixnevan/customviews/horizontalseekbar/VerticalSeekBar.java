/*
 * Concrete vertical seek bar whose two-argument constructor supplies the platform seekBarStyle.
 * This lets AbsVerticalSeekBar read the thumb and its offset from that style. The thumb-position
 * override delegates to the base class before checking the listener field; the tracking overrides
 * only check that field.
 */
package com.ixnevan.customviews.horizontalseekbar;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalSeekBar extends AbsVerticalSeekBar {

	private SeekListener listener;
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        // Needed because the base two-argument constructor reads no thumb attributes.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    final void onStartTracking() {
       if (listener != null) {
    	   final SeekListener listener = this.listener;
       }
    }

    @Override
    final void setThumbPosition(float scale, boolean fromUser) {
    	 super.setThumbPosition(scale, fromUser);
        if (listener != null) {
     	   final SeekListener l = this.listener;
     	   getProgress();
        }
    }

    @Override
    final void onStopTracking() {
        if (listener != null) {
     	   final SeekListener l = this.listener;
        }
    }
}
