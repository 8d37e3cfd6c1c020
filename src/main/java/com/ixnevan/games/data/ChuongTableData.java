/*
 * Builds a Chuong table snapshot from a positional JSON array: status, bet limits, the seated
 * players as ChuongPlayerInfo, a message, the game type and the round id. The single-argument
 * constructor also reads a ChuongPlayerDetail for userData at index 3. The overload without that
 * slot shifts every later field down by one. Both size bets from gameType after parsing.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

public final class ChuongTableData extends GameData {

    public int minBet;
    public int maxBet;

    /**
     * Layout: 0 status (1 is active), 1 min bet, 2 max bet, 3 local detail, 4 player list, 5
     * message, 6 game type, 7 round id.
     */
    public ChuongTableData(JSONArray jsonMessage) {
        int i;
        try {
            active = (jsonMessage.getInt(0) == 1);
            minBet = jsonMessage.getInt(1);
            maxBet = jsonMessage.getInt(2);
            userData = new ChuongPlayerDetail(jsonMessage.getJSONArray(3));
            JSONArray playerArray = jsonMessage.getJSONArray(4);
            players = new ChuongPlayerInfo[playerArray.length()];
            for (i = 0; i < players.length; i++) {
                players[i] = new ChuongPlayerInfo(playerArray.getJSONArray(i));
            }
            message = jsonMessage.getString(5);
            gameType = jsonMessage.getInt(6);
            roundId = jsonMessage.getLong(7);
        } catch (JSONException ex) {
            Logger.log("ChuongTableData", "Error:" + ex.getMessage(), ex);
        }
        // Runs even after a parse error, so the array is sized from whatever gameType holds at
        // that point. For example, a game type of 3 gives three bet slots.
        bets = new long[gameType];
    }

    /**
     * Layout without the detail slot: players at index 3, message at 4, gameType at 5 and roundId
     * at 6.
     */
    public ChuongTableData(JSONArray jsonMessage, byte phase) {
        try {
            int i = 0;
            active = (jsonMessage.getInt(i) == 1);
            i++;
            minBet = jsonMessage.getInt(i);
            i++;
            maxBet = jsonMessage.getInt(i);
            i++;

            JSONArray playerArray = jsonMessage.getJSONArray(i); //Players in game
            i++;
            players = new ChuongPlayerInfo[playerArray.length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new ChuongPlayerInfo(playerArray.getJSONArray(j));
            }

            message = jsonMessage.getString(i);
            i++;
            gameType = jsonMessage.getInt(i);
            i++;
            roundId = jsonMessage.getLong(i);
        } catch (JSONException ex) {
            Logger.log("ChuongTableData", "Error:" + ex.getMessage(), ex);
        }
        bets = new long[gameType];

    }
}
