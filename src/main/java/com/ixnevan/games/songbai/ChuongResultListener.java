/*
 * Handles a server reply for ChuongActivity, which is passed in directly. When the "ok" array
 * carries a non-empty string at index 2, that text goes to the UI thread through
 * ChuongResultUpdate. Errors are ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class ChuongResultListener implements ResponseCallback {
    final ChuongActivity activity;

    ChuongResultListener(ChuongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String s, int i, String s1) {
    }

    @Override
    public final void onError(String s, int i) {
    }

    @Override
    public final void onResponse(JsonObjectPacket response) throws JSONException {
        JSONArray jsonarray = response.getJsonArray("ok");
        String s = jsonarray.getString(2);
        // Only a non-empty message is posted. An empty string leaves the screen unchanged.
        if (s != null && s.length() > 0) {
            activity.runOnUiThread(new ChuongResultUpdate(this, s));
        }
    }
}
