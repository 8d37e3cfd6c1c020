/*
 * Posted task for BaCayv2Activity that starts a hidden-card send to a seat, using the
 * SendingPlayingCardDurationBaiTo integer resource as the duration. When the send reports back,
 * BaCaySendCallback forwards the stored card callback and dealt flag to dealCardToSeat. A failure
 * to start the send is only logged.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

final class SendCardRunnable2 implements Runnable {
    final BaCayv2Activity activity;
    final ActionCallback2 card;
    final boolean dealt;
    final SeatGeneral seat;

    SendCardRunnable2(BaCayv2Activity activity, SeatGeneral seatGeneral, ActionCallback2 actionCallback2, boolean dealt) {
        this.activity = activity;
        this.seat = seatGeneral;
        this.card = actionCallback2;
        this.dealt = dealt;
    }

    @Override
    public final void run() {
        try {
            this.activity.cardController.sendHideCardTo(this.seat, new BaCaySendCallback(this), 1, this.activity.getResources().getInteger(R.integer.SendingPlayingCardDurationBaiTo), this.activity.isActive);
        } catch (Exception ex) {
            Logger.error(getClass().getName(), "Erorr@sendCard:" + ex.getMessage(), ex);
        }
    }
}
