/*
 * Result overlay for the Chuong table that shows only money changes: the result alert is empty and
 * result keys are null. showMoneyChange adds a floating amount label near a seat's cash display,
 * fades it in and then out, and hands the label to AnimationEndListener when the fade-out ends.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

public class GameResultAlertControllerChuong extends GameResultAlertController {

	public GameResultAlertControllerChuong(Context context) {
		super(context);
	}

	public GameResultAlertControllerChuong(Context context, AttributeSet attrs,	int defStyle) {
		super(context, attrs, defStyle);
	}

	public GameResultAlertControllerChuong(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void showResultAlert(int resultCode, SeatGeneral seatView, WindowManager wdManager) {
		
	}

	@Override
	public final String getResultKey(int olemResult) {
		return null;
	}

	@Override
	public final void showMoneyChange(long moneyChange, SeatGeneral seatPosition) {
		TextView moneyHud = new TextView(getContext());
		moneyHud.setBackgroundResource(R.drawable.bg_maubinh_money_earn_img);
		// Both paddings are 10 dp in pixels; the horizontal one is doubled below, giving 20 dp
		// left and right.
		int paddingPixHor = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		int paddingPixVer = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		moneyHud.setPadding(paddingPixHor << 1, paddingPixVer, paddingPixHor << 1, paddingPixVer); //shift pad, multiply by 2

		moneyHud.setTypeface(MyApplication.boldTypeface);
		moneyHud.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		// The gradient's height equals the text size, so the colour runs once from the top to the
		// bottom of a line.
		LinearGradient gradWinner = new LinearGradient(0, 0, 0, moneyHud.getTextSize(), new int[]{0xFFFFFF00, 0xFFE85252},
				new float[]{0, 1}, Shader.TileMode.CLAMP);
		moneyHud.getPaint().setShader(gradWinner);
		// Zero and positive changes get a leading plus; negative ones get no prefix here.
		moneyHud.setText((moneyChange < 0 ? "" : "+") + MoneyFormatter.format(moneyChange));
		moneyHud.setShadowLayer(2, 2, 2, Color.BLACK);

		int[] chipLocation = seatPosition.getCashScreenLocation();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		int yOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
		int seatNumber = seatPosition.seatNumber;
		// The label is placed dimen10 left of and 5 dp below the seat's cash screen location.
		layoutParams.setMargins(chipLocation[0] - getResources().getDimensionPixelOffset(R.dimen.dimen10), chipLocation[1] + yOffset, 0, 0);
		
		moneyHud.setLayoutParams(layoutParams);
		
		final AlphaAnimation fadeInAnim = new AlphaAnimation(0, 1);
		fadeInAnim.setDuration(getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
		final AlphaAnimation fadeOutAnim = new AlphaAnimation(1, 0);
		fadeOutAnim.setDuration(getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
		// Fade-out starts late enough to end at half of MaubinhShowChiDuration: with 2000 and 300,
		// it runs from 700 to 1000 ms.
		fadeOutAnim.setStartOffset(getResources().getInteger(R.integer.MaubinhShowChiDuration) / 2 
				- getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
		// false lets each fade keep its own interpolator while both run in one set on the label.
		final AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(fadeInAnim);
		animSet.addAnimation(fadeOutAnim);
		// The end listener is on the fade-out, the later of the two, so it fires after the label
		// has faded away.
		fadeOutAnim.setAnimationListener(new AnimationEndListener(this, moneyHud));

		addView(moneyHud);
		moneyHud.startAnimation(animSet);
		
	}

}
