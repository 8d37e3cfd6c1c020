package com.ixnevan.games.songbac;

/*
 * A player left the table (push 7): the seat goes and the seat holders are laid out again, on the main thread
 */
final class PlayerLeftRunnable implements Runnable {
    final LongHoActivity activity;
    final String playerName;

    PlayerLeftRunnable(LongHoActivity activity, String playerName) {
        this.activity = activity;
        this.playerName = playerName;
    }

    @Override
    public final void run() {
        // The seat is removed before the refresh; otherwise the layout would still place the
        // leaving player.
        activity.removeSeat(playerName);
        activity.refreshSeats();
    }
}
