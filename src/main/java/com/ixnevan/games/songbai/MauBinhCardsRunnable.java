/*
 * Parses all tiles at index 3 of arrayData and starts the deal animation for the stored round id
 * and name. A JSONException, such as a missing or non-array index 3, skips the animation with no
 * log.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class MauBinhCardsRunnable implements Runnable {
    final int roundId;
    final MauBinhActivity activity;
    final JSONArray arrayData;
    final String name;

    MauBinhCardsRunnable(MauBinhActivity activity, JSONArray arrayData, int roundId, String name) {
        this.activity = activity;
        this.arrayData = arrayData;
        this.roundId = roundId;
        this.name = name;
    }

    @Override
    public final void run() {
        try {
            Tile atile[] = Tile.parseAll(arrayData.getJSONArray(3));
            activity.animateCardDeal(roundId, name, atile);
            return;
        } catch (JSONException jsonexception) {
        }
    }
}
