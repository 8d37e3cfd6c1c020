/*
 * When the level view's fade animation ends, posts a RemoveFadeViewRunnable to the activity
 * handler. That runnable takes the view out of the root layout after this callback returns.
 */
package com.ixnevan.games;

import android.view.animation.Animation;

final class FadeInAnimationListener
	implements Animation.AnimationListener
{
	final FadeInRunnable parent;
	
	FadeInAnimationListener(final FadeInRunnable parent) {
		this.parent = parent;
	}
	
	public final void onAnimationEnd(Animation animation) {
		parent.activity.handler.post(new RemoveFadeViewRunnable(this));
	}
	
	public final void onAnimationRepeat(Animation animation) {
	}
	
	public final void onAnimationStart(Animation animation) {
	}
}
