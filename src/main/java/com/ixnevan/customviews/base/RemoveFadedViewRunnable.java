/*
 * Final step of the fade chain: clears the image's animation and removes it through the
 * controller, printing any exception from the removal instead of propagating it.
 */
package com.ixnevan.customviews.base;

final class RemoveFadedViewRunnable implements Runnable {
	final FadeOutEndListener parent;

	RemoveFadedViewRunnable(FadeOutEndListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		parent.parent.parent.view.clearAnimation();
		try
		{
			parent.parent.parent.controller.removeView(parent.parent.parent.view);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
