/*
 * Parses a seated player from a positional array: name, boolean status, money, seat and avatar.
 * Active players then add level, title and, when present, a nested tile list. The data string is
 * taken from fixed index 8 whether or not the player is active.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.object.Tile;

public final class SeatPlayerData extends PlayerData {
    public SeatPlayerData(JSONArray jsonMessage) {
        JSONArray cardArray;
        int i = 0;
        try {
            this.userName = jsonMessage.getString(i);
            i++;
            active = jsonMessage.getBoolean(i);
            i++;
            money = jsonMessage.getLong(i);
            i++;
            seatId = jsonMessage.getInt(i);
            i++;
            avatarUrl = jsonMessage.getString(i);
            i++;
            if (active) {
                level = jsonMessage.getInt(i);
                i++;
                title = jsonMessage.getString(i);//Title
                i++;
                // Tiles are read only when index 7 exists. With exactly eight entries, the later
                // read of index 8 throws and dataJson becomes "{}".
                if (jsonMessage.length() >= 8) {
                    cardArray = jsonMessage.getJSONArray(i);
                    cards = new Tile[cardArray.length()];
                    // Reuses i as the tile index. That is harmless because the data string is read
                    // from a fixed index.
                    for (i = 0; i < cards.length; i++) {
                        cards[i] = new Tile(cardArray.getJSONArray(i));
                    }
                }
            }
            // The data field always sits at index 8
            dataJson = jsonMessage.getString(8);
        } catch (JSONException ex) {
            // Fields read before the failure keep their values.
            dataJson = "{}";
            ex.printStackTrace();
        }
    }
}
