/*
 * Builds a card-table snapshot from an array read by fixed index. The byte overload has no banker
 * slot and reads players at index 2. The other reads a HandPlayerData into userData at index 2 and
 * players at 3, moving every later field up by one. Both log a marker line on entry and log parse
 * errors rather than rethrow them.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

public final class TableCardsData extends GameData {
    /**
     * Layout: 0 status, 1 money, 2 players, 3 game type, 4 round id, and the phase at 5 with 6 as
     * the fallback. For example, 0 at index 5 and 2 at index 6 give state 2.
     */
    public TableCardsData(JSONArray jsonMessage, byte drawType) {
        Logger.log("BaiCaoTableData", "SBI 5");
        try {
            active = (jsonMessage.getInt(0) == 1);//isActive
            // One value feeds both tableMoney and dealerMoney.
            tableMoney = dealerMoney = jsonMessage.getLong(1);//TableMoney
            gameType = jsonMessage.getInt(3);//TotalPlayer
            roundId = jsonMessage.getLong(4);//RoundID
            // Phase comes from index 5 when positive, else from index 6
            state = jsonMessage.getInt(5) > 0 ? jsonMessage.getInt(5) : jsonMessage.getInt(6);
            // Players are parsed last, so a bad player list still leaves the header fields set.
            // Each CardsPlayerData catches its own errors.
            players = new CardsPlayerData[jsonMessage.getJSONArray(2).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new CardsPlayerData(jsonMessage.getJSONArray(2).getJSONArray(j));
            }
        } catch (JSONException ex) {
            Logger.log("BaiCaoTableData", "Error:" + ex.getMessage(), ex);
        }
    }
    /**
     * Layout: 0 status, 1 money, 2 banker hand, 3 players, 4 game type, 5 round id, and the phase
     * at 6 with 7 as the fallback.
     */
    public TableCardsData(JSONArray jsonMessage) {
        Logger.log("BaiCaoTableData", "SBI 2");
        try {
            active = (jsonMessage.getInt(0) == 1);//isActive
            tableMoney = dealerMoney = jsonMessage.getLong(1);//TableMoney
            gameType = jsonMessage.getInt(4);//TotalPlayer
            roundId = jsonMessage.getLong(5);//RoundID
            // Phase comes from index 6 when positive, else from index 7
            state = jsonMessage.getInt(6) > 0 ? jsonMessage.getInt(6) : jsonMessage.getInt(7);

            //set bankerplayer
            userData = new HandPlayerData(jsonMessage.getJSONArray(2));
            // Parsed after userData, so a malformed banker array stops parsing before any player
            // is read.
            players = new CardsPlayerData[jsonMessage.getJSONArray(3).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new CardsPlayerData(jsonMessage.getJSONArray(3).getJSONArray(j));
            }
        } catch (JSONException ex) {
            Logger.log("BaiCaoTableData", "Error:" + ex.getMessage(), ex);
        }
    }
}
