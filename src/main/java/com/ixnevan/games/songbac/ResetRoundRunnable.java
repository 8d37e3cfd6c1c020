package com.ixnevan.games.songbac;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.games.songbac.longho.customviews.GameCardControllerLongHo;

import java.util.Enumeration;

final class ResetRoundRunnable implements Runnable {
    final LongHoActivity activity;

    ResetRoundRunnable(LongHoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.resetTimer();
        this.activity.resetBets();
        this.activity.clearTable();
        ((GameActionControlsLongHo) this.activity.actionControls).hideAll();
        ((GameCardControllerLongHo) this.activity.cardController).clearCards();
        ((GameChipControllerSongBac) this.activity.chipController).clearChips();
        ((GameActionControlsLongHo) this.activity.actionControls).setDealerMode(false);
        if (this.activity.playerName.equals("cai_longho")) {
            ((GameActionControlsLongHo) this.activity.actionControls).setDealerMode(true);
        }
        Enumeration<SeatGeneral> it = this.activity.seats.elements();
        while (it.hasMoreElements()) {
            it.nextElement().reset();
        }
    }
}
