/*
 * Dialog button handler that dismisses the dialog and empties the text of every card input row,
 * ready for the next card.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.customviews.FillCardInfoRow;

/**
 * Another card: empty the form.
 */
final class FillCardContinueClickListener implements DialogInterface.OnClickListener {
	final BuyChipFillCardData activity;

	FillCardContinueClickListener(BuyChipFillCardData activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The rows themselves are kept and only their text is cleared, so the form does not need
		// to be rebuilt.
		for (FillCardInfoRow row : activity.cardRows) {
			row.clearText();
		}
	}
}
