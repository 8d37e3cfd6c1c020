/*
 * Two-step raise button. The first click opens the seek bar, set up between sliderValue and
 * sliderMax, and relabels the button as submit. The next click, with the bar shown, sends the
 * chosen amount and disables the button.
 */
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
            final long value = controls.seekBar.cashForProgress(controls.seekBar.getProgress());
            // Choosing the maximum sends code 103, and any smaller amount sends 104. For example,
            // with a sliderMax of 500, choosing 500 sends 103 and choosing 300 sends 104.
            if (value == controls.sliderMax) {
                controls.callback.onAction(103, value);
            } else {
                controls.callback.onAction(104, value);
            }
            controls.handleRadioSelection(controls.raiseButton);
            controls.raiseButton.setEnabled(false);
        } else {
            // With a zero maximum the bar is not opened; the logged message names the division by
            // zero that opening it would cause.
            if (controls.sliderMax == 0) {
                Logger.debug("GameActionControlsLieng_DUYNT", "Divide for zero");
                return;
            }
            // The minimum is set before updateForCash so that the bar's range is known when it is
            // sized to sliderMax.
            controls.seekBar.setMinChip(controls.sliderValue);
            controls.seekBar.updateForCash(controls.sliderMax);
            controls.seekBar.show();
            controls.raiseButton.setText(controls.getContext().getString(R.string.gamecontrol_lieng_submit));
        }
    }
}
