/*
 * Handles a tap on a revealed card. It acts only when a result listener is set and the card
 * belongs to the active slot; it then flips the card face up once and reports its tile.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.View;

import com.ixnevan.customviews.game.CardView;

final class CardClickListener implements View.OnClickListener {
    final CardView card;
    final CardRevealRunnable owner;

    CardClickListener(CardRevealRunnable revealRunnable, CardView cardView) {
        this.owner = revealRunnable;
        this.card = cardView;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.cards.cardClickListener != null && this.owner.cards.activeIndex == this.owner.index) {
            if (!this.card.isFlipped()) {
                this.card.flip();
            }
            // The tile is reported on every qualifying tap, including taps on a card that is
            // already flipped.
            this.owner.cards.cardClickListener.onResult(this.owner.bet);
        }
    }
}
