/*
 * Builds a table snapshot whose players are PlayerInfoV2 entries, read from a positional array
 * with a running index. The single-argument constructor includes a BaseGameData for userData after
 * dealerMoney. The byte overload omits it, so its players, bets, note, phase, message and game
 * type each sit one slot earlier. Both push the phase duration into ProgressView and log parse
 * errors without rethrowing.
 */
package com.ixnevan.games.data;

import com.ixnevan.customviews.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

public final class TableDataV2 extends GameData {
    /**
     * Layout: 0 status, 1 duration, 2 pot, 3 time left, 4 round id, 5 dealer money, 6 user data, 7
     * players, 8 bets, 9 note, 10 phase, 11 message, 12 game type.
     */
    public TableDataV2(JSONArray jsonMessage) {
        int i=0;
        try {
            active = (jsonMessage.getInt(i) == 1);
            i++;
            // Static call, so the shared progress duration changes as soon as this slot is read,
            // even if a later slot fails.
            ProgressView.setDuration(jsonMessage.getInt(i));
            i++;
            tableMoney = pot = jsonMessage.getLong(i);// the stake, read as tableMoney
            i++;
            timeLeft = jsonMessage.getLong(i);
            i++;
            roundId = jsonMessage.getLong(i);
            i++;
            dealerMoney = jsonMessage.getLong(i);
            i++;
            userData = new BaseGameData( jsonMessage.getJSONArray(i));
            i++;
            players = new PlayerInfoV2[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < players.length; j++) {
                // Each PlayerInfoV2 catches its own errors, so one malformed player does not stop
                // the loop.
                players[j] = new PlayerInfoV2( jsonMessage.getJSONArray(i).getJSONArray(j));
            }
            i++;
            // bets takes its length from the array in this slot, not from gameType, which is read
            // later.
            bets = new long[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < bets.length; j++) {
                bets[j] = jsonMessage.getJSONArray(i).getLong(j);
            }
            i++;
            // A JSON null leaves note unchanged; any other value is read as a string.
            if(jsonMessage.isNull(i)==false)
                note = jsonMessage.getString(i);
            i++;
            setPhase(jsonMessage.getInt(i));//Phase
            i++;
            message = jsonMessage.getString(i);
            i++;
            gameType = jsonMessage.getInt(i);//TotalPlayer
        } catch (JSONException ex) {
            // Fields read before the error keep their values. minBet and maxBet are not set by
            // either constructor here.
            Logger.log("BaiCaoTableData", "Error:" + ex.getMessage(), ex);
        }
        
    }
    
    /**
     * Layout without userData: players at 6, bets 7, note 8, phase 9, message 10, game type 11.
     */
    public TableDataV2(JSONArray jsonMessage, byte code){
        int i=0;
        try {
            active = (jsonMessage.getInt(i) == 1);
            i++;
            ProgressView.setDuration(jsonMessage.getInt(i));
            i++;
            tableMoney = pot = jsonMessage.getLong(i);// the stake, read as tableMoney
            i++;
            timeLeft = jsonMessage.getLong(i);
            i++;
            roundId = jsonMessage.getLong(i);
            i++;
            dealerMoney = jsonMessage.getLong(i);
            i++;
            players = new PlayerInfoV2[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new PlayerInfoV2( jsonMessage.getJSONArray(i).getJSONArray(j));
            }
            i++;
            bets = new long[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < bets.length; j++) {
                bets[j] = jsonMessage.getJSONArray(i).getLong(j);
            }
            i++;
            if(jsonMessage.isNull(i)==false)
                note = jsonMessage.getString(i);
            i++;
            setPhase(jsonMessage.getInt(i));//Phase
            i++;
            message = jsonMessage.getString(i);
            i++;
            gameType = jsonMessage.getInt(i);//TotalPlayer
        } catch (JSONException ex) {
            Logger.log("BaiCaoTableData", "Error:" + ex.getMessage(), ex);
        }
    }
}
