/*
 * Touch listener that returns true for every event, so all touches are consumed and the scroll
 * view cannot be dragged.
 */
package com.ixnevan.customviews.homenotification;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {
	final HomeNotification owner;
	
	TouchBlocker(HomeNotification parent) {
		this.owner = parent;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
