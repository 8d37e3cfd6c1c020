/*
 * Handles the server reply to the current user's bet, reading the ok array by position. Positions
 * 0, 1, 2, 4 and 5 go to playerDoPreBet for the current user, and position 3 is a description.
 * Error callbacks only show their message, through ShowLongHoInfo or ShowLongHoError.
 */
package com.ixnevan.games.songbac;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

final class LongHoResponseHandler implements ResponseCallback {

    final LongHoActivity activity;

    LongHoResponseHandler(LongHoActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(JsonObjectPacket packet) throws JSONException {
        Logger.log("LongHoActivity", packet.toString());
        JSONArray ok = packet.getJsonArray("ok");
        String bDescription = ok.getString(3);
        // A description of length 0 or 1 is not shown; only longer text appears as a notice.
        if (bDescription != null && bDescription.length() > 1) {
            activity.showWeakConnectNotice(bDescription);
        }
        // The reset control is re-enabled on the handler's thread, while the bet itself is applied
        // right after on the calling thread.
        activity.handler.post(new EnableLongHoControls(this));
        activity.playerDoPreBet(activity.app.getCurrentUser().name, ok.getLong(0), ok.getString(1), ok.getLong(2), ok.getLong(4), ok.getLong(5));
    }

    @Override
    public final void onError(String message, int code) {
        activity.handler.post(new ShowLongHoInfo(this, message));
    }

    @Override
    public final void onError(String message, int errorCode, String additionalInfo) {
        activity.handler.post(new ShowLongHoError(this, message));
    }
}
