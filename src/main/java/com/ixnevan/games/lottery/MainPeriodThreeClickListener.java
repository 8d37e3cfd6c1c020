/*
 * Click handler that calls the main activity's static selectArea with area 3, for which
 * MainResultRenderer shows all nine rows.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainPeriodThreeClickListener
    implements View.OnClickListener
{

    MainPeriodThreeClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LotteryMainActivity.selectArea(activity, 3);
    }

    final LotteryMainActivity activity;
}
