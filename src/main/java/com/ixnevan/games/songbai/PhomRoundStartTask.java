package com.ixnevan.games.songbai;

final class PhomRoundStartTask implements Runnable {

    PhomRoundStartTask(PhomActivity phomactivity)
    {
        super();
        activity = phomactivity;
    }

    @Override
    public final void run() {
        activity.board.setActive(true);
        activity.resultHelper.clear();
        if(activity.seats.containsKey(activity.app.getCurrentUser().name))
            activity.actionControls.setMode(-1);
    }

    final PhomActivity activity;
}
