/*
 * Handles the server reply to the request logged as lam cai. On success, the first entry of the ok
 * array is shown as a notice and the dealer button is disabled on the handler's thread. Both error
 * callbacks also show the message and disable the button, through ShowCaiInfo or ShowCaiError.
 */
package com.ixnevan.games.songbac;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

final class CaiResponseHandler implements ResponseCallback {

    final LongHoActivity activity;

    CaiResponseHandler(LongHoActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(JsonObjectPacket packet) throws JSONException {
        Logger.info("LongHoActivity", "Response to lam cai");
        Logger.log("LongHoActivity", packet.toString());
        JSONArray array = packet.getJsonArray("ok");
        activity.showWeakConnectNotice(array.getString(0));
        activity.handler.post(new ResetLongHoBetting(this));
    }

    @Override
    public final void onError(String message, int code) {
        activity.handler.post(new ShowCaiInfo(this, message));
    }

    @Override
    public final void onError(String message, int errorCode, String additionalInfo) {
        activity.handler.post(new ShowCaiError(this, message));
    }
}
