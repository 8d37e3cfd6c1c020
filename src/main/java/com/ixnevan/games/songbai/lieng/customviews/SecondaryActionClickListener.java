/*
 * Click handler that selects foldButton in the controls' radio group and sends action 101 with
 * amount 0 to the callback, without checking the button's state.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

/**
 * Called when the secondary action control-button is clicked
 */
final class SecondaryActionClickListener implements View.OnClickListener {

    /**
     * Owner view
     */
    final GameActionControlsLieng controls;

    SecondaryActionClickListener(GameActionControlsLieng controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View _1) {
        controls.handleRadioSelection((View) controls.foldButton);
        controls.callback.onAction(101, 0);
    }
}
