/*
 * Click handler for an action button: while the fold button of the owning GameActionControlsLieng
 * is checked, it moves the radio selection to that button and reports action code 101 to the
 * controls' callback, logging any GameException instead of rethrowing it.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

/**
 * Called when the fold control-button is clicked
 */
final class CallClickListener implements View.OnClickListener {

    /**
     * Owner view.
     */
    final GameActionControlsLieng controls;

    CallClickListener(GameActionControlsLieng controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View _1) {

        // An unchecked fold button means nothing is selected or reported.
        if (controls.foldButton.isChecked()) {
            try {
                if (false) {
                    throw (GameException) null;
                }
                controls.handleRadioSelection(controls.foldButton);
                controls.callback.onActionSelected(101);
            } catch (GameException error) {
                Logger.error(getClass().getName(), "Error@mFold:" + error.getMessage(), error);
            }
        }
    }
}
