/*
 * Response handler for a ChuongActivity request: a success passes the packet's "ok" array to the
 * activity's static showMessage, the two-argument error shows the error text and code, and the
 * three-argument error is ignored.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class ChuongCallback implements ResponseCallback {
    final ChuongActivity activity;

    ChuongCallback(ChuongActivity chuongActivity) {
        activity = chuongActivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket) throws JSONException {
        ChuongActivity.showMessage(activity, jsonobjectpacket.getJsonArray("ok"));
    }

    @Override
    public final void onError(String s, int i) {
        activity.showErrorMessage(s, i);
    }

    @Override
    public final void onError(String s, int i, String s1) {
    }
}
