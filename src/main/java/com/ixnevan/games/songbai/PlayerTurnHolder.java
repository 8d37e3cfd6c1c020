package com.ixnevan.games.songbai;

/**
 * Holds the discard waiting on a seat while the seat's turn runs out.
 */
final class PlayerTurnHolder {
    /**
     * The pending move; set once at construction and never replaced.
     */
    final ApplyMoveTask task;

    PlayerTurnHolder(ApplyMoveTask task) {
        this.task = task;
    }
}
