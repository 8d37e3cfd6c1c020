/*
 * Runnable that rebuilds the statistic activity's adapter from a response's content array, adding
 * one StatisticItem for each entry.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.games.football.StatisticItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StatisticListRunnable
    implements Runnable
{

    StatisticListRunnable(LotteryStatisticActivity lotterystatisticactivity, JSONObject jsonobject)
    {
        activity = lotterystatisticactivity;
        response = jsonobject;
    }

    @Override
    public final void run()
    {
        try
        {
            // Cleared before parsing, so a missing content array leaves an empty list rather than
            // the old one.
            activity.adapter.clear();
            JSONArray jsonarray = response.getJSONArray("content");
            // A bad entry ends the loop through the exception; items already added stay in the
            // list.
            for(int i = 0; i < jsonarray.length(); i++)
            {
                StatisticItem statisticitem = new StatisticItem(jsonarray.getJSONObject(i));
                activity.adapter.add(statisticitem);
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // Outside the try block, so the list redraws even after a parse failure.
        activity.adapter.notifyDataSetChanged();
    }

    final LotteryStatisticActivity activity;
    final JSONObject response;
}
