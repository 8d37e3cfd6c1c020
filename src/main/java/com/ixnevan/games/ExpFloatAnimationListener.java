/*
 * Waits for the floating experience alert's fade to end, then posts removal of that view to the
 * activity handler.
 */
package com.ixnevan.games;

import android.view.animation.Animation;

final class ExpFloatAnimationListener
	implements Animation.AnimationListener
{
	final ExpFloatRunnable parent;

	ExpFloatAnimationListener(ExpFloatRunnable parent)
	{
		this.parent = parent;
	}

	public final void onAnimationEnd(Animation animation)
	{
		// The removal is posted, so it runs after this callback returns rather than inside it.
		parent.activity.handler.post(new RemoveExpViewRunnable(this));
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
