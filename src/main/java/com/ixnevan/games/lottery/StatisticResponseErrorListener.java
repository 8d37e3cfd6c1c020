/*
 * Network callback for transactions that passes data to showTransactions on success and, unlike
 * StatisticResponseListener, also shows the error text on a two-argument error.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class StatisticResponseErrorListener
    implements ResponseCallback
{

    StatisticResponseErrorListener(LotteryStatisticActivity lotterystatisticactivity)
    {
        activity = lotterystatisticactivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
        throws JSONException
    {
        // The indicator is hidden first, before the data lookup that may throw.
        activity.setLoadingVisible(false);
        activity.showTransactions(jsonobjectpacket.getJsonObject("data"));
    }

    @Override
    public final void onError(String s, int i)
    {
        activity.setLoadingVisible(false);
        activity.notifyMessage(s);
    }

    /**
     * This error form does nothing, so the loading indicator stays visible.
     */
    @Override
    public final void onError(String s, int i, String s1)
    {
    }

    final LotteryStatisticActivity activity;
}
