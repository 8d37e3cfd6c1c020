/*
 * After chips reach the dealer, applies the row from AnimateLongHoChips to the main seat: index 3
 * becomes its cash, and index 2 is shown as the change. It does nothing when the main seat's
 * player is named cai_longho.
 */
package com.ixnevan.games.songbac;

import org.json.JSONException;

import com.ixnevan.customviews.base.OnResultListener;

final class LongHoChipCallback implements OnResultListener {

    final AnimateLongHoChips parent;

    LongHoChipCallback(AnimateLongHoChips parent) { this.parent = parent; }

    @Override
    public final void onResult() {
        if (!parent.activity.mainSeat.getPlayer().name.equals("cai_longho")) {
            try {
                parent.activity.mainSeat.setCash(parent.data.getLong(3));

                // For the current user, the money display is also set, and the change is shown at
                // the money text instead of the seat.
                if (parent.activity.mainSeat.getPlayer().name.equals(parent.activity.app.getCurrentUser().name)) {
                    parent.activity.setUserMoney(parent.data.getLong(3));
                    parent.activity.resultAlert.showScoreAtView(parent.data.getLong(2), parent.activity.userMoneyText);
                } else {
                    parent.activity.resultAlert.showMoneyChange(parent.data.getLong(2), parent.activity.mainSeat);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
