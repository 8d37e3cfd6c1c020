/*
 * Floats an experience alert view upward while fading it out over two seconds. When the fade ends,
 * the view is removed.
 */
package com.ixnevan.games;

import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.ixnevan.customviews.game.GameAlertExp;

final class ExpFloatRunnable
	implements Runnable
{
	final GameActivity activity;
	final GameAlertExp exp;

	ExpFloatRunnable(GameActivity activity, GameAlertExp exp)
	{
		this.activity = activity;
		this.exp = exp;
	}

	public final void run()
	{
		// The view's screen x is used as both the start x and the end x, so only y changes.
		int[] imageLocation = new int[2];
		this.exp.getLocationOnScreen(imageLocation);
		AnimationSet animationSet = new AnimationSet(false);
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The rise is 70 dp (for example 140 px at density
		// 2.0), subtracted from the start y.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				imageLocation[0], imageLocation[0], imageLocation[1], imageLocation[1]
						- (int) TypedValue
								.applyDimension(
										1, 70.0F, this.activity.getResources()
												.getDisplayMetrics()));

		translateAnimation.setDuration(2000L);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		alphaAnimation.setDuration(2000L);
		// Only the alpha animation carries the listener. Both animations use 2000 ms, so the
		// listener fires as the whole set ends.
		alphaAnimation.setAnimationListener(new ExpFloatAnimationListener(this));
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		this.exp.startAnimation(animationSet);
	}
}
