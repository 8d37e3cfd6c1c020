/*
 * Shows the banker's point through the baccarat card controller, using bankerPoints modulo 10. For
 * example, 17 points shows as 7 and 20 shows as 0.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameCardControllerBaccarat;
import com.ixnevan.ui.R;

final class PointDisplayTask implements Runnable {
	
	final RefreshListener owner;

	PointDisplayTask(RefreshListener owner) {
		this.owner = owner;
	}
	public final void run() {
		((GameCardControllerBaccarat) owner.owner.activity
				.cardController).showPoint(false,
						String.format(
								owner.owner.activity.getString(
										R.string.baccarat_point),
										owner.owner.activity.bankerPoints % 10), owner.owner.activity
						.isActive, 1600);
	}

}
