/*
 * Removes the floated experience alert from the root layout and marks it gone once its fade has
 * ended.
 */
package com.ixnevan.games;

import android.view.View;

final class RemoveExpViewRunnable
	implements Runnable
{
	final ExpFloatAnimationListener listener;

	RemoveExpViewRunnable(ExpFloatAnimationListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		listener.parent.activity.rootLayout
				.removeView(listener.parent.exp);
		listener.parent.exp.setVisibility(View.GONE);
	}
}
