/*
 * Listener for a NotificationImage's hide animation that passes the end event on to the supplied
 * Callback; start and repeat events are ignored.
 */
package com.ixnevan.customviews.homenotification;

import android.view.animation.Animation;

final class HideEndListener implements Animation.AnimationListener {
	final NotificationImage image;
	final Callback callback;
	
	HideEndListener(NotificationImage image, Callback callback) {
		this.image = image;
		this.callback = callback;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The callback is dereferenced with no check, so it must not be null.
		callback.onFinished();
	}
	

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Do nothing!
	}
	

	@Override
	public final void onAnimationStart(Animation animation) {
		// Do nothing!
	}
}
