/*
 * Same handling as RoundNoticeCallback: responses go to onRoundNotice. Two-argument errors run
 * WeakConnectRunnableAlt on the UI thread to show the weak-connection notice.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class RoundNoticeCallbackAlt implements ResponseCallback {
    final XocDiaActionHandler handler;

    RoundNoticeCallbackAlt(XocDiaActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(JsonObjectPacket response) throws JSONException {
        handler.activity.onRoundNotice(response);
    }

    /**
     * This three-argument error variant does nothing.
     */
    @Override
    public final void onError(String message, int code, String response) {}

    @Override
    public final void onError(String message, int errorCode) {
        handler.activity.runOnUiThread(new WeakConnectRunnableAlt(this, message));
    }
}
