/*
 * Handles the reply to the played-cards request sent for action 3. Success hands the "ok" array to
 * TienlenActivity.onCardsPlayed and restarts the server check timer, which action 3 cancelled
 * before sending. On the two-argument error, if the current user is the previous seat, the message
 * goes to showErrorMessage and state 4 is posted. Otherwise PlayErrorRunnable is posted with the
 * text.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class CardPlayListener implements ResponseCallback {
    final TienlenActionHandler owner;

    CardPlayListener(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void onResponse(JsonObjectPacket json) throws JSONException {
        TienlenActivity.onCardsPlayed(this.owner.activity, json.getJsonArray("ok"));
        this.owner.activity.checkServerTimer.start();
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        if (this.owner.activity.previousSeatId.equals(this.owner.activity.app.getCurrentUser().name)) {
            this.owner.activity.showErrorMessage(msg, requestID);
            this.owner.activity.handler.post(new PlayStateRunnable(this));
            return;
        }
        this.owner.activity.handler.post(new PlayErrorRunnable(this, msg));
    }
}
