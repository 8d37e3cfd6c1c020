/*
 * Listens to the popup folder's show animation. 100 ms after it ends, it posts a
 * PopupShowDelayRunnable that may reveal the page indicator.
 */
package com.ixnevan.customviews.v2;

import android.view.animation.Animation;

final class PopupShowAnimationListener
	implements Animation.AnimationListener
{
	final PopupFolder popupFolder;

	PopupShowAnimationListener(PopupFolder popupFolder)
	{
		this.popupFolder = popupFolder;
	}

	public final void onAnimationEnd(Animation animation)
	{
		// The runnable is posted on the folder view, so it runs on that view's UI thread.
		this.popupFolder.postDelayed(new PopupShowDelayRunnable(this), 100L);
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
