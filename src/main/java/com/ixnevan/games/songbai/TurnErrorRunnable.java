/*
 * Posted by TurnRequestListener after the action-6 request fails; it shows the text, then sets
 * state 4 only when the current user is the previous seat.
 */
package com.ixnevan.games.songbai;

final class TurnErrorRunnable implements Runnable {
    final TurnRequestListener owner;
    final String text;

    TurnErrorRunnable(TurnRequestListener turnRequestListener, String text) {
        this.owner = turnRequestListener;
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
