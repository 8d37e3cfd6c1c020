/*
 * Forwards a tap on the attached view to the controls' callback as action code 17 with a value of
 * zero, with no other data.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.View;

final class GameActionClickListener implements View.OnClickListener {
    final GameActionControlsPoker3Cards controls;

    GameActionClickListener(GameActionControlsPoker3Cards gameActionControlsSongBac) {
        this.controls = gameActionControlsSongBac;
    }

    @Override
    public final void onClick(View view) {
        this.controls.callback.onAction(17, 0L);
    }
}
