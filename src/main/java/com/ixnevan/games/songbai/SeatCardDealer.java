/*
 * Posted task that stops a seat and animates its played cards to the center. It calls onStop on
 * the seat and clears a PlayerSeat's selection. It then hands the cards to sendCardsToCenter with
 * a SeatCardDealCallback, which later moves chips and notifies the activity's lock. Failures are
 * logged; if sendCardsToCenter is never reached, no callback runs.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.PlayerSeat;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

final class SeatCardDealer implements Runnable {
    final TienlenActivity activity;
    final Tile[] cards;
    final JsonArrayPacket data;
    final TienlenSeat seat;

    SeatCardDealer(TienlenActivity activity, TienlenSeat seat, Tile[] cards, JsonArrayPacket data) {
        this.activity = activity;
        this.seat = seat;
        this.cards = cards;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            this.seat.onStop();
            if (this.seat instanceof PlayerSeat) {
                ((PlayerSeat) this.seat).deselectAll();
            }
            // result is not used
            this.seat.player.name.equals(this.activity.app.getCurrentUser().name);
            this.activity.cardController.sendCardsToCenter(this.activity.getWindowManager(), this.seat, this.cards, new SeatCardDealCallback(this));
        } catch (Exception ex) {
            Logger.error(getClass().getName(), "Error:" + ex.getMessage(), ex);
        }
    }
}
