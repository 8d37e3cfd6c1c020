/*
 * Swaps a moving card view for the slot's fixed card. It removes the temporary view from the card
 * wrapper, then shows the card found in slot index under the id at position count, gives it the
 * tile and makes it tappable.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.View;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;

final class CardRevealRunnable implements Runnable {
    final GameCardControllerPoker3Cards cards;
    final int index;
    final int count;
    final Tile bet;
    final boolean animated;
    final View view;

    CardRevealRunnable(GameCardControllerPoker3Cards gameCardControllerSongBac, View view, int index, int count, Tile bet, boolean animated) {
        this.cards = gameCardControllerSongBac;
        this.view = view;
        this.index = index;
        this.count = count;
        this.bet = bet;
        this.animated = animated;
    }

    @Override
    public final void run() {
        cards.cardWrapper.removeView(view);
        // cardIds maps a position within a slot to a view id. count must be a valid index into it
        // and index a valid slot, or this line throws.
        CardView cardView = (CardView)cards.slotViews.get(index).findViewById(cards.cardIds[count]);
        cardView.setVisibility(View.VISIBLE);
        cardView.setCardState(bet, false, animated);
        cardView.setOnClickListener(new CardClickListener(this, cardView));
    }
}
