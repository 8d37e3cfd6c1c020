/*
 * Runnable that parses the tiles at index 2 of the stored JSON array and hands them to the
 * activity; if that entry is missing or not an array, the JSONException is dropped and nothing is
 * updated.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class ObjectArrayUpdateTask implements Runnable {
    final BaiVietActivity activity;
    final JSONArray json;

    ObjectArrayUpdateTask(BaiVietActivity baiVietActivity, JSONArray jsonarray) {
        activity = baiVietActivity;
        json = jsonarray;
    }

    @Override
    public final void run() {
        Tile atile[];
        try {
            atile = Tile.parseAll(json.getJSONArray(2));
            activity.onItemsUpdated(atile);
        } catch (JSONException jsonexception) {
        }
    }
}
