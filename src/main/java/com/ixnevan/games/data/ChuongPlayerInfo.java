/*
 * Parses one seated Chuong player from a nine-slot JSON array read by fixed index, then writes a
 * debug line with the name and cards.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.object.Tile;
import com.ixnevan.utils.Logger;

public final class ChuongPlayerInfo extends PlayerData {

    public int seat;
    public long ticket;

    public ChuongPlayerInfo(JSONArray playerData) {
        try {
            this.userName = playerData.getString(0);// String Username
            active = playerData.getBoolean(1);// Integer IsPlaying
            ticket = playerData.getLong(2);// Longinteger Ticket
            seat = playerData.getInt(3);// Integer Seat
            money = playerData.getLong(4);// Longinteger Money
            seatId = playerData.getInt(5);// Integer SitNumber
            avatarUrl = playerData.getString(6);// String Avatar
            // Tiles at index 7 are parsed only for active players; otherwise cards keeps its
            // inherited value. Index 8 is read either way.
            if (active) {
                cards = Tile.parseAll(playerData.getJSONArray(7));
            }
            dataJson = playerData.getString(8);// String DataJSON
        } catch (JSONException ex) {
            dataJson = "{}";
            Logger.log("ChuongPlayerData", "Error:" + ex.getMessage(), ex);
        }
        // Runs after the catch, so it also logs players whose parsing stopped part way.
        Logger.debug("ChuongPlayerData", "Init player: " + this.userName + ", " + cards);
    }

}
