/*
 * Builds a card-game player from a positional JSON array: name, money, a 1/0 status, seat, avatar,
 * a nested array of tiles, then a data string.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

public final class CardsPlayerData extends PlayerData {
    public CardsPlayerData(JSONArray playerData) {
        int i = 0;
        try {
            this.userName = playerData.getString(i);//UserName
            i++;
            money = playerData.getLong(i);//Money
            i++;
            active = (playerData.getInt(i) == 1);//Status
            i++;
            seatId = playerData.getInt(i);//SitNumber
            i++;
            avatarUrl = playerData.getString(i);//AvatarUrl
            i++;
            JSONArray cardArray = playerData.getJSONArray(i);//CardArray
            i++;
            // Each inner array of the card list becomes one Tile, so an empty card list gives an
            // empty, non-null cards array.
            cards = new Tile[cardArray.length()];
            for (int j = 0; j < cards.length; j++) {
                cards[j] = new Tile(cardArray.getJSONArray(j));
            }
            dataJson = playerData.getString(i);//DataJson
        } catch (JSONException ex) {
            // On any parse error, fields read before the failure keep their values and dataJson
            // falls back to an empty JSON object.
            dataJson = "{}";
            Logger.log("com.ixnevan_v2.games.data.BaCayPlayerData", "Error:" + ex.getMessage(), ex);
        }
    }
}
