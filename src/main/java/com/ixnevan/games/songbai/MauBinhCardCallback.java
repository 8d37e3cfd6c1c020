/*
 * When the message arrives, this passes the card at the stored index of the shared cards array to
 * the current user's seat. The message text itself is not read.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;
import com.ixnevan.games.songbai.maubinh.customviews.PlayerSeat;
import com.ixnevan.object.Tile;

final class MauBinhCardCallback implements MessageListener {
    final int index;
    final MauBinhActivity activity;
    final Tile cards[];

    MauBinhCardCallback(MauBinhActivity activity, Tile[] cards, int index) {
        this.activity = activity;
        this.cards = cards;
        this.index = index;
    }

    @Override
    public final void onMessage(String s) {
        PlayerSeat playerseat = (PlayerSeat) activity.seats.get(activity.app.getCurrentUser().name);
        // index must lie within cards. Each callback instance delivers one position of the array.
        playerseat.onCardReceived(cards[index]);
    }
}
