/*
 * Selects the second statistics tab, mirroring StatisticFirstTabListener: the focus background and
 * bold style move to the second tab, and the adapter is refilled with secondItems.
 */
package com.ixnevan.games.football2014;

import android.view.View;

import com.ixnevan.ui.R;

final class StatisticSecondTabListener implements View.OnClickListener {
    final StatisticActivity activity;

    StatisticSecondTabListener(final StatisticActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        this.activity.secondTabView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.football_header_focus_bg));
        this.activity.firstTabView.setBackgroundDrawable(null);
        this.activity.secondTabView.setTextAppearance(this.activity.getApplicationContext(), R.style.ixneVan_Football_Bet_boldText);
        this.activity.firstTabView.setTextAppearance(this.activity.getApplicationContext(), R.style.ixneVan_Football_Bet_normalText);

        // This is the same single adapter the first tab uses; clear then addAll replaces every
        // row, so switching tabs repeatedly never duplicates items.
        StatisticAdapter adapter = (StatisticAdapter) this.activity.listView.getAdapter();
        adapter.clear();
        adapter.addAll(this.activity.secondItems);
        adapter.notifyDataSetChanged();
    }
}
