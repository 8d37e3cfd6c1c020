/*
 * Handles the smallest "add" bet button. It sends action 1 with betMultipliers[0] times
 * currentBet, which equals currentBet itself.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class Add5ClickListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    Add5ClickListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        // The button is disabled at once, so repeat taps do nothing until its state is set again.
        controls.add5Button.setEnabled(false);
        controls.callback.onAction(1, controls.betMultipliers[0] * controls.currentBet);
    }
}
