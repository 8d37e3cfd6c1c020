/*
 * Forwards network callbacks to the activity: a successful packet goes to showSeatMessage, and
 * both error callbacks go to showErrorMessage with the message and code.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class BaCayEventListener implements ResponseCallback {
    final BaCayGaActivity activity;

    BaCayEventListener(BaCayGaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonObjectPacket) {
        this.activity.showSeatMessage(jsonObjectPacket);
    }

    @Override
    public final void onError(String message, int code) {
        this.activity.showErrorMessage(message, code);
    }

    @Override
    public final void onError(String message, int code, String seatId) {
        // The seat-specific error is shown only while the activity's isActive flag is set; the
        // seatId argument is not used.
        if (this.activity.isActive) {
            this.activity.showErrorMessage(message, code);
        }
    }
}
