/*
 * Drives a moving chip through its life. When the move starts, it posts the sender's cash update.
 * When the move ends, it runs the result runner and the caller's callback, parks the chip at the
 * target and fades it out for removal. The fields carry one transfer's seats, their precomputed
 * cash figures, the chip view and its layout params.
 */
package com.ixnevan.customviews.base;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BetMoney;
import com.ixnevan.customviews.SeatGeneral;

final class ChipGatherAnimationListener implements Animation.AnimationListener{
	final GameChipController controller;
	final SeatGeneral fromSeat;
	final SeatGeneral toSeat;
	final long fromAmount;
	final long toAmount;
	final OnResultListener callback;
	final RelativeLayout.LayoutParams params;
	final int[] targetPosition;
	final BetMoney money;

	ChipGatherAnimationListener(GameChipController controller, SeatGeneral fromSeat, SeatGeneral toSeat, long fromAmount, long toAmount, OnResultListener callback, RelativeLayout.LayoutParams params, int[] targetPosition, BetMoney money){
		this.controller = controller;
		this.fromSeat = fromSeat;
		this.toSeat = toSeat;
		this.fromAmount = fromAmount;
		this.toAmount = toAmount;
		this.callback = callback;
		this.params = params;
		this.targetPosition = targetPosition;
		this.money = money;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// the chips arrive before the caller's callback, as without the animation, so that its figure is the one that stays
		new ResultCallbackRunner(this).run();
		
		if (callback != null)callback.onResult();
		
		// A TranslateAnimation only moves the drawing, so the params are rewritten to the target
		// margins to keep the chip at the destination once the animation is gone; -1 is
		// RelativeLayout.TRUE.
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		params.setMargins( targetPosition[0], targetPosition[1], 0, 0);
		money.setLayoutParams(params);
		
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1f, 0f);
		fadeOutAnimation.setDuration(300);
		fadeOutAnimation.setAnimationListener(new RemoveViewAnimationListener(this));
		// The chip rests visibly at the target for 500 ms, then fades out over 300 ms.
		fadeOutAnimation.setStartOffset(500);
		
		money.startAnimation(fadeOutAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		controller.handler.post(new ChipArrivalTask(this));
	}
}
