/*
 * Posted by TienlenActionHandler for action 2 when not all seats are ready; it puts the action
 * controls in state 2.
 */
package com.ixnevan.games.songbai;

final class ActionPostRunnable implements Runnable {
    final TienlenActionHandler owner;

    ActionPostRunnable(TienlenActionHandler tienlenActionHandler) {
        this.owner = tienlenActionHandler;
    }

    @Override
    public final void run() {
        this.owner.activity.actionControls.setState(2);
    }
}
