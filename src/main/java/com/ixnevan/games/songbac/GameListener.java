/*
 * Handles the server's reply to the user's pre-bet in the LongHo activity: it may show a notice,
 * records the pre-bet, then posts the bet controls to the UI handler; errors post a notice
 * instead.
 */
package com.ixnevan.games.songbac;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class GameListener implements ResponseCallback {
    final LongHoActivity activity;

    GameListener(LongHoActivity longHoActivity) {
        activity = longHoActivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonObjectPacket) throws JSONException {
        JSONArray jsonArray = jsonObjectPacket.getJsonArray("ok");
        // Index 3 is a notice shown only when it is longer than one character; fields 0, 1, 2, 4
        // and 5 go to playerDoPreBet in that order.
        String string = jsonArray.getString(3);
        if (string != null && string.length() > 1) {
            activity.showWeakConnectNotice(string);
        }
        activity.playerDoPreBet(activity.app.getCurrentUser().name, jsonArray.getLong(0), jsonArray.getString(1), jsonArray.getLong(2), jsonArray.getLong(4), jsonArray.getLong(5));
        activity.handler.post(new ShowBetControlsTask(this));
    }

    @Override
    public final void onError(String str, int i) {
        activity.handler.post(new PostMessageTask(this, str));
    }

    @Override
    public final void onError(String str, int i, String str2) {
        // Both onError forms show only the first message; the int code and the second string are
        // not used.
        activity.handler.post(new PostErrorTask(this, str));
    }
}
