/*
 * Click handler for mineTab in the statistic activity: it calls the static loadMyTransactions,
 * then gives mineTab the focus background and bold text and sets othersTab to normal.
 */
package com.ixnevan.games.lottery;

import android.view.View;

import com.ixnevan.ui.R;

final class StatisticSecondTabClickListener
    implements View.OnClickListener
{

    StatisticSecondTabClickListener(LotteryStatisticActivity lotterystatisticactivity)
    {
        activity = lotterystatisticactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Loading starts before the tab styling, the reverse of the first tab's handler.
        LotteryStatisticActivity.loadMyTransactions(activity);
        activity.mineTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
        // Clearing the other tab's background keeps only one tab highlighted.
        activity.othersTab.setBackgroundDrawable(null);
        activity.mineTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
        activity.othersTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
    }

    final LotteryStatisticActivity activity;
}
