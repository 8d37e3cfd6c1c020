/*
 * Handles the server reply to request code 6, sent for action 7. Success passes the "ok" array to
 * TienlenActivity.loadPendingDeals and, once that returns, posts ActionStateRunnable. The
 * two-argument error posts ActionErrorRunnable with the message; the three-argument error does
 * nothing.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ActionRequestListener implements ResponseCallback {
    final TienlenActionHandler owner;

    ActionRequestListener(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        TienlenActivity.loadPendingDeals(this.owner.activity, json.getJsonArray("ok"));
        this.owner.activity.handler.post(new ActionStateRunnable(this));
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        this.owner.activity.handler.post(new ActionErrorRunnable(this, msg));
    }
}
