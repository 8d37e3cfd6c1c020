/*
 * Network callback for a bet request. A response goes to the activity's onBetResponse, and a
 * two-argument error shows a weak-connection notice on the UI thread.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class BetResponseCallback implements ResponseCallback {
    final XocDiaActionHandler handler;

    BetResponseCallback(XocDiaActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(JsonObjectPacket response) throws JSONException {
        handler.activity.onBetResponse(response);
    }

    /**
     * Errors reported through this three-argument variant are dropped and give no notice.
     */
    @Override
    public final void onError(String message, int code, String response) {}

    @Override
    public final void onError(String message, int errorCode) {
        // runOnUiThread runs the notice at once if already on the UI thread and otherwise posts it
        // there.
        handler.activity.runOnUiThread(new BetResponseWeakConnectRunnable(this, message));
    }
}
