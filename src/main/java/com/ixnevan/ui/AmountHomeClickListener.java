/*
 * Sets RESULT_OK before finish, so the result reaches whichever screen started this activity for
 * one.
 */
package com.ixnevan.ui;

import android.view.View;

/**
 * Closes the buy-chips screens.
 */
final class AmountHomeClickListener implements View.OnClickListener {
	final BuyChipSelectAmountActivity activity;

	AmountHomeClickListener(BuyChipSelectAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(BuyChipSelectAmountActivity.RESULT_OK);
		activity.finish();
	}
}
