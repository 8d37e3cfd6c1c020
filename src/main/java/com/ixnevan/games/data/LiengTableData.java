/*
 * Builds a Lieng table state from a positional JSON array, filling inherited GameData fields in a
 * fixed order. As a side effect it pushes the phase duration into ProgressView. The two parsing
 * constructors share one layout, except that the byte overload reads a LiengMauPlayerInfo into
 * userData after dealerMoney and does not set code, so every later index shifts by one. Min and
 * max bet are optional trailing entries that default to 0.
 */
package com.ixnevan.games.data;

import com.ixnevan.customviews.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;

import com.ixnevan.utils.Logger;

public final class LiengTableData extends GameData {

    /**
     * No parsing and no ProgressView update; every inherited field keeps its default.
     */
    public LiengTableData() {
        
    }
    public LiengTableData(JSONArray jsonMessage) {
        int i = 0;
        try {
            // Result code and active flag share the first entry
            code = jsonMessage.getInt(i);
            active = (jsonMessage.getInt(i) == 1);
            i++;
            // ProgressView.setDuration is static, so the shared duration changes before the rest
            // of the array is read. It changes even if a later slot fails.
            ProgressView.setDuration(jsonMessage.getInt(i));
            i++;
            pot = jsonMessage.getLong(i);//Total pot
            // the table's stake, read as tableMoney
            tableMoney = pot;
            i++;
            timeLeft = jsonMessage.getLong(i);//Phase timeout
            i++;
            roundId = jsonMessage.getLong(i);//Round id
            i++;
            dealerMoney = jsonMessage.getLong(i);//Your money
            i++;
            // Each player is a plain PlayerData built from one inner array of index 6. The outer
            // array is fetched again on each pass.
            players = new PlayerData[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new PlayerData(jsonMessage.getJSONArray(i).getJSONArray(j));
            }//Players
            i++;
            bets = new long[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < bets.length; j++) {
                bets[j] = jsonMessage.getJSONArray(i).getLong(j);
            }//Bets
            i++;
            // A JSON null at index 8 leaves note unchanged instead of throwing.
            if(!jsonMessage.isNull(i)) {
                note = jsonMessage.getString(i);
            }
            i++;
            setPhase(jsonMessage.getInt(i));//Phase
            i++;
            message = jsonMessage.getString(i);//Message
            i++;
            gameType = jsonMessage.getInt(i);//TotalPlayer
            // optLong returns 0 when the slot is missing or not numeric, so arrays that end at
            // gameType still parse. For example, with gameType at index 11, min bet comes from 12
            // and max bet from 13.
            minBet = jsonMessage.optLong(i + 1, 0);
            maxBet = jsonMessage.optLong(i + 2, 0);
        } catch (JSONException ex) {
            // The error is only printed. Fields read before it keep their values and the rest stay
            // at their defaults.
            ex.printStackTrace();
        }
    }
    
    /**
     * Same layout plus userData at index 6: players move to 7, bets to 8, note to 9, phase to 10,
     * message to 11 and gameType to 12. code is not set here, and the whole array is logged first.
     */
    public LiengTableData(JSONArray jsonMessage, byte viewType) {
        int i=0;
        Logger.log("LiengMauTableData", jsonMessage.toString());
        try {
            active = (jsonMessage.getInt(i) == 1);
            i++;
            ProgressView.setDuration(jsonMessage.getInt(i));
            i++;
            pot = jsonMessage.getLong(i);
            tableMoney = pot;
            i++;
            timeLeft = jsonMessage.getLong(i);
            i++;
            roundId = jsonMessage.getLong(i);
            i++;
            dealerMoney = jsonMessage.getLong(i);
            i++;
            userData = new LiengMauPlayerInfo(jsonMessage.getJSONArray(i));
            i++;
            players = new PlayerData[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < players.length; j++) {
                players[j] = new PlayerData(jsonMessage.getJSONArray(i).getJSONArray(j));
            }
            i++;
            bets = new long[jsonMessage.getJSONArray(i).length()];
            for (int j = 0; j < bets.length; j++) {
                bets[j] = jsonMessage.getJSONArray(i).getLong(j);
            }
            i++;
            if(!jsonMessage.isNull(i)) {
                note = jsonMessage.getString(i);
            }
            i++;
            setPhase(jsonMessage.getInt(i));//Phase
            i++;
            message = jsonMessage.getString(i);//Message
            i++;
            gameType = jsonMessage.getInt(i);//TotalPlayer
            minBet = jsonMessage.optLong(i + 1, 0);
            maxBet = jsonMessage.optLong(i + 2, 0);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
