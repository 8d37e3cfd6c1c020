/*
 * Posted by TienlenActionHandler when showNextDeal returns true for action 7; it sets the controls
 * to state 4.
 */
package com.ixnevan.games.songbai;

final class StateRunnable implements Runnable {
    final TienlenActionHandler owner;

    StateRunnable(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void run() {
        this.owner.activity.actionControls.setState(4);
    }
}
