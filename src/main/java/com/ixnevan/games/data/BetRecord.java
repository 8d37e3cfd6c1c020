/*
 * Holds one bet entry: a label, a payout ratio, the total staked and the user's own stake. It is
 * built either from values or from a four-element JSON array read by position.
 */
package com.ixnevan.games.data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

public final class BetRecord implements Serializable {
    public String label;
    public float ratio;
    public long total;
    public long userBet;

    public BetRecord(String label, float ratio, long total, long userBet) {
        this.label = label;
        this.ratio = ratio;
        this.total = total;
        this.userBet = userBet;
    }

    /**
     * Reads indexes 0 to 3 in order. A short or mistyped array throws JSONException straight to
     * the caller, because nothing here catches it.
     */
    public BetRecord(JSONArray data) throws JSONException {
        int i = 0;
        label = data.getString(i);
        i++;
        ratio = (float) data.getDouble(i);
        i++;
        total = data.getLong(i);
        i++;
        userBet = data.getLong(i);
    }
}
