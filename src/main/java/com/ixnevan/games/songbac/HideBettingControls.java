/*
 * Closes betting. It hides the betting panel and the timer, then sets the action controls to state
 * 401. setState enables controls only for 402, so 401 leaves every slot and button disabled.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.utils.GameException;

final class HideBettingControls implements Runnable {
    final BaccaratActivity activity;

    HideBettingControls(BaccaratActivity baccaratActivity) {
        this.activity = baccaratActivity;
    }

    @Override
    public final void run() {
        try {
            // 8 is View.GONE, so both views also give up their layout space; runtime errors are
            // printed rather than passed on.
            this.activity.bettingPanel.setVisibility(8);
            this.activity.timer.setVisibility(8);
            ((GameActionControlsBaccarat) this.activity.actionControls).setState(401);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
