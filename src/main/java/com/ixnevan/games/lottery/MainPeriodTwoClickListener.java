/*
 * Click handler that selects area 2 on the main activity through the static selectArea and holds
 * no other state.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainPeriodTwoClickListener
    implements View.OnClickListener
{

    MainPeriodTwoClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LotteryMainActivity.selectArea(activity, 2);
    }

    final LotteryMainActivity activity;
}
