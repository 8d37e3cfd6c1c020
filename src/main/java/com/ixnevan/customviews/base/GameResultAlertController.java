/*
 * An overlay for result alerts and cash-change labels. showAlert adds at most one fading-in image
 * per resource and position, tracked in alertViews by buildKey; clearAlerts fades every tracked
 * image out and forgets them at once. calculateAlertPosition gives subclasses a horizontally
 * centred spot level with a seat and kept on screen. showMoneyChange flashes an amount at a seat's
 * cash position.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BetMoney;
import com.ixnevan.customviews.SeatGeneral;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class GameResultAlertController extends RelativeLayout{
	public Handler handler = new Handler();
	protected Hashtable<String, ImageView> alertViews = new Hashtable<String, ImageView>();
	public abstract String getResultKey(int resultId);
	public GameResultAlertController(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public GameResultAlertController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameResultAlertController(Context context) {
		super(context);
	}

	/**
	 * Joins resultID, x and y with dashes; for example, buildKey(7, 10, 20) gives "7-10-20".
	 */
	public static String buildKey(int resultID, int x, int y){
		return (resultID + "-" + x + "-" + y);
	}
	
	/**
	 * The table is emptied right away while the fades are still running, so showAlert can add a
	 * new image under the same key before the old one is removed.
	 */
	public final void clearAlerts(){
		Enumeration<ImageView> alertVies = alertViews.elements();
		while(alertVies.hasMoreElements()){
			final ImageView alert = alertVies.nextElement();
			AlphaAnimation mHideAlert = new AlphaAnimation(1, 0);
			mHideAlert.setDuration(300);
			mHideAlert.setAnimationListener(new RemoveAfterAnimationListener(this, alert));
			alert.startAnimation(mHideAlert);
		}
		alertViews.clear();
	}
	
	/**
	 * A repeat call with the same image and position does nothing while the first image is still
	 * tracked. The view is added as GONE and handed to FadeInAnimationListener with its 300 ms
	 * fade-in.
	 */
	protected void showAlert(int mAlertResource, int left, int top){
		String key = buildKey(mAlertResource, left, top);
		if(!alertViews.containsKey(key)){
			final ImageView alertView = new ImageView(getContext());
			LayoutParams alertParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			alertParams.setMargins(left, top, 0, 0);
			alertView.setLayoutParams(alertParams);
			alertView.setImageResource(mAlertResource);
			alertView.setVisibility(GONE);
			
			AlphaAnimation mShowAlert = new AlphaAnimation(0, 1);
			mShowAlert.setDuration(300);
			mShowAlert.setAnimationListener(new FadeInAnimationListener(this, alertView));
			
			AnimationSet animationSet = new AnimationSet(false);
			animationSet.addAnimation(mShowAlert);
			addView(alertView);
			alertView.startAnimation(animationSet);
			alertViews.put(key, alertView);
		}
	}
	
	public abstract void showResultAlert(int result, SeatGeneral seat, WindowManager windowManager);
	
	/**
	 * x centres the drawable's intrinsic width on the display. y starts at the seat's player y and
	 * is pulled up if the image would run past the bottom. Example: with height 800, player y 700
	 * and an image 150 high, remaining is -50, so y becomes 650.
	 */
	protected final int[] calculateAlertPosition(int alert, SeatGeneral seat, WindowManager windowManager){
		Drawable mAlert = getResources().getDrawable(alert);
		int width = mAlert.getIntrinsicWidth();
		int height = mAlert.getIntrinsicHeight();
		
		int[] position = new int[2];
		
		int maxWidth, maxHeight;
		Display display = windowManager.getDefaultDisplay();
		maxWidth = display.getWidth();
		maxHeight = display.getHeight();			
		position[0] = (maxWidth-width)/2;
		
		int[] playerPosition = seat.getPlayerScreenLocation();
		position[1] = playerPosition[1];

		
		int remainingHeight = maxHeight - playerPosition[1] - height;
		if (remainingHeight < 0){
			position[1] += remainingHeight;
		}
		
		return position;
	}
	
	/**
	 * The label fades in over 200 ms, holds, then fades out over 500 ms starting 3000 ms in. The
	 * listener sits on the fade-out part only, and AnimationSet(false) lets each part keep its own
	 * interpolator.
	 */
	public void showMoneyChange(long amount, SeatGeneral seat){
		final BetMoney moneyChangeView = new BetMoney(getContext());
		moneyChangeView.setAmount(amount);
		
		int[] seatCashLocation = seat.getCashScreenLocation();
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(seatCashLocation[0], seatCashLocation[1], 0, 0);
		moneyChangeView.setLayoutParams(params);
		
		AlphaAnimation makeVisible = new AlphaAnimation(0, 1);
		makeVisible.setDuration(200);
		
		AlphaAnimation makeInvisible = new AlphaAnimation(1, 0);
		makeInvisible.setDuration(500);
		makeInvisible.setStartOffset(3000);
		
		AnimationSet moneyAnimationSet = new AnimationSet(false);
		moneyAnimationSet.addAnimation(makeVisible);
		moneyAnimationSet.addAnimation(makeInvisible);
		makeInvisible.setAnimationListener(new SeatMoneyAnimationListener(this, seat, amount, moneyChangeView));
		
		addView(moneyChangeView);
		moneyChangeView.startAnimation(moneyAnimationSet);
	}
}
