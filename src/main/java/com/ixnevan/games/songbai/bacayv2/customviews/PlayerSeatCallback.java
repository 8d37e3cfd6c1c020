/*
 * Flip-end hook for cards added to the user's seat; it does nothing when a flip ends.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

final class PlayerSeatCallback implements com.ixnevan.customviews.game.FlipEndCallback {
    final PlayerSeat seat;

    PlayerSeatCallback(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public final void onFlipEnd() {
    }
}
