/*
 * Places one item view into one of two linear layouts, chosen by the parity of its index, when run
 * as a task. Even indices go to the left layout and odd ones to the right, so successive items
 * alternate between the two columns.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.LinearLayout;

final class AddAlternatingItemRunnable implements Runnable
{
	final int index;
	final View itemView;
	final LinearLayout leftLayout;
	final LinearLayout rightLayout;
	final LobbyActivity_v2 activity;

	AddAlternatingItemRunnable(
		LobbyActivity_v2 lobbyActivity_v2,
		int itemIndex,
		LinearLayout linearLayout,
		View itemViews,
		LinearLayout linear)
	{
		activity = lobbyActivity_v2;
		index = itemIndex;
		leftLayout = linearLayout;
		itemView = itemViews;
		rightLayout = linear;
	}

	@Override
	public final void run()
	{
		final LinearLayout.LayoutParams lp;

		// Example: index 4 goes left and index 7 goes right; a negative odd index gives -1 here,
		// which is not 0, so it also goes right.
		if (index % 2 == 0)
		{
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// Only a layout that already has children gives the new item a 15 px left margin, so
			// the first item in each column sits flush.
			if (leftLayout.getChildCount() != 0) lp.leftMargin = 15;

			leftLayout.addView(itemView, lp);
		}
		else
		{
			lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			if (rightLayout.getChildCount() != 0) lp.leftMargin = 15;

			rightLayout.addView(itemView, lp);
		}
	}
}
