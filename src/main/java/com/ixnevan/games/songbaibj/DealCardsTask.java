/*
 * Resets the given LiengMauTaySeat and deals its tiles again. It then shows the seat's message,
 * applies the current user's action with the round, tag, bet and pot, selects the dealer seat and
 * advances progress. The reset and resetCards calls come first, so the new tiles never mix with
 * the old ones.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.liengmau.customviews.LiengMauTaySeat;
import com.ixnevan.object.Tile;

import java.util.ArrayList;

final class DealCardsTask implements Runnable {

    @Override
    public final void run() {
        seat.onReset();
        activity.showMessageOnUi("");
        seat.resetCards();
        // Each Tile is added with the second argument false when the tile is empty and true
        // otherwise; the third argument is always true.
        for (int i = 0; i < players.size(); i++) {
            if (((Tile) players.get(i)).isEmpty()) {
                seat.addCardToSeat((Tile) players.get(i), false, true);
            } else {
                seat.addCardToSeat((Tile) players.get(i), true, true);
            }
        }

        seat.showMessage(message);
        // applyPlayerAction always receives the current user's name here, whichever seat was
        // dealt, with false as its last argument.
        activity.applyPlayerAction(activity.app.getCurrentUser().name, round, tag, bet, pot, false);
        activity.setSelectedSeatId(dealer);
        activity.onProgressTick();
        return;
    }

    final LiengMauTayActivity activity;
    final long bet;
    final String dealer;
    final String message;
    final ArrayList players;
    final long pot;
    final int round;
    final LiengMauTaySeat seat;
    final String tag;

    DealCardsTask(LiengMauTayActivity liengmautayactivity, LiengMauTaySeat liengmautayseat, ArrayList arraylist, String s, int i, String s1,
            long l, long l1, String s2) {
        activity = liengmautayactivity;
        seat = liengmautayseat;
        players = arraylist;
        message = s;
        round = i;
        tag = s1;
        bet = l;
        pot = l1;
        dealer = s2;
    }
}
