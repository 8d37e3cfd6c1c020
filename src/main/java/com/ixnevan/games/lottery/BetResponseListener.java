/*
 * Network callback for a placed bet: on success it shows the server message, hides the loading
 * indicator and calls fetchConfig; a two-argument error only hides the indicator.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class BetResponseListener
    implements ResponseCallback
{

    BetResponseListener(LotteryBetActivity lotterybetactivity)
    {
        activity = lotterybetactivity;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
        throws JSONException
    {
        // Reads data.content.msg; if a key is missing, JSONException leaves onResponse before the
        // indicator is hidden.
        activity.notifyMessage(jsonobjectpacket.getJsonObject("data").getJSONObject("content").getString("msg"));
        activity.setLoadingVisible(false);
        activity.fetchConfig();
    }

    @Override
    public final void onError(String s, int i)
    {
        activity.setLoadingVisible(false);
    }

    /**
     * This error form does nothing, so the loading indicator stays as it was.
     */
    @Override
    public final void onError(String s, int i, String s1)
    {
    }

    final LotteryBetActivity activity;
}
