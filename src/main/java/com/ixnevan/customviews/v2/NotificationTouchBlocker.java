/*
 * Touch listener that consumes every touch by returning true, so the view's own touch handling
 * never runs.
 */
package com.ixnevan.customviews.v2;

import android.view.MotionEvent;
import android.view.View;

final class NotificationTouchBlocker implements View.OnTouchListener {
	final GameNotificationText text;

	NotificationTouchBlocker(GameNotificationText text) {
		this.text = text;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
