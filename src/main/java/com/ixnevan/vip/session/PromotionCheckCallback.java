/*
 * Result of checking the stored key code. A "code" of 0 continues to requestConnectionInfo, while
 * any other code or a two-argument error opens the promotion screen. The three-argument error is
 * ignored.
 */
package com.ixnevan.vip.session;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class PromotionCheckCallback implements ResponseCallback {
	
	final VipSessionController session;

	PromotionCheckCallback(VipSessionController vipSessionController) {
		this.session = vipSessionController;
	}

	@Override
	public final void onError(String error, int code, String extra) {}

	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		if (response.getInt("code") == 0) {
			session.requestConnectionInfo();
		}	else {
			session.openPromotion();
		}
	}

	@Override
	public final void onError(String error, int code) {
		session.openPromotion();
	}
}
