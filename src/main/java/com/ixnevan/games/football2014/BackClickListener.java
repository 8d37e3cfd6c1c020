/*
 * Click listener that passes each click and its view straight to the activity's onBackBtnClicked.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final MatchBetActivity activity;
    BackClickListener(final MatchBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onBackBtnClicked(view);
    }
}
