/*
 * On tap, selects betLevel2 through the controls' selectBetLevel. betLevel2 is the second level
 * that splitBet tries.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;

final class ThirdBetClickListener implements View.OnClickListener {
    final GameActionControlsSongBac controls;

    ThirdBetClickListener(GameActionControlsSongBac controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        this.controls.selectBetLevel(this.controls.betLevel2);
    }
}
