/*
 * Shows one hand of three-card poker cards at position index through the card controller. After
 * that it shows the hand's text label only when a real slot is given and there is text to show.
 * The card display and the text are handled separately, so a failure in the first step does not
 * stop the second.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class CardDealTask2 implements Runnable {

    final Poker3CardsActivity activity;
    final Tile[] cards;
    final int index;
    final int slot;
    final String message;

    CardDealTask2(Poker3CardsActivity activity,
                  Tile[] cards,
                  int index,
                  int slot,
                  String message) {
        this.activity = activity;
        this.cards = cards;
        this.index = index;
        this.slot = slot;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            ((GameCardControllerPoker3Cards) activity.cardController)
                    .showCards(cards, index, activity.isActive);
        } catch (GameException e) {
            // The exception is only printed, and control continues to the hand-text step below.
            e.printStackTrace();
        }

        // The text is skipped when slot is -1 or when message is empty.
        if (slot != -1 && message.length() > 0) {
            ((GameCardControllerPoker3Cards) activity.cardController)
                    .showHandText(index, message);
        }
    }
}
