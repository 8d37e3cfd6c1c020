package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;

final class ChipPlaceTask implements Runnable {

    @Override
    public final void run() {
        ((GameChipControllerBaCayGa) activity.chipController).placeChip(money, activity.seats.get(seatId));
    }

    final BaCayGaActivity activity;
    final long money;
    final String seatId;

    ChipPlaceTask(BaCayGaActivity bacaygaactivity, long l, String s) {
        activity = bacaygaactivity;
        money = l;
        seatId = s;
    }
}
