/*
 * Click handler that starts a cash-out by calling VipCashOutActivity.submitCashOut.
 */
package com.ixnevan.vip;

import android.view.View;

final class CashOutSubmitClick	implements View.OnClickListener {
	
	final VipCashOutActivity activity;

	CashOutSubmitClick(VipCashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.submitCashOut();
	}
}
