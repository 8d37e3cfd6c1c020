package com.ixnevan.games.songbai.lieng.customviews;

import android.view.View;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

/**
 * Called when the raise control-button is clicked
 */
final class RaiseClickListener implements View.OnClickListener {

    /**
     * Owner view
     */
    final GameActionControlsLieng controls;

    RaiseClickListener(GameActionControlsLieng controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View _1) {

        /*
         * Raise
         * Dem tien tren seekbar display len control Panel
         */
        if (controls.seekBar.isShown()) {
            final long value = controls.seekBar.getValue(controls.seekBar.getProgress());
            if (value == controls.sliderMax) {
                controls.callback.onBetAction(103, value);
            } else {
                controls.callback.onBetAction(104, value);
            }
            controls.handleRadioSelection(controls.raiseButton);
            controls.raiseButton.setEnabled(false);
        } else {
            if (controls.sliderMax == 0) {
                Logger.debug("GameActionControlsLieng_DUYNT", "Divide for zero");
                return;
            }
            controls.seekBar.setValue(controls.sliderValue);
            controls.seekBar.setMax(controls.sliderMax);
            controls.seekBar.show();
            controls.raiseButton.setLabel(controls.getContext().getString(R.string.gamecontrol_lieng_submit));
        }
    }
}
