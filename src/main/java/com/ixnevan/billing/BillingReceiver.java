package com.ixnevan.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The store's broadcasts about the app's purchases: the answer code of a purchase request and the
 * purchase state change with its signed data.
 */
public class BillingReceiver extends BroadcastReceiver {
	static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
	static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored.
		if (ACTION_PURCHASE_STATE_CHANGED.equals(action)) {
			// The signed data and its signature are passed on exactly as the store sent them, so
			// they can still be checked against each other.
			BillingService.purchaseStateChanged(intent.getStringExtra("inapp_signed_data"), intent.getStringExtra("inapp_signature"));
		} else if (ACTION_RESPONSE_CODE.equals(action)) {
			// A missing request id reads as -1 and a missing code as RESULT_ERROR; codes outside
			// the enum also become RESULT_ERROR.
			BillingService.checkResponseCode(intent.getLongExtra("request_id", -1),
					PurchaseResult.valueOf(intent.getIntExtra("response_code", PurchaseResult.RESULT_ERROR.ordinal())));
		}
	}
}
