/*
 * Handles the reply to request code 1, sent for action 6. Success hands the "ok" array to
 * TienlenActivity.onOwnSeatDealt. The two-argument error posts TurnErrorRunnable with the message;
 * the three-argument error does nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class TurnRequestListener implements ResponseCallback {
    final TienlenActionHandler owner;

    TurnRequestListener(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        TienlenActivity.onOwnSeatDealt(this.owner.activity, json.getJsonArray("ok"));
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        this.owner.activity.handler.post(new TurnErrorRunnable(this, msg));
    }
}
