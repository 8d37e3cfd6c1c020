/*
 * Handles the largest "minus" bet button. It sends action 0 with betMultipliers[2] times
 * currentBet, which is 500 for a current bet of 100.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class Minus20ClickListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    Minus20ClickListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }
    @Override
    public final void onClick(View v) {
        // The button is disabled at once, so repeat taps do nothing until its state is set again.
        controls.minus20Button.setEnabled(false);
        controls.callback.onAction(0, controls.betMultipliers[2] * controls.currentBet);
    }
}
