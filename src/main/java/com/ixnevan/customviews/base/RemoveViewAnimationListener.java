/*
 * When its animation ends, posts RemoveViewRunnable to the chipWrapper view of the parent
 * listener's controller, so the removal runs from that view's message queue after the animation
 * callback has returned.
 */
package com.ixnevan.customviews.base;

import android.view.animation.Animation;

final class RemoveViewAnimationListener implements Animation.AnimationListener {
	final ChipGatherAnimationListener parent;

	RemoveViewAnimationListener(ChipGatherAnimationListener listener) {
		parent = listener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		parent.controller.chipWrapper.post(new RemoveViewRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
