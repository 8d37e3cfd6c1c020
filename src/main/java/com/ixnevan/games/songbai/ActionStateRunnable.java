/*
 * Posted by ActionRequestListener after a successful reply; it sets the action controls to state 4
 * on the handler thread.
 */
package com.ixnevan.games.songbai;

final class ActionStateRunnable implements Runnable {
    final ActionRequestListener owner;

    ActionStateRunnable(ActionRequestListener actionRequestListener) {
        this.owner = actionRequestListener;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.actionControls.setState(4);
    }
}
