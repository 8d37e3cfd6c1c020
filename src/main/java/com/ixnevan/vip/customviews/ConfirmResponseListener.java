/*
 * Acts on the key-code check. Code 0 closes the dialog and passes true and the input to the
 * builder's callback. Any other code shows the server's msg in errorText.
 */
package com.ixnevan.vip.customviews;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ConfirmResponseListener implements ResponseCallback {

	final ConfirmClickListener owner;
	final String input;
	
	ConfirmResponseListener(ConfirmClickListener owner, String input) {
		this.owner = owner;
		this.input = input;
	}
	
	@Override
	public final void onResponse(JsonObjectPacket response) throws JSONException {
		int code = response.getInt("code");
		String msg = response.getString("msg");
		
		if (code == 0) {
			owner.dialog.dismiss();

			if (owner.owner.callback != null)
				owner.owner.callback.onResult(true, input);
		}
		else {
			// The text is changed through errorText.post so it runs on the UI thread, whichever
			// thread delivers the reply.
			Runnable errorTask = new ResponseErrorTask(this, msg);
			owner.errorText.post(errorTask);
		}
	}
	
	@Override
	public final void onError(String errorMessage, int requestId) {
		Runnable failureTask = new RequestFailureTask(this, errorMessage);
		owner.errorText.post(failureTask);
	}
	
	@Override
	public final void onError(String event, int requestId, String request) {
		
	}
	
}
