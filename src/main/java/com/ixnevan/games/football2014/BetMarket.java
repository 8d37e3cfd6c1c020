/*
 * Bet market built from one JSON object: its id, name and minimum bet, plus one BetRatio per entry
 * of its ratio array. A missing key throws JSONException.
 */
package com.ixnevan.games.football2014;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BetMarket
{
    public String betId;
    public long minBet;
    public String name;
    public BetRatio[] ratios;
    
    public BetMarket(final JSONObject jsonObject) throws JSONException {
        this.betId = jsonObject.getString("id");
        this.name = jsonObject.getString("name");
        final JSONArray jsonArray = jsonObject.getJSONArray("ratio");
        this.ratios = new BetRatio[jsonArray.length()];
        for (int i = 0; i < this.ratios.length; ++i) {
            this.ratios[i] = new BetRatio(jsonArray.getJSONObject(i));
        }
        this.minBet = jsonObject.getLong("minbet");
        // For this id the first two ratios get choice keys "a" and "b", so at least two ratios are
        // needed or the indexing throws; other markets keep the default "a".
        if (this.betId.equals("CUOCCHAP")) {
            this.ratios[0].choiceKey = "a";
            this.ratios[1].choiceKey = "b";
        }
    }
}
