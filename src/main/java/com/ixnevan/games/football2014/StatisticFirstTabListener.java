/*
 * Selects the first statistics tab: it gives that tab the focus background and bold style, resets
 * the second tab, and refills the list adapter with firstItems.
 */
package com.ixnevan.games.football2014;

import android.view.View;

import com.ixnevan.ui.R;

final class StatisticFirstTabListener implements View.OnClickListener {
    final StatisticActivity activity;

    StatisticFirstTabListener(final StatisticActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        this.activity.firstTabView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
        this.activity.secondTabView.setBackgroundDrawable(null);
        this.activity.firstTabView.setTextAppearance(this.activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
        this.activity.secondTabView.setTextAppearance(this.activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);

        // Contents are swapped inside the one adapter rather than replaced, so the list keeps its
        // adapter; the activity's list must already hold a StatisticAdapter or the cast fails.
        StatisticAdapter adapter = (StatisticAdapter) this.activity.listView.getAdapter();
        adapter.clear();
        adapter.addAll(this.activity.firstItems);
        adapter.notifyDataSetChanged();
    }
}
