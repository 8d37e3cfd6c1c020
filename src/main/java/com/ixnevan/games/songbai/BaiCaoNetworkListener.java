/*
 * Network callback for BaiCaoActivity. It takes no action on a successful response or on the
 * two-argument error. On the three-argument error it resets the action controls and shows the
 * error.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class BaiCaoNetworkListener implements ResponseCallback {

    final BaiCaoActivity activity;

    BaiCaoNetworkListener(final BaiCaoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(final JsonObjectPacket response) {
    }

    @Override
    public void onError(final String error, final int errorStatus, final String message) {
        // The control reset is queued through runOnUiThread, while showErrorMessage is called
        // directly on the thread that delivered the error.
        activity.runOnUiThread(new BaiCaoRefreshTask(this));
        activity.showErrorMessage(error, errorStatus);
    }

    @Override
    public void onError(final String error, final int errorStatus) {
    }
}
