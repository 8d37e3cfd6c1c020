/*
 * Parses a player entry from a positional array: name, boolean status, money, seat and avatar.
 * Level, title and the data string follow only when the status is true.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

public final class PlayerInfoV2 extends PlayerData {

    public PlayerInfoV2(JSONArray jsonMessage) {
        int i = 0;
        try {
            this.userName = jsonMessage.getString(i);//UserName
            i++;
            active = jsonMessage.getBoolean(i);//Status
            i++;
            money = jsonMessage.getLong(i);//Money
            i++;
            seatId = jsonMessage.getInt(i);//SitNumber
            i++;
            avatarUrl = jsonMessage.getString(i);//AvatarUrl
            i++;
            // Inactive entries stop after the avatar, so dataJson keeps its inherited value rather
            // than becoming "{}".
            if (active) {
                level = jsonMessage.getInt(i);
                i++;
                title = jsonMessage.getString(i);
                i++;
                dataJson = jsonMessage.getString(i);//DataJson
            }
        } catch (JSONException ex) {
            // On error, dataJson becomes an empty JSON object and the message is logged.
            dataJson = "{}";
            Logger.log("BaiCaoPlayerData", "Error:" + ex.getMessage(), ex);
        }
    }
}
