/*
 * Parses a Chuong banker-side entry from a nine-slot JSON array read by fixed index. The two tile
 * lists are read only when the status flag is true, so an inactive entry leaves cards and cards3
 * unset.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.object.Tile;

public final class ChuongPlayerDetail extends BaseGameData {

    public int seat;// Banker seat index
    public long timestamp;
    public Tile cards3[];// Tile[] LastWindow
    public ChuongPlayerDetail(JSONArray playerData) {
        try {
            active = playerData.getBoolean(0);// Integer Status
            timestamp = playerData.getLong(1);// ChuongBankerTime
            seat = playerData.getInt(2);// ChuongSeatInfo Banker
            money = playerData.getLong(3);// Longinteger Money
            // tableMoney mirrors money, so both hold the same value after parsing.
            tableMoney=money;
            seatCount = playerData.getInt(4);// Integer seatCount
            name = playerData.getString(5);
            if (active) {
                cards = Tile.parseAll(playerData.getJSONArray(6)); // ChuongSeatInfo cards
                cards3 = Tile.parseAll(playerData.getJSONArray(7));// Tile[] LastWindow
            }
            dataJson = playerData.getString(8);// String DataJSON

            
        } catch (JSONException ex) {
            // The error is only printed and dataJson becomes an empty JSON object. Index 8 is
            // still read for inactive entries, so the array needs all nine slots even when 6 and 7
            // are skipped.
            dataJson = "{}";
            ex.printStackTrace();
        }
    }

}
