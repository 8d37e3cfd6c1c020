/*
 * When run, parses the card list at index 2 of a JSON array and passes the tiles to the activity's
 * onItemsUpdated.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.json.JSONException;

final class CardDealHandler implements Runnable {

   final XamActivity activity;
   final JSONArray array;

   CardDealHandler(XamActivity activity, JSONArray array) {
      this.activity = activity;
      this.array = array;
   }

   @Override
   public void run() {
      // A missing or malformed element at index 2 is swallowed, leaving the activity's items
      // unchanged.
      try {
         JSONArray cardsJson = this.array.getJSONArray(2);
         Tile[] cards = Tile.parseAll(cardsJson);
         this.activity.onItemsUpdated(cards);
      }
      catch (JSONException ignored) {
      }

   }
}
