/*
 * Uses the same five-slot layout as SimplePlayerData but reads the seat directly, so a null seat
 * throws, leaving seatId unset and dataJson "{}".
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

public final class SimplePlayerInfo extends PlayerData {

    public SimplePlayerInfo(JSONArray jsonMessage) {
        int i = 0;
        try {
            this.userName = jsonMessage.getString(i);
            i++;
            // The array has no status slot, so every parsed entry counts as active.
            active = true;
            money = jsonMessage.getLong(i);
            i++;
            seatId = jsonMessage.getInt(i);
            i++;
            avatarUrl = jsonMessage.getString(i);
            i++;
            dataJson = jsonMessage.getString(i);
        } catch (JSONException ex) {
            dataJson = "{}";
            ex.printStackTrace();
        }
    }
}
