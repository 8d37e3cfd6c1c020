/*
 * Click handler that sets the main activity's view mode to 4 through the static switchViewMode and
 * keeps no state of its own.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainFourthTypeClickListener
    implements View.OnClickListener
{

    MainFourthTypeClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LotteryMainActivity.switchViewMode(activity, 4);
    }

    final LotteryMainActivity activity;
}
