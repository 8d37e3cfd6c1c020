/*
 * Deals one baccarat card on the table: it reads the card at index slot of the JSON array, adds
 * its point value to the activity's banker total, and passes the card to the baccarat card
 * controller. Only slot 1 hands the controller a RefreshListener built from this task, so the
 * follow-up step is attached to that deal only.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class BaccaratDealTask implements Runnable {

    final BaccaratActivity activity;
    final JSONArray cardJson;
    final int slot;

    BaccaratDealTask(BaccaratActivity activity, JSONArray cardJson, int slot) {
        this.activity = activity;
        this.cardJson = cardJson;
        this.slot = slot;
    }

    @Override
    public final void run() {
        try {
            Tile tile = new Tile(cardJson.getJSONArray(slot));

            // Labels above 9 add nothing. For example, a label of 7 adds 7 and a label of 12 adds
            // 0.
            activity.bankerPoints += tile.getLabelValue() > 9 ? 0 : tile.getLabelValue();

            ((GameCardControllerBaccarat) activity.cardController)
                    .dealCard(tile,
                            activity.deckView,
                            (slot * 2) + 1,
                            slot == 1,
                            slot == 1 ? new RefreshListener(this) : null,
                            activity.isActive);
        } catch (JSONException e) {
            // A card that is malformed or out of range is only printed, so bankerPoints and the
            // table stay unchanged for that slot.
            e.printStackTrace();
        }
    }
}
