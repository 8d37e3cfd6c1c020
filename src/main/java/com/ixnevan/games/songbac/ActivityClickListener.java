/*
 * Click handler that opens the player dialog of the Poker3Cards activity it was built with.
 */
package com.ixnevan.games.songbac;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

    final Poker3CardsActivity activity;

    ActivityClickListener(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPlayerDialog();
    }
}
