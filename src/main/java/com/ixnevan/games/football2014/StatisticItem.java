/*
 * Holds one statistics row parsed from JSON, with the title from "bet_info" and the info from
 * "bet_state".
 */
package com.ixnevan.games.football2014;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticItem {
    final StatisticActivity activity;
    public String title;
    public String info;

    public StatisticItem(final StatisticActivity activity, final JSONObject object) {
        this.activity = activity;
        this.title = "";
        this.info = "";
        // A JSONException is swallowed: if "bet_info" is missing, both fields keep their initial
        // values; if only "bet_state" is missing, the title is kept.
        try {
            this.title = object.getString("bet_info");
            this.info = object.getString("bet_state");
        } catch (JSONException ex) {}
    }

    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("title: " + this.title + "\n").append("info: " + this.info + "\n");
        return buffer.toString();
    }
}
