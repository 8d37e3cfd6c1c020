/*
 * Deals the card at one index of the cards array to the player side. It adds the card's value to
 * playerPoints and places the card at even position index*2.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class DealEvenHandCards implements Runnable {
    final BaccaratActivity activity;
    final JSONArray cards;
    final int index;

    DealEvenHandCards(BaccaratActivity baccaratActivity, JSONArray jSONArray, int i) {
        this.activity = baccaratActivity;
        this.cards = jSONArray;
        this.index = i;
    }

    @Override
    public final void run() {
        try {
            Tile tile = new Tile(this.cards.getJSONArray(this.index));
            // Label values above 9 count as zero, so a 7 adds 7 and a value of 12 adds nothing;
            // the sum is reduced modulo 10 only when shown.
            this.activity.playerPoints += tile.getLabelValue() > 9 ? 0 : tile.getLabelValue();
            // The card goes to position index*2, interleaved with DealOddHandCards' index*2+1, so
            // index 1 lands at position 2.
            Logger.debug("BaccaratActivity", tile.toString());
            ((GameCardControllerBaccarat) this.activity.cardController).dealCard(new Tile(this.cards.getJSONArray(this.index)), this.activity.deckView, this.index * 2, true, null, this.activity.isActive);
        } catch (JSONException e) {
            // If the first parse fails, the card is neither counted nor dealt; the error is only
            // printed.
            e.printStackTrace();
        }
    }
}
