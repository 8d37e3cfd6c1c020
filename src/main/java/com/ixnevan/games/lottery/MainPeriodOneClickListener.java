/*
 * Click handler that selects area 1 on the main activity through the static selectArea; the two
 * sibling handlers pass 2 and 3.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainPeriodOneClickListener
    implements View.OnClickListener
{

    MainPeriodOneClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LotteryMainActivity.selectArea(activity, 1);
    }

    final LotteryMainActivity activity;
}
