/*
 * Closes the hint popup when the delay posted by showAt runs out, and does nothing if the popup is
 * already closed.
 */
package com.ixnevan.customviews.popup;

final class HintDismissRunnable implements Runnable {
	final TableHintPopup popup;

	HintDismissRunnable(TableHintPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		if (popup.isShowing()) {
			popup.dismiss();
		}
	}
}
