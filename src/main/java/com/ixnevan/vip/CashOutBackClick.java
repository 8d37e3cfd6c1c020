/*
 * Sends a click on the cash-out screen's back view to VipCashOutActivity.onBackPressed, as the
 * system back key would.
 */
package com.ixnevan.vip;

import android.view.View;

final class CashOutBackClick implements View.OnClickListener {
	
	final VipCashOutActivity activity;

	CashOutBackClick(VipCashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
