/*
 * Parses a minimal player entry (name, money, seat, avatar, data string) and marks every parsed
 * player active.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SimplePlayerData extends PlayerData {

    public SimplePlayerData(JSONArray jsonMessage) {
        int i = 0;
        try {
            this.userName = jsonMessage.getString(i);
            i++;
            active = true;
            money = jsonMessage.getLong(i);
            i++;
            Object seatValue = jsonMessage.get(i);
            // A JSON null seat becomes -1, so ["a", 500, null, ...] gives seatId -1, while a
            // number is read as the seat.
            if (seatValue == JSONObject.NULL) {
                seatId = -1;
            } else {
                seatId = jsonMessage.getInt(i);
            }
            i++;
            avatarUrl = jsonMessage.getString(i);
            i++;
            dataJson = jsonMessage.getString(i);
        } catch (JSONException ex) {
            // On error the trace is printed and dataJson becomes an empty JSON object.
            dataJson = "{}";
            ex.printStackTrace();
        }
    }
}
