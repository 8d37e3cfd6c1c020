/*
 * Holds one tournament parsed from JSON together with the MatchInfo entries from its "detail"
 * array, kept in array order.
 */
package com.ixnevan.games.football2014;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TournamentGroup {
    public String tournamentId;
    public String tournamentName;
    public int matchCount;
    public MatchInfo[] matches;

    public TournamentGroup(final JSONObject object) throws JSONException {
        this.tournamentId = object.getString("id_giaidau");
        this.tournamentName = object.getString("name");
        // matchCount is read from "num" on its own; the length of the "detail" array sizes the
        // matches array, and the adapter counts from that.
        this.matchCount = object.getInt("num");
        final JSONArray array = object.getJSONArray("detail");
        this.matches = new MatchInfo[array.length()];
        for (int i = 0; i < this.matches.length; ++i) {
            this.matches[i] = new MatchInfo(array.getJSONObject(i));
        }
    }
}
