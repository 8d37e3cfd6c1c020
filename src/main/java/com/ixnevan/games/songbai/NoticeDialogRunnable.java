package com.ixnevan.games.songbai;

import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

/*
 * Shows the server's notice (BCA 7) on the UI thread, where a dialog can be built
 */
final class NoticeDialogRunnable implements Runnable {
    final BaiCaoActivity activity;
    final JsonArrayPacket packet;

    NoticeDialogRunnable(BaiCaoActivity activity, JsonArrayPacket packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public void run() {
        // run() cannot throw the checked JSONException, so a malformed notice is logged and no
        // dialog is shown.
        try {
            activity.showNoticeDialog(packet);
        } catch (JSONException e) {
            Logger.error("BaiCaoActivity", "Error:" + e.getMessage(), e);
        }
    }
}
