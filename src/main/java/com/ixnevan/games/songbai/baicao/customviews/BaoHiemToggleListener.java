/*
 * Forwards the insurance checkbox state after a tap: action 10 when it is now checked, 11 when
 * unchecked, both with a zero amount.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class BaoHiemToggleListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    BaoHiemToggleListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        if (controls.baoHiemCheck.isChecked())
            controls.callback.onAction(10, 0l);
        else
            controls.callback.onAction(11, 0l);
    }
}
