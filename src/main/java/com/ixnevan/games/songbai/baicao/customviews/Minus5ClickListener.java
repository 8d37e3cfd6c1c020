/*
 * Handles the smallest "minus" bet button. It sends action 0 with betMultipliers[0] times
 * currentBet, which equals currentBet itself.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class Minus5ClickListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    Minus5ClickListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        // The button is disabled at once, so repeat taps do nothing until its state is set again.
        controls.minus5Button.setEnabled(false);
        controls.callback.onAction(0, controls.betMultipliers[0] * controls.currentBet);
    }
}
