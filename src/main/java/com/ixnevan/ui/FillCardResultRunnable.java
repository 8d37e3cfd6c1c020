package com.ixnevan.ui;

/**
 * Shows the result of the submitted card, with Close and Continue.
 */
final class FillCardResultRunnable implements Runnable {
	final BuyChipFillCardData activity;
	final String message;

	FillCardResultRunnable(BuyChipFillCardData activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		// Showing a dialog on a finishing activity fails, so the result is dropped then.
		if (!activity.isFinishing()) {
			activity.createConfirmDialog(message).show();
		}
	}
}
