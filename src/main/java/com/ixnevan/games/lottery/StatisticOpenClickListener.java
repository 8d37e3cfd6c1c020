/*
 * Click handler on the main lottery screen that starts LotteryStatisticActivity with a plain
 * intent, using the application context and no extras.
 */
package com.ixnevan.games.lottery;

import android.content.Intent;
import android.view.View;

final class StatisticOpenClickListener
    implements View.OnClickListener
{

    StatisticOpenClickListener(LotteryMainActivity lotterymainactivity)
    {
        activity = lotterymainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(activity.getApplicationContext(), LotteryStatisticActivity.class));
    }

    final LotteryMainActivity activity;
}
