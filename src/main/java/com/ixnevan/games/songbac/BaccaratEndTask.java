/*
 * Ends a baccarat round on the UI side: it stops the activity's timer, locks the seats, clears the
 * dealt cards and puts the action controls into state 401.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.utils.GameException;

final class BaccaratEndTask implements Runnable {
    final BaccaratActivity activity;

    BaccaratEndTask(BaccaratActivity baccaratActivity) {
        activity = baccaratActivity;
    }

    @Override
    public final void run() {
        // All four steps share one try block, so a runtime failure in any of them skips the steps
        // after it and is only printed.
        try {
            activity.stopTimer();
            ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(false);
            ((GameCardControllerBaccarat) activity.cardController).clearCards();
            ((GameActionControlsBaccarat) activity.actionControls).setState(401);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
