/*
 * Makes the statistic screen's back button act as the system back key by calling onBackPressed.
 */
package com.ixnevan.games.football;

import android.view.View;

final class StatisticBackClickListener implements View.OnClickListener {
    final FootballStatisticActivity activity;

    StatisticBackClickListener(FootballStatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.onBackPressed();
    }
}
