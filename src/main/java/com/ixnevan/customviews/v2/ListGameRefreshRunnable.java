/*
 * Hides the list view's loading indicator and renders the games when the array is non-empty; any
 * exception, including a null array, is logged rather than thrown.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

import com.ixnevan.utils.Logger;

final class ListGameRefreshRunnable implements Runnable {
	final ListGameView listView;

	ListGameRefreshRunnable(ListGameView view) {
		listView = view;
	}

	@Override
	public final void run() {
		try {
			listView.loadingView.setVisibility(View.GONE);
			if (listView.gameArray.length() != 0) {
				listView.renderGames();
			}
		} catch (Exception e) {
			Logger.error(getClass().getName(), "Error@processServerResponse:"
					+ e.getMessage(), e);
		}
	}
}
