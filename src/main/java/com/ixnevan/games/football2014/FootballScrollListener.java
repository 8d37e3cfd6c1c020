/*
 * Shows the scroll-to-top button only while the list holds more items than fit on screen.
 */
package com.ixnevan.games.football2014;

import android.view.View;
import android.widget.AbsListView;

final class FootballScrollListener implements AbsListView.OnScrollListener {
	final FootballActivity activity;

	FootballScrollListener(final FootballActivity activity) {
		this.activity = activity;
	}

	public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// Example: 8 visible of 20 shows the button; 20 of 20, or 0 visible in an empty list,
		// hides it.
		if (visibleItemCount < totalItemCount && visibleItemCount > 0) {
			this.activity.scrollTopButton.setVisibility(View.VISIBLE);
		}
		else {
			this.activity.scrollTopButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Left empty; the button's visibility depends only on the counts passed to onScroll.
	 */
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
	}
}
