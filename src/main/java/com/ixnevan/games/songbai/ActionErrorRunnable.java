/*
 * Runs on the activity's handler after a failed request from ActionRequestListener: it shows the
 * error text, then sets the action controls to state 4 only when the previous seat id equals the
 * current user's name.
 */
package com.ixnevan.games.songbai;

final class ActionErrorRunnable implements Runnable {
    final ActionRequestListener owner;
    final String text;

    ActionErrorRunnable(ActionRequestListener actionRequestListener, String text) {
        this.owner = actionRequestListener;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.notifyMessage(this.text);
        if (this.owner.owner.activity.previousSeatId.equals(this.owner.owner.activity.app.getCurrentUser().name)) {
            this.owner.owner.activity.actionControls.setState(4);
        }
    }
}
