/*
 * Response handler for action 15's type-4 request. The reply's ok array goes to
 * PhomActivity.handleTableUpdate. An error is posted to the handler as ShowErrorAndEnableTask,
 * which shows a notice and re-enables submit.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class OkReplyCallback implements ResponseCallback {

	final PhomActionListener callbacksImpl;

	OkReplyCallback(final PhomActionListener paramCallbacksImpl) {
		callbacksImpl = paramCallbacksImpl;
	}

	@Override
	public final void onResponse(final JsonObjectPacket json) throws JSONException {
		PhomActivity.handleTableUpdate(callbacksImpl.activity,
				json.getJsonArray("ok"));
	}

	@Override
	public final void onError(String msg, int errorCode) {
		callbacksImpl.activity.handler.post(new ShowErrorAndEnableTask(this,
				msg));

	}

	@Override
	public final void onError(String s, int i, String s1) {
	}
}
