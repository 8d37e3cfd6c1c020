/*
 * Deals one card from a JSON list of card faces onto the baccarat deck view and adds its value to
 * the activity's player total. Only the card at index 1 gets a completion callback, which later
 * leads to showing the player's points.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class BaccaratCardRunnable implements Runnable {
    final BaccaratActivity activity;
    final JSONArray faces;
    final int index;

    BaccaratCardRunnable(BaccaratActivity activity, JSONArray faces, int index) {
        this.activity = activity;
        this.faces = faces;
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            Tile card = new Tile(faces.getJSONArray(index));
            // Labels above 9 add zero, so a label of 12 adds nothing and a 7 adds 7. The sum lives
            // on the activity, so every runnable in a deal adds to one shared total.
            activity.playerPoints += (card.getLabelValue() > 9 ? 0 : card.getLabelValue());
            Logger.debug("BaccaratActivity", card.toString());
            ((GameCardControllerBaccarat) activity.cardController).dealCard(card,
                    activity.deckView, index * 2, index == 1, index == 1 ? new CardDoneCallback(this) : null, activity.isActive);
        } catch (JSONException e) {
            // A malformed face entry is only printed: no card is dealt and no points are added.
            e.printStackTrace();
        }
    }
}
