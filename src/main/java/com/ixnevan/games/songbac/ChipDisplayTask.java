/*
 * Starts the animation that pays the given chips from the main seat to the dealer. Its
 * ChipAnimationDoneCallback notifies activity.lock when done, so a thread waiting there resumes
 * only after the animation.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;

import java.util.ArrayList;

final class ChipDisplayTask implements Runnable {
	
	final XocDiaActivity activity;
	final ArrayList chips;

	ChipDisplayTask(XocDiaActivity activity, ArrayList chips) {
		this.activity = activity;
		this.chips = chips;
	}
	public final void run() {
        ((GameChipControllerSongBac) activity.chipController)
                .payChipsToDealer(activity.mainSeat, chips,
                        new ChipAnimationDoneCallback(this), activity.isActive);
	}

}
