/*
 * Handles the server reply to a lock toggle: success flips dealerIndex between 0 and 1 and posts
 * LockIconUpdateTask, while either error posts LockIconRefreshTask to re-enable the button with
 * its icon unchanged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ToggleLockCallback implements ResponseCallback {
    final ToggleLockClickListener listener;

    ToggleLockCallback(ToggleLockClickListener toggleLockClickListener) {
        listener = toggleLockClickListener;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket) {
        BaiVietActivity baivietactivity = listener.activity;
        int i;
        // Any value other than 0 becomes 0, so the field holds only 0 or 1 after a success.
        if (listener.activity.dealerIndex == 0)
            i = 1;
        else
            i = 0;
        baivietactivity.dealerIndex = i;
        listener.activity.runOnUiThread(new LockIconUpdateTask(this));
    }

    @Override
    public final void onError(String s, int i) {
        listener.activity.runOnUiThread(new LockIconRefreshTask(this));
    }

    @Override
    public final void onError(String s, int i, String s1) {
        onError(s, i);
    }
}
