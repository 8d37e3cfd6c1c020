/*
 * Animates chips from the main seat to each bet slot whose label is in the list. Each move uses
 * the slot's rectangle from slotRects and its amount from slotTotals.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;

import java.util.ArrayList;

final class ChipPlaceTask implements Runnable {
	
	final XocDiaActivity activity;
	final ArrayList list;

	ChipPlaceTask(XocDiaActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}
	public final void run() {
		// An empty list starts no move. Each label must have an Integer entry in slotTotals, or
		// the unboxing cast fails.
		for (int i = 0; i < list.size(); ++i) {
			// Only the last move gets a completion callback
			OnResultListener doneCallback = null;
			// With the list ["EVEN", "ODD"], only the ODD move receives the listener.
			if (i == list.size() - 1) {
				doneCallback = new ChipPlaceDoneCallback(this);
			}
			((GameChipControllerSongBac) activity.chipController)
					.moveChipsToSeat(
                            activity.mainSeat,
                            (Rect) activity.slotRects
                                    .get(list
                                            .get(i)),
                            (String) list.get(i),
                            ((Integer) activity.slotTotals
                                    .get(list
                                            .get(i)))
                                    .intValue(),
                            doneCallback,
                             activity.isActive);
		}
	}

}
