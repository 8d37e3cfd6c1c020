/*
 * Delayed step posted by DiceResultAnimListener. It starts dealing with the banker flag and slot
 * that listener holds.
 */
package com.ixnevan.games.songbac;

final class DiceResultDelayTask implements Runnable {

    final DiceResultAnimListener task;

    DiceResultDelayTask(DiceResultAnimListener task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.startDealing(
                task.banker,
                task.slot
        );
    }
}
