/*
 * If the current user has a seat in the Poker3Cards activity, it assigns that seat number to the
 * card controller, reads the controller's cards and refreshes the table. With no seat it does
 * nothing.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.Poker3CardsSeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class SeatUpdateRunnable implements Runnable{

    final Poker3CardsActivity activity;

    SeatUpdateRunnable(Poker3CardsActivity activity){
        this.activity=activity;
    }

    @Override public final void run(){
        Poker3CardsSeat seat=(Poker3CardsSeat) this.activity.seats.get(this.activity.app.getCurrentUser().name);
        if(seat != null){
            ((GameCardControllerPoker3Cards) this.activity.cardController).assignSeat(seat.getSeatNumber());
            ArrayList<Tile> receivedCards=((GameCardControllerPoker3Cards) this.activity.cardController).getCards();
            // get(0) throws IndexOutOfBoundsException on an empty card list, and refreshTable is
            // then not reached.
            receivedCards.get(0);
            this.activity.refreshTable();
        }
    }
}
