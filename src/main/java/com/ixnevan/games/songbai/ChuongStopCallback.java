/*
 * When the completion event fires, this sets the activity's total bet on the chip controller to
 * the owning ClearSeatsTask's timestamp value.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.utils.GameException;

final class ChuongStopCallback implements OnCompleteListener {
    final ClearSeatsTask owner;

    ChuongStopCallback(ClearSeatsTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        try {
            if (false) {
                throw (GameException) null;
            }
            // owner.timestamp is read when onComplete runs, not when this callback was built.
            owner.activity.chipController.setTotalBet(owner.timestamp);
            return;
        } catch (GameException gameexception) {
            gameexception.printStackTrace();
        }
    }
}
