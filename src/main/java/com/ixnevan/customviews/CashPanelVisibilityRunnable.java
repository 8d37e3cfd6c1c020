/*
 * Shows the panel's sale-off image or sets it GONE, freeing its layout space, as a runnable that
 * can be posted to the UI thread.
 */
package com.ixnevan.customviews;

import android.view.View;

final class CashPanelVisibilityRunnable implements Runnable {
	final UserCashPanel panel;
	final boolean visible;

	CashPanelVisibilityRunnable(UserCashPanel panel, boolean visible) {
		this.panel = panel;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if (visible)
			panel.saleOffImage.setVisibility(View.VISIBLE);
		else
			panel.saleOffImage.setVisibility(View.GONE);
	}

}
