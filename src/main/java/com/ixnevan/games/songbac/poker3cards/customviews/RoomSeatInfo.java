/*
 * Fills room state from a positional JSON array in the index order of the class comment. It writes
 * the inherited state, round, players and gameType along with its own fields. Each nested array
 * becomes a typed array: card sets via CardSetInfo, players via SimplePlayerData and bets via
 * BetRecord.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.data.SimplePlayerData;
import com.ixnevan.games.data.GameData;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *  <ul>
 *      <li>int: state (1 = ready)
 *      <li>long: timestamp
 *      <li>long[]: values
 *      <li>String: label
 *      <li>int: flagValue
 *      <li>int: round
 *      <li>{@link CardSetInfo}[]: cardSets
 *      <li>{@link SimplePlayerData}[]: tableId
 *      <li>{@link BetRecord}[]: entries
 *      <li>String: summary
 *  </ul>
 */
public final class RoomSeatInfo extends GameData {

    public boolean ready;
    public long timestamp;
    public long[] values;
    public String label = "";

    public int flagValue;
    public CardSetInfo[] cardSets;
    public BetRecord[] entries;
    public String summary;

    public RoomSeatInfo(JSONArray info) {
        this(info, (byte) 0);
    }

    /**
     * A JSONException is caught and printed, so parsing stops at the bad index. Fields read before
     * it keep their values, later ones stay at their defaults, and gameType is not set to 6.
     */
    public RoomSeatInfo(JSONArray info, byte mode) {
        try {
            this.state = info.getInt(0);
            // Element 0 is kept both raw as state and as the ready flag, which is true only for 1.
            this.ready = info.getInt(0) == 1;
            this.timestamp = info.getLong(1);
            JSONArray tmpArr = info.getJSONArray(2);
            this.values = new long[tmpArr.length()];
            for (int i = 0; i < this.values.length; i++) {
                this.values[i] = tmpArr.getLong(i);
            }
            this.label = info.getString(3);
            this.flagValue = info.getInt(4);
            this.round = info.getInt(5);
            tmpArr = info.getJSONArray(6);
            this.cardSets = new CardSetInfo[tmpArr.length()];
            for (int i = 0; i < this.cardSets.length; i++) {
                this.cardSets[i] = new CardSetInfo(tmpArr.getJSONArray(i));
            }
            JSONArray someInfo = info.getJSONArray(7);
            this.players = new SimplePlayerData[someInfo.length()];
            for (int i = 0; i < this.players.length; i++) {
                this.players[i] = new SimplePlayerData(someInfo.getJSONArray(i));
            }
            JSONArray betInfos = info.getJSONArray(8);
            this.entries = new BetRecord[betInfos.length()];
            for (int i = 0; i < this.entries.length; i++) {
                JSONArray aBet = betInfos.getJSONArray(i);
                // Each bet entry is read as [string, long, long], and the float passed between
                // them is always 1.0.
                this.entries[i] = new BetRecord(aBet.getString(0), 1.0F, aBet.getLong(1), aBet.getLong(2));
            }
            this.summary = info.getString(9);
            this.gameType = 6;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
