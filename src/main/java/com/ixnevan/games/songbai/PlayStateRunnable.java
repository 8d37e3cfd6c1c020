/*
 * Posted by CardPlayListener after a failed play by the user who is the previous seat; it sets the
 * controls to state 4.
 */
package com.ixnevan.games.songbai;

final class PlayStateRunnable implements Runnable {
    final CardPlayListener owner;

    PlayStateRunnable(CardPlayListener cardPlayListener) {
        this.owner = cardPlayListener;
    }

    @Override
    public final void run() {
        this.owner.owner.activity.actionControls.setState(4);
    }
}
