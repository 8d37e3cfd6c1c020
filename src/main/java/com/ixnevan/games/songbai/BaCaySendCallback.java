/*
 * Listener for the hidden-card send started by SendCardRunnable2. On each message it passes that
 * message, the runnable's card callback and its dealt flag to dealCardToSeat.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;

final class BaCaySendCallback implements MessageListener {
    final SendCardRunnable2 owner;

    BaCaySendCallback(SendCardRunnable2 sendCardRunnable) {
        this.owner = sendCardRunnable;
    }

    @Override
    public void onMessage(String message) {
        this.owner.activity.dealCardToSeat(message, this.owner.card, this.owner.dealt);
    }
}
