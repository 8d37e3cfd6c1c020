/*
 * Switches FootballActivity to the tab index fixed at construction, first logging that index and
 * the number of loaded tab groups.
 */
package com.ixnevan.games.football2014;

import android.view.View;

import com.ixnevan.utils.Logger;

final class FootballTabClickListener implements View.OnClickListener {
    final int tabIndex;
    final FootballActivity activity;

    FootballTabClickListener(final FootballActivity activity, final int tag) {
        this.activity = activity;
        this.tabIndex = tag;
    }

    public final void onClick(final View v) {
        Logger.debug("FootballActivity", "tag click: " + tabIndex + ", " + activity.tournamentGroups.size());
        // Clicking the tab already shown is a no-op, so selectTab is never rerun for it.
        if (tabIndex != activity.currentTab) {
            activity.selectTab(tabIndex);
        }
    }
}
