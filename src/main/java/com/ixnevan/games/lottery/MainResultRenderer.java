/*
 * Runnable that hides the loading indicator and fills the main activity's result layout with up to
 * nine rows from a district's result array, one LotteryMainResultItem for each JSON object.
 */
package com.ixnevan.games.lottery;

import android.widget.LinearLayout;

import com.ixnevan.games.lottery.customviews.LotteryMainResultItem;

import org.json.JSONException;
import org.json.JSONObject;

final class MainResultRenderer
    implements Runnable
{

    MainResultRenderer(LotteryMainActivity lotterymainactivity, LotteryDistrict lotterydistrict)
    {
        activity = lotterymainactivity;
        district = lotterydistrict;
    }

    @Override
    public final void run()
    {
        activity.setLoadingVisible(false);
        // results is null when the district JSON had no result array; in that case the old rows
        // stay on screen.
        if(district.results != null)
        {
            // Only the array's length is used, which fixes the loop at nine rows.
            final String items[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8"};
            // Old rows are removed first so that repeated renders do not stack up.
            activity.resultLayout.removeAllViews();
            for(int i = 0; i < items.length; i++)
            {
                try
                {
                    // Area 1 has no ninth result row
                    if(i == 8 && activity.selectedArea == 1) {
                        continue;
					}
                    // A shorter array throws JSONException here; that row is skipped and the loop
                    // continues, so missing rows are simply left out.
                    JSONObject jsonobject = district.results.getJSONObject(i);
                    final LotteryMainResultItem item = new LotteryMainResultItem(activity.getApplicationContext());
                    item.setData(jsonobject);
                    LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -2);
                    activity.resultLayout.addView(item, layoutparams);
                }
                catch(JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }

        }
    }

    final LotteryMainActivity activity;
    final LotteryDistrict district;
}
