/*
 * Removes the faded level view from the root layout and marks it gone after its fade animation
 * finishes.
 */
package com.ixnevan.games;

import android.view.View;

final class RemoveFadeViewRunnable
	implements Runnable
{
	final FadeInAnimationListener listener;

	RemoveFadeViewRunnable(FadeInAnimationListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		listener.parent.activity.rootLayout
				.removeView(listener.parent.view);
		listener.parent.view.setVisibility(View.GONE);
	}
}
