/*
 * Posted by GameListener after a pre-bet reply: it starts the LongHo betting phase, then enables
 * the reset button on the controls.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

final class ShowBetControlsTask implements Runnable {
    final GameListener listener;

    ShowBetControlsTask(GameListener gameListener) {
        listener = gameListener;
    }

    @Override
    public final void run() {
        listener.activity.startBettingPhase();
        ((GameActionControlsLongHo) listener.activity.actionControls).setResetEnabled(true);
    }
}
