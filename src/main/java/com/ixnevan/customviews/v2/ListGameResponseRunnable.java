/*
 * Posted by ListGameResponseCallback; hides the loading view and renders the games when the
 * fetched array has entries, logging any exception instead of letting it escape the handler.
 */
package com.ixnevan.customviews.v2;

import android.view.View;

import com.ixnevan.utils.Logger;

final class ListGameResponseRunnable implements Runnable {
	final ListGameResponseCallback callback;

	ListGameResponseRunnable(ListGameResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			callback.listView.loadingView.setVisibility(View.GONE);
			if (callback.listView.gameArray.length() != 0) {
				callback.listView.renderGames();
			}
		} catch (Exception e) {
			Logger.error(this.getClass().getName(),
					"Error@processServerResponse:" + e.getMessage(), e);
		}
	}
}
