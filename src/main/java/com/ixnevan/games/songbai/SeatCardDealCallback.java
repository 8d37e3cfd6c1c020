/*
 * Completion listener for SeatCardDealer's move of cards to the center. It reads the optional
 * array at index 4 of the dealer's packet, taking a bet value from element 1 and a source seat
 * name from element 2. When the name is non-empty, it sends that amount from the source seat to
 * the dealer's seat. It then notifies the activity's lock to wake the waiting thread.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class SeatCardDealCallback implements OnResultListener {
    final SeatCardDealer owner;

    SeatCardDealCallback(SeatCardDealer seatCardDealer) {
        this.owner = seatCardDealer;
    }

    @Override
    public final void onResult() {
        try {
            if (!this.owner.data.isNull(4)) {
                long betValue = this.owner.data.getJsonArray(4).getLong(1);
                String sourceName = this.owner.data.getJsonArray(4).getString(2);
                if (sourceName.length() != 0) {
                    SeatGeneral sourceSeat = this.owner.activity.seats.get(sourceName);
                    this.owner.activity.chipController.sendMoney(sourceSeat, this.owner.seat, betValue, null, this.owner.activity.isActive);
                }
            }
            synchronized (this.owner.activity.lock) {
                this.owner.activity.lock.notify();
            }
        } catch (JSONException ex) {
            Logger.error(getClass().getName(), "Error:" + ex.getMessage(), ex);
        } catch (Exception ex2) {
            Logger.error(getClass().getName(), "Error:" + ex2.getMessage(), ex2);
        }
    }
}
