/*
 * Runnable wrapper that resets cards through the three-card card controller, so the reset can be
 * posted to a handler.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;

/**
 * Reset the card board.
 */
final class ResetCardsTask implements Runnable {

    final Poker3CardsActivity activity;

    ResetCardsTask(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((GameCardControllerPoker3Cards) activity.cardController).resetCards();
    }
}
