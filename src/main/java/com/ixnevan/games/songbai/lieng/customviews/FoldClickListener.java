/*
 * Click handler that, while the callButton of the owning controls is checked, moves the radio
 * selection to that button and reports action code 102 to the controls' callback; any
 * GameException is logged with the class name and not rethrown.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class FoldClickListener implements View.OnClickListener {

    /**
     * Owner view
     */
    final GameActionControlsLieng controls;

    FoldClickListener(GameActionControlsLieng controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View _1) {
        // A click that leaves the button unchecked sends nothing.
        if (controls.callButton.isChecked()) {
            try {
                if (false) {
                    throw (GameException) null;
                }
                controls.handleRadioSelection(controls.callButton);
                controls.callback.onActionSelected(102);
            } catch (GameException error) {
                Logger.error(getClass().getName(), "Error@mFold:" + error.getMessage(), error);
            }
        }
    }
}
