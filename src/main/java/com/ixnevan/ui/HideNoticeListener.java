/*
 * Animation listener that tracks a notice's slide-out through the activity's notifyState, always
 * changed under notifyLock: 0 while the animation runs, and -1 once the view is removed.
 */
package com.ixnevan.ui;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/** The notice's slide-out: takes it off the screen and lets the next notice show. */
final class HideNoticeListener implements Animation.AnimationListener {
	final BaseActivity activity;
	final RelativeLayout parent;

	HideNoticeListener(BaseActivity activity, RelativeLayout parent) {
		this.activity = activity;
		this.parent = parent;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		synchronized (activity.notifyLock) {
			activity.notifyState = 0;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The view is removed before the state changes, so a waiter that sees -1 finds the notice
		// already detached.
		parent.removeView(activity.networkNotifyView);
		synchronized (activity.notifyLock) {
			activity.notifyState = -1;
			// notifyAll wakes every thread waiting on notifyLock, and it runs only after the state
			// has been set to -1.
			activity.notifyLock.notifyAll();
		}
	}
}
