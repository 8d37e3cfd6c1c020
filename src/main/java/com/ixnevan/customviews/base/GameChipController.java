/*
 * The chip-moving layer moves a BetMoney chip from the pot total or from a seat to a seat's cash
 * position, and updates both seats' cash. Cash figures are computed before the animation. The
 * sender's figure is applied when the move starts, and ChipGatherAnimationListener parks and fades
 * the chip at the end. With sendMoney false, everything is applied at once and no chip is shown.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BetMoney;
import com.ixnevan.customviews.BetMoneyTotal;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public abstract class GameChipController extends RelativeLayout {
	public RelativeLayout chipWrapper;
	public BetMoneyTotal totalBetView;	
	public Handler handler = new Handler();
	
	public abstract void initDisplay(Display display);
	
	public GameChipController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout();
		findViews();
	}
	
	public GameChipController(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
		findViews();
	}
	
	protected void inflateLayout(){
		LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflator.inflate(R.layout.game_gather_chip, this);
	}
	
	private void findViews(){
		chipWrapper = (RelativeLayout) findViewById(R.id.gamegatherchip_wrapper);
		totalBetView = (BetMoneyTotal) findViewById(R.id.betmoney_center);
	}
	
	/**
	 * An amount of 0 does nothing, and -1 means the whole pot as currently shown. The pot display
	 * is reset to totalBetAmount before the chip leaves. Example: with the pot showing 500, amount
	 * -1 and totalBetAmount 0, a 500 chip is sent and the pot shows 0.
	 */
	public void sendChipToPlayer(SeatGeneral to, long amount, long totalBetAmount, OnResultListener listener, boolean sendMoney){
		if (amount == 0)return;
		
		if (to == null) {
			Logger.error("GameChipController_DUYNT", "sendChipToPlayer: to is null");
			return;
		}
		
		long _amount = amount == -1?totalBetView.getAmount():amount;
		totalBetView.setAmount(totalBetAmount);
		int[] fromLocation = new int[2];
		totalBetView.getLocationOnScreen(fromLocation);
		
		// from is null, so no seat is debited; only the receiving seat's figure grows.
		animateChipFromSeat(fromLocation, to.getCashScreenLocation(), _amount, null, to, listener, sendMoney);
	}
	
	public final void setTotalBet(long amount){
		totalBetView.setAmount(amount);
	}
	
	public final void sendMoney(SeatGeneral from, SeatGeneral to, long amount, OnResultListener listener, boolean sendMoney){
		if (from == null || to == null) {
			Logger.error("GameChipController_DUYNT", "sendMoney: from: " + (from == null) + " to: " + (to == null));
			return;
		}
		animateChipFromSeat(from.getCashScreenLocation(), to.getCashScreenLocation(), amount, from, to, listener, sendMoney);
	}
	
	protected final void animateChip(int[] fromLocation, int[] toLocation, long betAmount, SeatGeneral from, SeatGeneral to, long fromCash, long toCash, OnResultListener listener, boolean sendMoney){
		final BetMoney movingChip = new BetMoney(getContext());
		final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(fromLocation[0], fromLocation[1], 0, 0);
		movingChip.setLayoutParams(params);
		movingChip.setAmount(betAmount);
		
		if (!sendMoney){
			if (from != null)from.setCash(fromCash);
			if (to != null)to.setCash(toCash);
			if (listener != null)listener.onResult();
		}else {
			// The offsets are relative to the chip's start margins; for example, moving from (100,
			// 400) to (300, 50) translates by (200, -350).
			TranslateAnimation animation = new TranslateAnimation(0, toLocation[0]-fromLocation[0], 0, toLocation[1]-fromLocation[1]);
			animation.setDuration(getResources().getInteger(R.integer.GatherChipDuration));
			animation.setAnimationListener(new ChipGatherAnimationListener(this, 
					from, to, fromCash, toCash, listener, params, toLocation, movingChip));
			
			// The chip is added only on the animated path; the instant path creates it but never
			// shows it.
			chipWrapper.addView(movingChip);
			movingChip.startAnimation(animation);
		}
	}
	
	/**
	 * The sender's cash falls by the bet but never below 0, so 300 minus 500 gives 0. The
	 * receiver's cash rises by the full bet, so the two changes need not balance.
	 */
	protected final void animateChipFromSeat(int[] fromLocation, int[] toLocation, long betAmount, SeatGeneral from, SeatGeneral to, OnResultListener listener, boolean sendMoney){
		long fromCash = 0;
		long toCash = 0;
		
		if (from != null){
			fromCash = from.getCash() - betAmount;
			if (fromCash < 0)fromCash = 0;
		}
		
		if (to != null){
			toCash = to.getCash() + betAmount;
		}
		
		animateChip(fromLocation, toLocation, betAmount, from, to, fromCash, toCash, listener, sendMoney);
	}
	
	public final long getTotalBet(){
		return totalBetView != null?totalBetView.getAmount():0;
	}
}
