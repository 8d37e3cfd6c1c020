/*
 * Receives the amount the user picks for buying chips, stores it and the all flag on the activity,
 * then sends it as a value request of kind 1.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.ValueListener;
import com.ixnevan.net.http.GameValueRequest;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ChipPurchaseListener implements ValueListener {
    
    final LiengMauTayActivity activity;
    
    ChipPurchaseListener(final LiengMauTayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(final long value, boolean all) {
        // BuyChipDialogRunnable later reads these two fields to resend the amount without showing
        // a dialog.
        activity.pendingRaise = value;
        activity.autoPlayEnabled = all;

        try {
            GameValueRequest.sendValueByGame(activity.sessionListener, activity.gameType, 1, value);
        } catch (JSONException e) {
            Logger.log(getClass().getName(), "Erorr@createDialogBuyChip:" + e.getMessage(), e);
        }
    }    
}
