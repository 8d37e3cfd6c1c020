/*
 * Queued by MessageCallback after an error; it sets the parent activity's action controls to state
 * 2.
 */
package com.ixnevan.games.songbai;

final class ResumeTurnRunnable implements Runnable {

    final MessageCallback parent;

    ResumeTurnRunnable(MessageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.actionControls.setState(2);
    }
}
