/*
 * Deals one card to a seat through the card controller, face up or down, passing the activity's
 * active flag and the listener supplied by the caller.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnFinishListener;
import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class DealCardTask implements Runnable {
    final Poker3CardsActivity activity;
    final Tile card;
    final int seatIndex;
    final int cardIndex;
    final boolean faceUp;
    final OnFinishListener listener;

    DealCardTask(Poker3CardsActivity poker3CardsActivity, Tile tile, int i, int i2, boolean z, OnFinishListener onFinishListener) {
        activity = poker3CardsActivity;
        card = tile;
        seatIndex = i;
        cardIndex = i2;
        faceUp = z;
        listener = onFinishListener;
    }

    @Override
    public final void run() {
        // A GameException from the deal is printed and swallowed; this task itself never calls the
        // listener.
        try {
            ((GameCardControllerPoker3Cards) activity.cardController).dealCard(card, seatIndex, cardIndex, faceUp, activity.isActive, listener);
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
