/*
 * Runs the end of a popup folder's hide animation. The page indicator is hidden when the animation
 * starts. When it ends, the popup window is dismissed, the hiding flag is cleared and the folder
 * is released.
 */
package com.ixnevan.customviews.v2;

import android.view.View;
import android.view.animation.Animation;

final class PopupHideAnimationListener
	implements Animation.AnimationListener
{
	final PopupFolder popupFolder;

	PopupHideAnimationListener(PopupFolder popupFolder)
	{
		this.popupFolder = popupFolder;
	}

	public final void onAnimationEnd(Animation animation)
	{
		this.popupFolder.popupWindow.dismiss();
		// Clearing hiding lets PopupShowDelayRunnable show the indicator again after a later show.
		this.popupFolder.hiding = false;
		popupFolder.release();
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
		popupFolder.indicator.setVisibility(View.INVISIBLE);
	}
}
