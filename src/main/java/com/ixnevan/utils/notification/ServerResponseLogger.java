/*
 * Response callback for device registration calls that only logs responses and errors in debug
 * builds and changes no state; the three-argument onError ignores its input.
 */
package com.ixnevan.utils.notification;

import android.util.Log;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.AppConfig;

final class ServerResponseLogger implements ResponseCallback {

    @Override
    public final void onError(final String tag, final int what, final String packet) {
        // no implementation
    }

    @Override
    public final void onResponse(final JsonObjectPacket response) {
        if (AppConfig.debug) Log.d("ServerUtilities", "Response: " + response);
    }

    @Override
    public final void onError(final String tag, final int what) {
        if (AppConfig.debug) Log.d("ServerUtilities", "Error: " + what + ", " + tag);
    }

}
