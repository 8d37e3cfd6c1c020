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
        if (controls.callFoldButton.isActive()) {
            try {
                controls.handleRadioSelection(controls.callFoldButton);
                controls.callback.onAction(100);
            } catch (GameException error) {
                Logger.error(getClass().getName(), "Error@mFold:" + error.getMessage(), error);
            }
        }
    }
}
