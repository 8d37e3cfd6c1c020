package com.ixnevan.ui;

import android.content.DialogInterface;

/**
 * Done with cards: close the buy-chips screens so the balance is refreshed.
 */
final class FillCardCloseClickListener implements DialogInterface.OnClickListener {
	final BuyChipFillCardData activity;

	FillCardCloseClickListener(BuyChipFillCardData activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// RESULT_OK is set before finish, so the calling screen receives it.
		activity.setResult(BuyChipFillCardData.RESULT_OK);
		activity.finish();
	}
}
