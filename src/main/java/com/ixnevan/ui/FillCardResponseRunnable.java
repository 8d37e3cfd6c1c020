/*
 * Routes a server reply by the form's state: with no card rows yet, the reply builds the form;
 * otherwise a reply with an ok key is card data, and any other reply just hides the loading
 * indicator.
 */
package com.ixnevan.ui;

import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

/**
 * The first answer is the card form; the next ones are results of submitted cards.
 */
final class FillCardResponseRunnable implements Runnable {
	final BuyChipFillCardData activity;
	final JsonObjectPacket response;

	FillCardResponseRunnable(BuyChipFillCardData activity, JsonObjectPacket response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void run() {
		try {
			if (activity.cardRows.isEmpty()) {
				activity.showForm(response);
			} else if (response.hasKey("ok")) {
				activity.handleFormData(response);
			} else {
				activity.setLoadingVisible(false);
			}
		} catch (Exception e) {
			Logger.error("BuyChipFillCardData", "Error@onResponse:" + e.getMessage(), e);
		}
	}
}
