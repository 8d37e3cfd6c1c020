/*
 * Forwards the cuoc10 checkbox state after a tap: action 7 when it is now checked, 8 when
 * unchecked, both with a zero amount.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class Cuoc10ToggleListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    Cuoc10ToggleListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        if (controls.cuoc10Check.isChecked())
            controls.callback.onAction(7, 0l);
        else
            controls.callback.onAction(8, 0l);
    }
}
