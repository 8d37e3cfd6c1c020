/*
 * Writes both final points to the card view and then shows the round outcome. Each running total
 * is reduced modulo 10 before formatting, so player 13 and banker 17 show as 3 and 7. The result
 * code goes unchanged to showRoundResult.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.ui.R;

final class ShowPointsRunnable implements Runnable {
    final BaccaratActivity activity;
    final int resultCode;

    ShowPointsRunnable(BaccaratActivity baccaratActivity, int i) {
        this.activity = baccaratActivity;
        this.resultCode = i;
    }

    @Override
    public final void run() {
        ((GameCardControllerBaccarat) this.activity.cardController).setPlayerPoint(String.format(this.activity.getString(R.string.baccarat_point), new Object[]{Integer.valueOf(this.activity.playerPoints % 10)}));
        ((GameCardControllerBaccarat) this.activity.cardController).setBankerPoint(String.format(this.activity.getString(R.string.baccarat_point), new Object[]{Integer.valueOf(this.activity.bankerPoints % 10)}));
        this.activity.showRoundResult(this.resultCode);
    }
}
