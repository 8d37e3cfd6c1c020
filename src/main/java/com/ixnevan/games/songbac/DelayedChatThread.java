/*
 * Waits up to 500 ms on the shared channel monitor, then posts ShowChatRunnable to the activity's
 * handler to show the bet chat prompt.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.BaseActivity;

final class DelayedChatThread extends Thread {
    final RoundStartRunnable owner;

    DelayedChatThread(RoundStartRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (BaseActivity.channel) {
            try {
                // A notify on channel or an interrupt ends the wait early. The interrupt is
                // swallowed and the chat is posted either way.
                BaseActivity.channel.wait(500);
            } catch (InterruptedException e) {
            }
        }
        owner.activity.handler.post(new ShowChatRunnable(this));
    }
}
