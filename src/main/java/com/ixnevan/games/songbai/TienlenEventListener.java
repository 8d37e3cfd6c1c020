/*
 * Response listener whose success passes the whole packet, not just an "ok" array, to
 * TienlenActivity.onDealResponse. The two-argument error shows the message via showErrorMessage
 * and posts StateDelayPoster, which returns the controls to state 2. The three-argument error is
 * ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class TienlenEventListener implements ResponseCallback {
    final TienlenActivity activity;

    TienlenEventListener(TienlenActivity tienlenActivity) {
        this.activity = tienlenActivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket packet) throws JSONException {
        TienlenActivity.onDealResponse(this.activity, packet);
    }

    @Override
    public final void onError(String msg, int requestID, String command) {
    }

    @Override
    public final void onError(String msg, int requestID) {
        this.activity.showErrorMessage(msg, requestID);
        this.activity.handler.post(new StateDelayPoster(this));
    }
}
