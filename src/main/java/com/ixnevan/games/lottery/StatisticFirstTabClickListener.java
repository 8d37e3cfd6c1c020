/*
 * Click handler for othersTab in the statistic activity: it gives that tab the focus background
 * and bold text, sets mineTab to normal, then calls loadTransactions.
 */
package com.ixnevan.games.lottery;

import android.view.View;

import com.ixnevan.ui.R;

final class StatisticFirstTabClickListener
    implements View.OnClickListener
{

    StatisticFirstTabClickListener(LotteryStatisticActivity lotterystatisticactivity)
    {
        activity = lotterystatisticactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.othersTab.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
        // The other tab's background is cleared so only one tab shows the focus background.
        activity.mineTab.setBackgroundDrawable(null);
        activity.othersTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
        activity.mineTab.setTextAppearance(activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);
        // Called after the styling, the reverse of the second tab's handler, which loads first.
        activity.loadTransactions();
    }

    final LotteryStatisticActivity activity;
}
