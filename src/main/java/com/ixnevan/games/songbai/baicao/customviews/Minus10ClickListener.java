/*
 * Handles the middle "minus" bet button. It sends action 0 with betMultipliers[1] times
 * currentBet, which is 200 for a current bet of 100.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class Minus10ClickListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    Minus10ClickListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        // The button is disabled at once, so repeat taps do nothing until its state is set again.
        controls.minus10Button.setEnabled(false);
        controls.callback.onAction(0, controls.betMultipliers[1] * controls.currentBet);
    }
}
