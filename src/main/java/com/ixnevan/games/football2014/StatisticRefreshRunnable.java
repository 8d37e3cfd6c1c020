/*
 * Ends a statistics load by hiding the loading state and refilling the adapter with firstItems;
 * unlike StatisticFirstTabListener, it leaves the tab styling as it is.
 */
package com.ixnevan.games.football2014;

final class StatisticRefreshRunnable implements Runnable {
    final StatisticActivity activity;

    StatisticRefreshRunnable(final StatisticActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.setLoadingVisible(false);
        final StatisticAdapter adapter = (StatisticAdapter) this.activity.listView.getAdapter();
        adapter.clear();
        adapter.addAll(this.activity.firstItems);
        adapter.notifyDataSetChanged();
    }
}
