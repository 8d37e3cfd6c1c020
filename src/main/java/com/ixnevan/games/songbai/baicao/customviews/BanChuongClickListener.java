/*
 * Handles the sell-dealer button by sending action 9 with a zero amount to the callback.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.view.View;

final class BanChuongClickListener implements View.OnClickListener {
    final GameActionControlsBaiCao controls;

    BanChuongClickListener(GameActionControlsBaiCao controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        controls.callback.onAction(9, 0l);
    }
}
