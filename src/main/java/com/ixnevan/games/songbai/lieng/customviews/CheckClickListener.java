/*
 * Click handler that, while the callFoldButton of the owning controls is checked, moves the radio
 * selection to that button and sends action code 100 to the controls' callback, logging any
 * GameException instead of passing it on.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class CheckClickListener implements View.OnClickListener {

    final GameActionControlsLieng  controls;

    CheckClickListener(GameActionControlsLieng controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View _1) {
        // A click that leaves the button unchecked is ignored.
        if (controls.callFoldButton.isChecked()) {
            try {
                if (false) {
                    throw (GameException) null;
                }
                controls.handleRadioSelection(controls.callFoldButton);
                controls.callback.onActionSelected(100);
            } catch (GameException error) {
                Logger.error(getClass().getName(), "Error@mFold:" + error.getMessage(), error);
            }
        }
    }
}
