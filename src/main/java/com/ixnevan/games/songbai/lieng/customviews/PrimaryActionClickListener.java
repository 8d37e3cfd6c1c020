/*
 * Click handler that selects callButton in the controls' radio group and sends action 102 with
 * amount 0 to the callback, whatever state the button is in.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

/**
 * Called when the primary action control-button is clicked
 */
final class PrimaryActionClickListener implements View.OnClickListener {

    /**
     * Owner View
     */
    final GameActionControlsLieng controls;

    PrimaryActionClickListener(GameActionControlsLieng controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View _1) {
        controls.handleRadioSelection((View) controls.callButton);
        controls.callback.onAction(102, 0);
    }
}
