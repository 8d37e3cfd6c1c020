/*
 * Gallery that clamps horizontal fling velocity to ±2000 and per-event scroll distance to ±100
 * before passing them to Gallery, limiting how far one gesture moves; vertical values pass
 * unchanged.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MGallery extends Gallery {
	public MGallery(Context context) {
		super(context);
	}

	public MGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float minVelocity = 2000;
		// E.g. 3500 becomes 2000 and -3500 becomes -2000.
		if (velocityX > minVelocity) {
			velocityX = minVelocity;
		} else if (velocityX < -minVelocity) {
			velocityX = -minVelocity;
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		float minDist = 100;
		// E.g. a 150 pixel step becomes 100.
		if (distanceX > minDist) {
			distanceX = minDist;
		} else if (distanceX < -minDist) {
			distanceX = -minDist;
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
