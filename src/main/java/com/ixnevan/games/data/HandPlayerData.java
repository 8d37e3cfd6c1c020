/*
 * Parses a hand holder, which TableCardsData stores as userData, from a six-slot array: table
 * money, a 1/0 status, seat count, name, nested tiles, then a data string.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.object.Tile;

public final class HandPlayerData extends BaseGameData {
    public HandPlayerData(JSONArray playerData) {
        int i = 0;
        try {
            tableMoney = playerData.getLong(i);
            i++;
            active = (playerData.getInt(i) == 1);
            i++;
            seatCount = playerData.getInt(i);
            i++;
            name = playerData.getString(i);
            i++;
            JSONArray cardArray = playerData.getJSONArray(i);
            i++;
            // One Tile per inner array; an empty list gives an empty cards array.
            cards = new Tile[cardArray.length()];
            for (int j = 0; j < cards.length; j++) {
                cards[j] = new Tile(cardArray.getJSONArray(j));
            }
            dataJson = playerData.getString(i);
        } catch (JSONException ex) {
            // Fields read before the failure keep their values, and dataJson falls back to an
            // empty JSON object.
            dataJson = "{}";
            ex.printStackTrace();
        }
    }
}
