/*
 * Request callback that passes the "ok" array of the reply to the activity's showResultHistory.
 * Both error overloads are empty, so a failed request shows nothing, and a JSONException from
 * reading the reply propagates to the caller.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class StateCallback extends RequestCallback {

    final SongBacActivity activity;

    StateCallback(SongBacActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonObjectPacket jo) throws JSONException {
        this.activity.showResultHistory(jo.getJsonArray("ok"));
    }

    @Override
    public void onError(String message, int start, String main) {
    }

    @Override
    public void onError(String error, int start) {
    }
}
