/*
 * Listener for a HomeNotificationText's hide animation. When the animation ends it invokes the
 * supplied Callback, which carries on the hide or the swap; start and repeat events are ignored.
 */
package com.ixnevan.customviews.homenotification;

import android.view.animation.Animation;

final class TextHideEndListener implements Animation.AnimationListener {
	final HomeNotificationText text;
	final Callback callback;
	
	TextHideEndListener(HomeNotificationText text, Callback callback) {
		this.text = text;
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
