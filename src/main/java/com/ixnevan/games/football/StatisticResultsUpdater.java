/*
 * Adds each entry of the history reply's "res" array to the statistic adapter on the UI thread,
 * then refreshes the list.
 */
package com.ixnevan.games.football;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatisticResultsUpdater implements Runnable {
    final FootballStatisticActivity activity;
    final JSONObject json;

    StatisticResultsUpdater(FootballStatisticActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            // The adapter is never cleared here, so running this again appends the same history a
            // second time.
            JSONArray arr = json.getJSONArray("res");
            for (int i = 0; i < arr.length(); i++) {
                StatisticItem item = new StatisticItem(arr.getJSONObject(i));
                activity.statisticAdapter.add(item);
            }
        } catch (JSONException e) {
            // A parse error stops the loop, but the items already added stay and the refresh below
            // still runs.
            e.printStackTrace();
        }
        activity.statisticAdapter.notifyDataSetChanged();
    }}
