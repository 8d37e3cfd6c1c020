/*
 * Network callback for a type list request. When error_code is 0, it opens the statistic view for
 * an area with more than one district and the results view otherwise; any other code shows the
 * server message.
 */
package com.ixnevan.games.lottery;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;
import org.json.JSONObject;

final class MainTypeListResponseListener
    implements ResponseCallback
{

    MainTypeListResponseListener(LotteryMainActivity lotterymainactivity, LotteryArea lotteryarea)
    {
        activity = lotterymainactivity;
        data = lotteryarea;
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
        throws JSONException
    {
        JSONObject content = jsonobjectpacket.getJsonObject("data").getJSONObject("content");
        // Both keys are read before the check, so a reply without msg throws even when error_code
        // is 0.
        int i = content.getInt("error_code");
        String s = content.getString("msg");
        if(i == 0)
        {
            // Example: two district names go to showStatisticArea; one or none go to
            // showResultsArea with the activity's mode unchanged.
            if(data.districtNames.length > 1)
            {
                activity.showStatisticArea(data);
            } else
            {
                activity.showResultsArea(data);
            }
        } else
        {
            activity.notifyMessage(s);
        }
    }

    /**
     * Both error forms do nothing, with no message and no indicator change.
     */
    @Override
    public final void onError(String s, int i)
    {
    }

    @Override
    public final void onError(String s, int i, String s1)
    {
    }

    final LotteryMainActivity activity;
    final LotteryArea data;
}
