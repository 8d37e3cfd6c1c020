/*
 * On tap, disables the dealer button so it cannot be pressed twice, then reports action 105 with a
 * zero amount to the controls' callback.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;

final class CancelBetClickListener implements View.OnClickListener {
    final GameActionControlsSongBac controls;

    CancelBetClickListener(GameActionControlsSongBac controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        this.controls.dealerButton.setEnabled(false);
        this.controls.callback.onAction(105, 0L);
    }
}
