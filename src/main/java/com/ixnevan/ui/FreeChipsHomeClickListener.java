/*
 * View click handler that finishes the free-chips list with RESULT_OK, so the calling screen
 * receives a success result.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Closes the buy-chips screens.
 */
final class FreeChipsHomeClickListener implements View.OnClickListener {
	final FreeChipsListActivity activity;

	FreeChipsHomeClickListener(FreeChipsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(FreeChipsListActivity.RESULT_OK);
		activity.finish();
	}
}
