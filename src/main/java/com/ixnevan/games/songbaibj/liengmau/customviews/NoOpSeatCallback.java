/*
 * Flip-end callback tied to a seat whose onFlipEnd body is empty, so a finished card flip triggers
 * no further action.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import com.ixnevan.customviews.game.FlipEndCallback;

final class NoOpSeatCallback implements FlipEndCallback {
    final LiengMauTaySeat seat;

    NoOpSeatCallback(LiengMauTaySeat liengMauTaySeat) {
        this.seat = liengMauTaySeat;
    }

    @Override
    public final void onFlipEnd() {
    }
}
