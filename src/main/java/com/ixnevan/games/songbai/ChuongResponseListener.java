/*
 * Handles the server's reply to the card-state request that ChuongSendStateTask sends. When the
 * reply's "ok" array holds a non-empty string at index 2, that text is handed to the UI thread
 * through ChuongResponseUpdate. Both error callbacks ignore failures.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class ChuongResponseListener implements ResponseCallback {
    final ChuongSendStateTask sendTask;

    ChuongResponseListener(ChuongSendStateTask sendTask) {
        this.sendTask = sendTask;
    }

    @Override
    public final void onError(String s, int i, String s1) {
    }

    @Override
    public final void onError(String s, int i) {
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket) throws JSONException {
        JSONArray jsonarray = jsonobjectpacket.getJsonArray("ok");
        String s = jsonarray.getString(2);
        // An empty message causes no UI work. A missing index 2 throws JSONException out of
        // onResponse instead.
        if (s != null && s.length() > 0) {
            sendTask.activity.runOnUiThread(new ChuongResponseUpdate(this, s));
        }
    }
}
