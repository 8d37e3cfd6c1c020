/*
 * Builds a table-state snapshot whose players are SeatPlayerData, read from a positional array
 * with a running index. Unlike LiengTableData and TableDataV2 it has no message slot, so gameType
 * follows the phase directly. The byte overload adds a BaseGameData for userData after
 * dealerMoney, moving later slots up by one. Both update ProgressView's duration while parsing and
 * accept a missing min or max bet.
 */
package com.ixnevan.games.data;

import com.ixnevan.customviews.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

public final class TableStateData extends GameData {
    /**
     * No parsing; every inherited field keeps its default.
     */
    public TableStateData() {
        
    }

    /**
     * Layout: 0 status, 1 duration, 2 pot, 3 time left, 4 round id, 5 dealer money, 6 players, 7
     * bets, 8 note, 9 phase, 10 game type, then optional min and max bet at 11 and 12.
     */
    public TableStateData(JSONArray jsonMessage) {
        int i = 0;
        try {
            active = (jsonMessage.getInt(i) == 1);
            i++;
            // Static call, so the shared duration changes even if a later slot fails to parse.
            ProgressView.setDuration(jsonMessage.getInt(i));
            i++;
            pot = jsonMessage.getLong(i);
            // the table's stake, read as tableMoney
            tableMoney = pot;
            i++;
            timeLeft = jsonMessage.getLong(i);
            i++;
            roundId = jsonMessage.getLong(i);
            i++;
            dealerMoney = jsonMessage.getLong(i);
            i++;
            // Each SeatPlayerData catches its own errors, so one malformed player does not stop
            // the table. Only a missing or non-array slot here does.
            players = new SeatPlayerData[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new SeatPlayerData(jsonMessage.getJSONArray(i).getJSONArray(j));
            }
            i++;
            bets = new long[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < bets.length; j++) {
                bets[j] = jsonMessage.getJSONArray(i).getLong(j);
            }
            i++;
            // Skipped for JSON null, so note keeps its current value.
            if (!jsonMessage.isNull(i))
                note = jsonMessage.getString(i);
            i++;
            setPhase(jsonMessage.getInt(i));//Phase
            i++;
            gameType = jsonMessage.getInt(i);//TotalPlayer
            // optLong falls back to 0 when these trailing slots are absent or not numeric.
            minBet = jsonMessage.optLong(i + 1, 0);
            maxBet = jsonMessage.optLong(i + 2, 0);
        } catch (JSONException ex) {
            // This constructor also sends the message through Logger; the byte overload only
            // prints the trace.
            ex.printStackTrace();
            Logger.log(getClass().getName(), "Error:" + ex.getMessage());
        }
    }
    
    /**
     * Same layout with userData at index 6: players, bets, note, phase and gameType move to 7
     * through 11, and min and max bet to 12 and 13.
     */
    public TableStateData(JSONArray jsonMessage, byte playerType) {
        int i = 0;
        try {
            active = (jsonMessage.getInt(i) == 1);
            i++;
            ProgressView.setDuration(jsonMessage.getInt(i));
            i++;
            pot = jsonMessage.getLong(i);
            // the table's stake, read as tableMoney
            tableMoney = pot;
            i++;
            timeLeft = jsonMessage.getLong(i);
            i++;
            roundId = jsonMessage.getLong(i);
            i++;
            dealerMoney = jsonMessage.getLong(i);
            i++;
            // Read before the players, so a malformed userData array stops parsing before any
            // player is read.
            userData = new BaseGameData(jsonMessage.getJSONArray(i));
            i++;
            players = new SeatPlayerData[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new SeatPlayerData(jsonMessage.getJSONArray(i).getJSONArray(j));
            }
            i++;
            bets = new long[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < bets.length; j++) {
                bets[j] = jsonMessage.getJSONArray(i).getLong(j);
            }
            i++;
            if (!jsonMessage.isNull(i))
                note = jsonMessage.getString(i);
            i++;
            setPhase(jsonMessage.getInt(i));//Phase
            i++;
            gameType = jsonMessage.getInt(i);//TotalPlayer
            minBet = jsonMessage.optLong(i + 1, 0);
            maxBet = jsonMessage.optLong(i + 2, 0);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
