/*
 * Parses a round result into lists: past round ids, players as SimplePlayerData, BetRecord rows
 * and counts, plus a phase and a title. The one-argument constructor forwards with a zero byte, so
 * both paths share one layout.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;
import org.json.JSONException;

public final class TableResultData extends GameData {

    public int counts[];
    public String title;
    public long roundIds[];
    public BetRecord records[];

    public TableResultData(JSONArray jsonMessage) {
        this(jsonMessage, (byte) 0);
    }

    public TableResultData(JSONArray jsonMessage, byte cmd) {
        int i = 0;
        JSONArray dataArray;
        try {
            // The result code and active flag come from the same entry; active is true only when
            // the code is 1.
            code = jsonMessage.getInt(i);//Resultcode
            active = (jsonMessage.getInt(i) == 1);
            i++;
            roundId = jsonMessage.getLong(i);
            i++;
            dataArray = jsonMessage.getJSONArray(i);
            i++;
            roundIds = new long[dataArray.length()];
            for (int j = 0; j < roundIds.length; j++) {
                roundIds[j] = dataArray.getLong(j);
            }
            dataArray = jsonMessage.getJSONArray(i);
            i++;
            players = new SimplePlayerData[dataArray.length()];
            for (int j = 0; j < players.length; j++) {
                // A null seat in a player entry becomes -1 inside SimplePlayerData instead of
                // failing here.
                players[j] = new SimplePlayerData(dataArray.getJSONArray(j));
            }
            dataArray = jsonMessage.getJSONArray(i);
            i++;
            records = new BetRecord[dataArray.length()];
            for (int j = 0; j < records.length; j++) {
                records[j] = new BetRecord(dataArray.getJSONArray(j));
            }
            // The phase sits at index 5, between the bet records and the counts list.
            state = jsonMessage.getInt(i);
            i++;
            dataArray = jsonMessage.getJSONArray(i);
            i++;
            counts = new int[dataArray.length()];
            for (int j = 0; j < counts.length; j++) {
                counts[j] = dataArray.getInt(j);
            }
            title = jsonMessage.getString(i);
            // Fixed at 9 rather than read, and set only when every earlier read succeeds.
            gameType = 9;
        } catch (JSONException ex) {
            // A failure leaves later fields unset. For example, a bad bet record leaves records
            // allocated but partly null, and counts and title null.
            ex.printStackTrace();
        }
    }
}
