/*
 * Runnable that removes the TextView held by a TextViewRemoveListener from that same listener's
 * seat, reading both through the host reference.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

final class RemoveViewTask implements Runnable {
    final TextViewRemoveListener host;

    RemoveViewTask(TextViewRemoveListener textViewRemoveListener) {
        this.host = textViewRemoveListener;
    }

    @Override
    public final void run() {
        this.host.seat.removeView(this.host.view);
    }
}
