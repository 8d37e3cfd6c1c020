/*
 * Posted by CardPlayListener on a failed play when, at that moment, the current user was not the
 * previous seat. Run shows the text, then sets state 4 only if that check passes now.
 */
package com.ixnevan.games.songbai;

final class PlayErrorRunnable implements Runnable {
    final CardPlayListener owner;
    final String text;

    PlayErrorRunnable(CardPlayListener cardPlayListener, String text) {
        this.owner = cardPlayListener;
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
