/*
 * Posted by TienlenEventListener after a failed request; it sets the action controls to state 2 on
 * the handler thread.
 */
package com.ixnevan.games.songbai;

final class StateDelayPoster implements Runnable {
    final TienlenEventListener owner;

    StateDelayPoster(TienlenEventListener tienlenEventListener) {
        this.owner = tienlenEventListener;
    }

    @Override
    public final void run() {
        this.owner.activity.actionControls.setState(2);
    }
}
