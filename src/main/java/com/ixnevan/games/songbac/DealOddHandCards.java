/*
 * Deals the card at one index to the banker side. It adds the card's value to bankerPoints and
 * places the card at odd position index*2+1, between the player's cards.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class DealOddHandCards implements Runnable {
    final BaccaratActivity activity;
    final JSONArray cards;
    final int index;

    DealOddHandCards(BaccaratActivity baccaratActivity, JSONArray jSONArray, int i) {
        this.activity = baccaratActivity;
        this.cards = jSONArray;
        this.index = i;
    }

    @Override
    public final void run() {
        try {
            Tile tile = new Tile(this.cards.getJSONArray(this.index));
            // As on the player side, values above 9 add zero; e.g. index 0 goes to position 1 and
            // index 2 to position 5.
            this.activity.bankerPoints += tile.getLabelValue() > 9 ? 0 : tile.getLabelValue();
            ((GameCardControllerBaccarat) this.activity.cardController).dealCard(tile, this.activity.deckView, (this.index * 2) + 1, true, null, this.activity.isActive);
        } catch (JSONException e) {
            // A parse failure skips both the count and the deal.
            e.printStackTrace();
        }
    }
}
