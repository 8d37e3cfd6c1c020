/*
 * Holds the timing values and message of a starting round. When executed, it posts
 * NextPlayerRunnable to the activity's handler, so that step runs on the handler's thread
 * whichever thread calls execute.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.ActionCallback2;

final class RoundCallback implements ActionCallback2 {

    final StartGameRunnable owner;

    final long startTime;

    final boolean hasTimer;

    final long timerValue;

    final long endTime;

    final String message;

    /**
     * StartGameRunnable passes the packet's entry 7 as startTime and its entry 6 as endTime.
     */
    RoundCallback(final StartGameRunnable owner, final long startTime, final boolean hasTimer, final long timerValue, final long endTime, final String message) {
        this.owner = owner;
        this.startTime = startTime;
        this.hasTimer = hasTimer;
        this.timerValue = timerValue;
        this.endTime = endTime;
        this.message = message;
    }

    @Override
    public final void execute() {
        owner.activity.handler.post(new NextPlayerRunnable(this));
    }

}
