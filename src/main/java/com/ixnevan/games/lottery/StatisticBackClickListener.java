/*
 * Click handler that sends a tap to the statistic activity's onBackPressed, the same as the system
 * back key.
 */
package com.ixnevan.games.lottery;

import android.view.View;

final class StatisticBackClickListener
    implements View.OnClickListener
{

    StatisticBackClickListener(LotteryStatisticActivity lotterystatisticactivity)
    {
        activity = lotterystatisticactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.onBackPressed();
    }

    final LotteryStatisticActivity activity;
}
