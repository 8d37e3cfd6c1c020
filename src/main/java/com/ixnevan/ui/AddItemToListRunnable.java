/*
 * Adds one view to the activity's list container at wrap-content size when run, giving it a 15 px
 * left margin if the supplied layout already holds any child.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.LinearLayout;

final class AddItemToListRunnable implements Runnable
{
	final LobbyActivity_v2 activity;
	final LinearLayout layout;
	final View view;

	AddItemToListRunnable(LobbyActivity_v2 lobbyActivity_v2, LinearLayout linearLayout, View child)
	{
		activity = lobbyActivity_v2;
		layout = linearLayout;
		view = child;
	}

	@Override
	public final void run()
	{
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// With zero children the margin keeps its default of 0.
		if (layout.getChildCount() != 0) lp.leftMargin = 15;

		activity.listContainer.addView(view, lp);
	}
}
