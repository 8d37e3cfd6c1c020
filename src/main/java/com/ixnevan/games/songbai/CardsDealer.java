/*
 * Sets the action controls to state -1, then parses the card list at index 1 of the array and
 * hands the tiles to the activity's onItemsUpdated.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;

final class CardsDealer implements Runnable {

    final XamActivity activity;
    final JSONArray array;

    CardsDealer(XamActivity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    @Override
    public void run() {
        try {
            // The state change comes first, so it still applies when parsing fails and the
            // exception is swallowed.
            this.activity.actionControls.setState(-1);

            JSONArray cardsJson = this.array.getJSONArray(1);
            Tile[] cards = Tile.parseAll(cardsJson);
            this.activity.onItemsUpdated(cards);
        } catch (Exception ignored) {

        }

    }
}
