/*
 * Handles the reply to the false bool request sent for action 1. Success hands the "ok" array to
 * TienlenActivity.postSeatUpdate. The two-argument error posts ErrorMessageRunnable with the
 * message; the three-argument error does nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class RequestErrorListener implements ResponseCallback {
    final TienlenActionHandler owner;

    RequestErrorListener(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        TienlenActivity.postSeatUpdate(this.owner.activity, json.getJsonArray("ok"));
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        this.owner.activity.handler.post(new ErrorMessageRunnable(this, msg));
    }
}
