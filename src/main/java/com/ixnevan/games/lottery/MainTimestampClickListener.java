/*
 * Click handler that reloads results for the selected area using the current time from
 * System.currentTimeMillis instead of a picked date.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainTimestampClickListener
    implements View.OnClickListener
{

    MainTimestampClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.loadResults(activity.selectedArea, System.currentTimeMillis());
    }

    final LotteryMainActivity activity;
}
