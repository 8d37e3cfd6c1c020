/*
 * On tap, selects betLevel3 through the controls' selectBetLevel. betLevel3 is the level that
 * splitBet tries first.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;

final class FourthBetClickListener implements View.OnClickListener {
    final GameActionControlsSongBac controls;

    FourthBetClickListener(GameActionControlsSongBac controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        this.controls.selectBetLevel(this.controls.betLevel3);
    }
}
