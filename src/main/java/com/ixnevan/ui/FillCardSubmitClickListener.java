/*
 * Submit button: reads the card code from the first row and the serial from the second, validates
 * both, and shows any errors; if there are none, it shows loading and sends the card with the
 * chosen supplier's name and id.
 */
package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.net.http.ApiClient;

import java.util.ArrayList;

/**
 * Checks the card code and serial and sends them to be charged.
 */
final class FillCardSubmitClickListener implements View.OnClickListener {
	final BuyChipFillCardData activity;

	FillCardSubmitClickListener(BuyChipFillCardData activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Does nothing until a supplier is chosen and the form rows exist.
		if (activity.supplierData == null || activity.cardRows.isEmpty()) {
			return;
		}
		String cardId = activity.cardRows.get(0).getText().toString().trim();
		// With only one row, the serial is sent as an empty string.
		String serial = activity.cardRows.size() > 1 ? activity.cardRows.get(1).getText().toString().trim() : "";
		ArrayList<String> errors = activity.validate(cardId, serial);
		if (!errors.isEmpty()) {
			activity.showValidationErrors(errors);
			return;
		}
		activity.setLoadingVisible(true);
		ApiClient.submitCard(activity.sessionListener, activity.supplierData.name, activity.supplierData.id, cardId, serial);
	}
}
