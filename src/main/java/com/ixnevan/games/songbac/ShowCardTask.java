/*
 * Hands the dice values and the target at index to the activity's static rollDice; index must lie
 * within targets, or the array access throws.
 */
package com.ixnevan.games.songbac;

final class ShowCardTask implements Runnable {
    final Poker3CardsActivity activity;
    final int[] values;
    final int[] targets;
    final int index;

    ShowCardTask(Poker3CardsActivity poker3CardsActivity, int[] iArr, int[] iArr2, int i) {
        activity = poker3CardsActivity;
        values = iArr;
        targets = iArr2;
        index = i;
    }

    @Override
    public final void run() {
        Poker3CardsActivity.rollDice(activity, activity.isActive, values, targets[index]);
    }
}
