package com.ixnevan.games.songbai;

final class PhomResetTask implements Runnable {

    PhomResetTask(PhomActivity phomactivity)
    {
        super();
        activity = phomactivity;
    }

    @Override
    public final void run() {
        activity.board.setHighlighted(false);
        activity.actionControls.setMode(11);
    }

    final PhomActivity activity;
}
