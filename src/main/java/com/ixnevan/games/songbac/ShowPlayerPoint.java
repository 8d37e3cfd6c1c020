package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.ui.R;

final class ShowPlayerPoint implements Runnable {
    final PlayerCardsCallback callback;

    ShowPlayerPoint(PlayerCardsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ((GameCardControllerBaccarat) this.callback.owner.activity.cardController).showPoint(true, String.format(this.callback.owner.activity.getString(R.string.baccarat_point), new Object[]{Integer.valueOf(this.callback.owner.activity.playerPoints % 10)}), this.callback.owner.activity.animationsEnabled, 1000);
    }
}
