package com.ixnevan.games.songbac;

final class PhaseRefreshTask implements Runnable {

    final Poker3CardsActivity activity;

    PhaseRefreshTask(Poker3CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.actionControls.refresh(true, activity.userHolder.getCurrentUser().balance,
                activity.actionControls.getMinBet(),
                activity.actionControls.getMaxBet());
        activity.applyPhase(activity.phase);
    }
}
