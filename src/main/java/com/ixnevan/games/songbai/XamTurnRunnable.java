package com.ixnevan.games.songbai;

import com.ixnevan.utils.GameException;

final class XamTurnRunnable implements Runnable {
    final XamActivity activity;

    XamTurnRunnable(XamActivity xamActivity) {
        this.activity = xamActivity;
    }

    @Override
    public final void run() {
        try {
            if (this.activity.turnUserName.equals(this.activity.app.getCurrentUser().name)) {
                XamActivity.access$2600(this.activity);
            }
            this.activity.continueProcessing();
        } catch (GameException e) {
        }
    }
}
