/*
 * Click handler that sets the main activity's view mode to 8 through the static switchViewMode and
 * keeps no state of its own.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainEighthTypeClickListener
    implements View.OnClickListener
{

    MainEighthTypeClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        LotteryMainActivity.switchViewMode(activity, 8);
    }

    final LotteryMainActivity activity;
}
