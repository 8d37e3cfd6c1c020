/*
 * Waits for one chip's translate animation toward the pot to end, then posts a SeatRefreshTask
 * built from this listener to the owner's handler; the stored flag, total, completion listener and
 * chip are that task's inputs.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;

final class ChipAnimationListener implements Animation.AnimationListener {
	final boolean isLast;
	final long total;
	final OnCompleteListener listener;
	final ChipBetInfo chip;
	final GameChipControlsLiengMau owner;

	ChipAnimationListener(final GameChipControlsLiengMau owner, final boolean isLast, final long total, final OnCompleteListener listener, final ChipBetInfo chip) {
		this.owner = owner;
		this.isLast = isLast;
		this.total = total;
		this.listener = listener;
		this.chip = chip;
	}
	
	@Override
	public final void onAnimationEnd(Animation a) {
		// Posting defers the follow-up to a later message on the handler's queue instead of
		// running it inside the animation callback.
		owner.handler.post(new SeatRefreshTask(this));
	}

	@Override
	public final void onAnimationRepeat(Animation a) {
	}
	@Override
	public final void onAnimationStart(Animation a) {
	}
}
