/*
 * Click handler that sends a tap to the main lottery activity's onBackPressed, like the system
 * back key.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class MainBackClickListener
    implements View.OnClickListener
{

    MainBackClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    final LotteryMainActivity activity;
}
