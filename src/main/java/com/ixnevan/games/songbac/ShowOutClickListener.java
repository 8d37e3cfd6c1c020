/*
 * Click handler that opens the activity's player dialog; the clicked view itself is not used.
 */
package com.ixnevan.games.songbac;

import android.view.View;

final class ShowOutClickListener implements View.OnClickListener {
    final XocDiaActivity activity;

    ShowOutClickListener(XocDiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showPlayerDialog();
    }

}
