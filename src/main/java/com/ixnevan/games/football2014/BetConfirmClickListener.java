/*
 * Click listener that starts bet confirmation through the static MatchBetActivity.confirmBet with
 * its stored activity; the clicked view is ignored.
 */
package com.ixnevan.games.football2014;

import android.view.View;

final class BetConfirmClickListener implements View.OnClickListener {
    final MatchBetActivity activity;
    BetConfirmClickListener(final MatchBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MatchBetActivity.confirmBet(this.activity);
    }
}
