/*
 * LinearLayout that records where each gesture starts and ends in raw screen coordinates. It
 * intercepts the touch stream only for a horizontal swipe longer than swipeThreshold, and only
 * while swipeListener is set; every other event goes to the default interception.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class SwypeLinearLayout extends LinearLayout {

	/**
	 * -1 marks that no ACTION_DOWN has been recorded since the last release.
	 */
	private float downX = -1, downY = -1;
	private final int swipeThreshold = getResources().getDimensionPixelOffset(R.dimen.dimen192);
	private SeatStateCallback swipeListener;
	
	public SwypeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SwypeLinearLayout(Context context) {
		super(context);
	}
	
	public SwypeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		downX = ev.getRawX();
        		downY = ev.getRawY();
        		return super.onInterceptTouchEvent(ev);
        	case MotionEvent.ACTION_UP:
        	case MotionEvent.ACTION_CANCEL:
        		if(downX==-1||downY==-1) {
        			return super.onInterceptTouchEvent(ev);
        		}
        		final float upX = ev.getRawX(), upY = ev.getRawY();
        		// Example: down at x 500 and up at x 100 gives a deltaX of 400, a right-to-left
        		// swipe when 400 exceeds the threshold. A negative delta is a left-to-right swipe.
        		final float deltaX=downX-upX, deltaY=downY; 
        		// Reset here, so a later UP or CANCEL without a new DOWN falls through to the
        		// default.
        		downX = -1;
        		downY = -1;
        		// swipe horizontal
        		if(Math.abs(deltaX) > swipeThreshold) {
        			// left or right
        			if(deltaX < 0) { 
        				Logger.debug("SwypeLinearLayout", "Swipe Left to Right");
        				if(swipeListener!=null) return true;
        				else return super.onInterceptTouchEvent(ev);
        			}
        			else if(deltaX > 0) {
        				Logger.debug("SwypeLinearLayout", "Swipe Right to Left");
        				if(swipeListener!=null) return true;
        				else return super.onInterceptTouchEvent(ev);
        			} 
        		}
        		return super.onInterceptTouchEvent(ev);
			default:
				break;
        }
		return super.onInterceptTouchEvent(ev);
	}

}
