/*
 * View click handler that finishes the activity with RESULT_OK, so the screen that started it
 * receives a success result.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Closes the buy-chips screens.
 */
final class FillCardHomeClickListener implements View.OnClickListener {
	final BuyChipFillCardData activity;

	FillCardHomeClickListener(BuyChipFillCardData activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(BuyChipFillCardData.RESULT_OK);
		activity.finish();
	}
}
