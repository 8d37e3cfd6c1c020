/*
 * Runs on the handler after RoundCallback fires: it disables card input, starts chip collection
 * with a MauCallback, logs the next player and shows the round's message.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.liengmau.customviews.GameChipControlsLiengMau;
import com.ixnevan.utils.Logger;

final class NextPlayerRunnable implements Runnable {

    final RoundCallback callback;

    NextPlayerRunnable(final RoundCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.owner.activity.cardController.setEnabled(false);
        ((GameChipControlsLiengMau) callback.owner.activity.chipController).collectChips(new MauCallback(this), callback.owner.activity.isActive);

        Logger.log("LiengMauTayActivity", "Next player : " + callback.owner.activity.nextPlayer.toString());
        Logger.log("LiengMauTayActivity", "current user" + callback.owner.activity.app.getCurrentUser().name);

        callback.owner.activity.showNotice(callback.message);
        // notify wakes at most one thread waiting on activity.lock, letting it resume before its
        // timeout. The monitor must be held to call it, hence the synchronized block.
        synchronized (callback.owner.activity.lock) {
            callback.owner.activity.lock.notify();
        }
    }
}
