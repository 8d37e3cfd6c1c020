/*
 * Refreshes the input buttons from the current user's money, the total player count and the total
 * banker bets. It then re-applies the activity's current phase, in that order.
 */
package com.ixnevan.games.songbac;

final class PhaseRefreshTask implements Runnable {

    final Poker3CardsActivity activity;

    PhaseRefreshTask(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.actionControls.updateInputButtons(true, activity.app.getCurrentUser().money,
                activity.actionControls.getTotalPlayerCount(),
                activity.actionControls.getTotalBankerBets());
        activity.applyPhase(activity.phase);
    }
}
