/*
 * Shows a network notice on the UI thread. It attaches the activity's shared notice view to the
 * given parent if it has no parent yet, sets the text and starts the slide-in animation.
 */
package com.ixnevan.ui;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/** Puts the notice on top of the screen and slides it in. */
final class ShowNoticeRunnable2 implements Runnable {
	final BaseActivity activity;
	final RelativeLayout parent;
	final String message;
	final Animation showAnimation;

	ShowNoticeRunnable2(BaseActivity activity, RelativeLayout parent, String message, Animation showAnimation) {
		this.activity = activity;
		this.parent = parent;
		this.message = message;
		this.showAnimation = showAnimation;
	}

	@Override
	public final void run() {
		// The view is reused across notices, and adding a view that already has a parent throws
		// IllegalStateException.
		if (activity.networkNotifyView.getParent() == null) {
			parent.addView(activity.networkNotifyView);
		}
		activity.networkNotifyView.setText(message);
		activity.networkNotifyView.startAnimation(showAnimation);
	}
}
