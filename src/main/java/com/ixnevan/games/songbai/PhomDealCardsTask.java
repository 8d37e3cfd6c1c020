/*
 * Parses the tile list at index 1 of a dealt-cards JSON array, shows the center card, and hands
 * the tiles to the activity.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;

final class PhomDealCardsTask implements Runnable {

    PhomDealCardsTask(PhomActivity phomactivity, JSONArray jsonarray)
    {
        super();
        activity = phomactivity;
        cards = jsonarray;
    }

    @Override
    public final void run() {
        try
        {
            // A parse failure here, including a missing index 1, lands in the empty catch before
            // any view changes.
            Tile atile[] = Tile.parseAll(cards.getJSONArray(1));
            activity.cardController.setCenterCardVisible(true);
            activity.onItemsUpdated(atile);
            return;
        }
        catch(Exception exception) { }
    }

    final PhomActivity activity;
    final JSONArray cards;
}
