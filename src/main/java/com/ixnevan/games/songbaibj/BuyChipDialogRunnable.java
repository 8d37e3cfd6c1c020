/*
 * Handles a buy-chip packet for LiengMauTayActivity. In autoplay mode it sends the remembered
 * amount at once, capped at the user's cash. Otherwise it copies the packet's message, cash and
 * limits into a Bundle and shows a buy-chip dialog built from them.
 */
package com.ixnevan.games.songbaibj;

import android.os.Bundle;

import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class BuyChipDialogRunnable implements Runnable {
    
    final LiengMauTayActivity activity;
    
    final JsonArrayPacket response;
    
    BuyChipDialogRunnable(final LiengMauTayActivity activity, final JsonArrayPacket response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        if (activity.autoPlayEnabled) {
            try {
                final long userCash = response.getLong(2);
                // Sends the smaller of pendingRaise and the cash in entry 2; for example, 5000
                // against 3000 sends 3000.
                GameValueRequest.sendValueByGame(activity.sessionListener,
                        activity.gameType, 1, activity.pendingRaise < userCash ? activity.pendingRaise : userCash);
            } catch (JSONException e) {
                Logger.log(getClass().getName(), "Erorr@createDialogBuyChip:" + e.getMessage(), e);
            }
        } else {
            final Bundle data = new Bundle();
            // Packet entries: 0 message, 2 cash (also stored on app), 3 min, 4 max. If a read
            // fails, the keys after it are left out and the dialog is still built.
            try {
                data.putString("message", response.getString(0));
                activity.app.setCash(response.getLong(2));
                data.putLong("cash", response.getLong(2));
                data.putLong("min", response.getLong(3));
                data.putLong("max", response.getLong(4));
            } catch (JSONException e1) {
            }

            activity.dialog2 = activity.buildBuyChipDialog(data);
            activity.dialog2.show();
        }
    }
}
