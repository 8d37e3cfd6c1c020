/*
 * Network callback for a cash-out request. A reply or a two-argument error hides the activity's
 * loading view, and the error is also shown as a message. The three-argument onError does nothing.
 */
package com.ixnevan.vip;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class CashOutRequestCallback	implements ResponseCallback {
	
	final VipCashOutActivity activity;

	CashOutRequestCallback(VipCashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) {
		activity.setLoadingVisible(false);
	}

	@Override
	public final void onError(String error, int code) {
		activity.setLoadingVisible(false);
		activity.showErrorMessage(error, code);
	}

}
