/*
 * Runs after the show animation and makes the page indicator visible, but only when the folder is
 * not hiding and the pager has more than one page.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

final class PopupShowDelayRunnable
	implements Runnable
{
	final PopupShowAnimationListener showAnimationListener;

	PopupShowDelayRunnable(PopupShowAnimationListener listener)
	{
		this.showAnimationListener = listener;
	}

	public final void run()
	{
		// The hiding check stops the indicator from reappearing if a hide began during the 100 ms
		// delay.
		if ((!this.showAnimationListener.popupFolder.hiding) && (this.showAnimationListener.popupFolder.pager.getAdapter().getCount() > 1))
			this.showAnimationListener.popupFolder.indicator.setVisibility(View.VISIBLE);
	}
}
