/*
 * Lock button handler: it disables the button until the reply arrives and sends an int request for
 * the opposite of dealerIndex, 1 when it is 0 and 0 otherwise.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.net.http.ServerRequests;

final class ToggleLockClickListener implements View.OnClickListener {
    final BaiVietActivity activity;

    ToggleLockClickListener(BaiVietActivity baiVietActivity) {
        activity = baiVietActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.lockButton.setEnabled(false);
        ServerRequests.sendIntRequest(new ToggleLockCallback(this), activity.dealerIndex == 0 ? 1 : 0);
    }
}
