/*
 * Shows a set of cards for one hand through the card controller and, when a hand result is given,
 * the text for that hand.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.GameException;

final class CardDealTask implements Runnable {
    final Poker3CardsActivity activity;
    final Tile[] cards;
    final int cardIndex;
    final int action;
    final String key;

    CardDealTask(Poker3CardsActivity poker3CardsActivity, Tile[] tileArr, int i, int i2, String str) {
        activity = poker3CardsActivity;
        cards = tileArr;
        cardIndex = i;
        action = i2;
        key = str;
    }

    @Override
    public final void run() {
        try {
            ((GameCardControllerPoker3Cards) activity.cardController).showCards(cards, cardIndex, activity.isActive);
        } catch (GameException e) {
            e.printStackTrace();
        }
        // Hand text is drawn only when action is not -1 and key is non-empty; it is still
        // attempted when showCards threw a GameException, since that exception is caught and
        // printed above.
        if (action != -1 && key.length() > 0) {
            ((GameCardControllerPoker3Cards) activity.cardController).showHandText(cardIndex, key);
        }
    }
}
