/*
 * Turns a tap on the auto-play toggle into an action code for the callback. It reads the toggle's
 * state after the tap: 306 when checked, 307 when not.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.view.View;

final class ButtonStateClickListener implements View.OnClickListener {
    final GameActionControlsBaCay controls;

    ButtonStateClickListener(GameActionControlsBaCay controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        if (controls.autoPlayButton.isChecked())
            controls.callback.onActionSelected(306);
        else
            controls.callback.onActionSelected(307);
    }
}
