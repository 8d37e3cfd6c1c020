/*
 * Settles one chip without animation: for the last chip it writes the running total into the pot
 * view and fires the completion listener, and for every chip it removes the chip from the owner.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;

final class ChipMoveRunnable implements Runnable {
	final boolean isLast;
	final long total;
	final OnCompleteListener listener;
	final ChipBetInfo chip;
	final GameChipControlsLiengMau owner;
	
	ChipMoveRunnable(final GameChipControlsLiengMau owner, final boolean isLast, final long total, final OnCompleteListener listener, final ChipBetInfo chip) {
		this.owner = owner;
		this.isLast = isLast;
		this.total = total;
		this.listener = listener;
		this.chip = chip;
	}
	
	@Override
	public final void run() {
		if (isLast) {
			owner.totalBetView.setAmount(total);
		}
		if (listener != null && isLast) { 
			listener.onComplete();
		}
		owner.removeChip(chip);	
	}
}
