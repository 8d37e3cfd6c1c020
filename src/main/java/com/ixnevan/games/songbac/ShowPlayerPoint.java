/*
 * Shows the player's point on the card view, reaching the activity through the callback's
 * runnable. The running playerPoints total is taken modulo 10 and formatted with baccarat_point,
 * so a total of 15 shows as 5. It is passed with true, the activity's active flag and 1000.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.ui.R;

final class ShowPlayerPoint implements Runnable {
    final CardDoneCallback callback;

    ShowPlayerPoint(CardDoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((GameCardControllerBaccarat) this.callback.runnable.activity.cardController).showPoint(true, String.format(this.callback.runnable.activity.getString(R.string.baccarat_point), new Object[]{Integer.valueOf(this.callback.runnable.activity.playerPoints % 10)}), this.callback.runnable.activity.isActive, 1000);
    }
}
