package com.ixnevan.us.transaction;

/**
 * Shows or hides the list's loading footer on the UI thread.
 */
final class LoadingFooterRunnable implements Runnable {
	final AmazingListView listView;
	final boolean show;

	LoadingFooterRunnable(AmazingListView listView, boolean show) {
		this.listView = listView;
		this.show = show;
	}

	@Override
	public final void run() {
		// Runs the footer change captured when this task was posted.
		listView.showLoadingFooter(show);
	}
}
