/*
 * Sets the action controls to state -1, then parses the JSON array at index 1 into Tile objects
 * and passes them to onItemsUpdated. A missing index or a parse error is caught and ignored, and
 * the controls stay at -1.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;

final class DealHandRunnable implements Runnable {
    final TienlenActivity activity;
    final JSONArray array;

    DealHandRunnable(TienlenActivity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    @Override
    public void run() {
        try {
            this.activity.actionControls.setState(-1);
            Tile[] cards = Tile.parseAll(this.array.getJSONArray(1));
            this.activity.onItemsUpdated(cards);
        } catch (Exception ex) {
        }
    }
}
