/*
 * Starts a fade on a game level view; the attached listener then removes the view from the layout.
 */
package com.ixnevan.games;

import android.view.animation.AlphaAnimation;

import com.ixnevan.customviews.game.GameLevelView;

final class FadeInRunnable
	implements Runnable
{
	final GameActivity activity;
	final GameLevelView view;

	FadeInRunnable(GameActivity activity, GameLevelView innerView)
	{
		this.activity = activity;
		this.view = innerView;
	}

	public final void run()
	{
		// Alpha runs from 1.0 to 0.0, so the view goes from fully opaque to invisible over 3000
		// ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimation.setDuration(3000L);
		alphaAnimation.setAnimationListener(new FadeInAnimationListener(this));
		this.view.startAnimation(alphaAnimation);
	}
}
