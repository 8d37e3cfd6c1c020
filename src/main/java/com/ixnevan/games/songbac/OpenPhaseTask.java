/*
 * Switches the Poker3Cards table into the open phase: it sets the timer, schedules the open-card
 * prompt, puts the controls in state 4 when asked, enables the seats and records the phase name.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SongBacSeatHolderView;
import com.ixnevan.utils.GameException;

final class OpenPhaseTask implements Runnable {
    final Poker3CardsActivity activity;
    final int timerValue;
    final boolean enableActions;

    OpenPhaseTask(Poker3CardsActivity poker3CardsActivity, int i, boolean z) {
        activity = poker3CardsActivity;
        timerValue = i;
        enableActions = z;
    }

    @Override
    public final void run() {
        activity.setTimerValue(timerValue);
        // The prompt runs 500 ms later, after the phase below has already been set.
        activity.handler.postDelayed(new OpenCardPromptTask(this), 500);
        if (enableActions) {
            try {
                activity.actionControls.setState(4);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        ((SongBacSeatHolderView) activity.seatHolderView).setSeatsEnabled(true);
        activity.phase = "OPEN_PHASE";
    }
}
