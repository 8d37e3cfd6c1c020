/*
 * Routes back clicks in MatchBetActivity to onBackBtnClicked, always passing the activity's
 * backButton rather than the view that was clicked.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class MatchBetBackListener implements View.OnClickListener {
    final MatchBetActivity activity;

    MatchBetBackListener(final MatchBetActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        activity.onBackBtnClicked(this.activity.backButton);
    }
}
