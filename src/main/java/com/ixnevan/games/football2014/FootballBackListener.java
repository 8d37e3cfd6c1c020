/*
 * Forwards clicks on the back button of FootballActivity to its onBackBtnClicked, passing the
 * clicked view along.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class FootballBackListener implements View.OnClickListener {
    final FootballActivity activity;

    FootballBackListener(final FootballActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        this.activity.onBackBtnClicked(v);
    }
}
