/*
 * Handles the reply to request code 7, sent for action 4. Success hands the "ok" array to
 * TienlenActivity.onGameStopped. The two-argument error shows the message via showErrorMessage and
 * posts EnableButtonRunnable to enable the main button again. The three-argument error is ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class EnableButtonListener implements ResponseCallback {
    final TienlenActionHandler owner;

    EnableButtonListener(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        TienlenActivity.onGameStopped(this.owner.activity, json.getJsonArray("ok"));
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        this.owner.activity.showErrorMessage(msg, requestID);
        this.owner.activity.handler.post(new EnableButtonRunnable(this));
    }
}
