/*
 * Draws short-lived result overlays on the table: an image for a seat's result kind, a floating
 * money-change label near a seat's cash area, and a centred final-result banner. getResultImage
 * maps a result kind to a drawable. showResultForSeat and showResultAlert turn a seat into a
 * top-left position and pass it to showAlert. showAlert keys each image in the inherited
 * alertViews map, so the same image at the same spot is added only once. Text labels fade in,
 * stay, then fade out, and a listener receives each view when its fade-out ends.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

public class GameResultAlertControllerMauBinh extends GameResultAlertController {

	public GameResultAlertControllerMauBinh(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public GameResultAlertControllerMauBinh(Context context) {
		super(context);
	}

	public GameResultAlertControllerMauBinh(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    /**
	 * @param  resultKind result kind (loai ban ket qua)
	 * @return {@link Drawable} resource id that is used to display the result, or 0 if none.
	 */
    private static int getResultImage(final int resultKind) {
    	// Zero means "no image". Any kind other than 1, -1 or -2 returns 0, and both callers then
    	// show nothing.
    	int resourceId = 0;
    	switch (resultKind) {
		case 1:
			resourceId = R.drawable.game_alert_maubinh;
			break;

		case -1:
			resourceId = R.drawable.game_alert_binhlung;
			break;
			
		case -2:
			resourceId = R.drawable.game_alert_supham;
			break;
		}
    	return resourceId;
    }

    @Override
    public final String getResultKey(final int result) {
    	return null;
	}

    /**
     * Show an alert that has resource {@link Drawable} with resourceId and with start
     * position offset of marginX (left), marginY (top).
     * 
     * @param resourceId
     * @param marginX
     * @param marginY
     */
    @Override
    protected final void showAlert(final int resourceId, final int marginX, final int marginY) {
		// The key combines drawable and position, so the same image may appear at different spots,
		// but never twice at one spot.
		String key = buildKey(resourceId, marginX, marginY);
		
		// While the key is present, a repeat call does nothing. This method never removes entries,
		// so repeats stay suppressed until something else clears alertViews.
		if (!alertViews.containsKey(key)) {
	        ImageView image = new ImageView(getContext());
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        
	        // No alignment rule is added, so the view anchors at the parent's top-left, and the
	        // left and top margins act as absolute x and y offsets.
	        params.setMargins(marginX, marginY, 0, 0);
			image.setLayoutParams(params);
	        image.setImageResource(resourceId);
	        // The image starts GONE. It is handed, together with the fade-in, to
	        // ResultImageAnimationListener.
	        image.setVisibility(View.GONE);
	        
	        // Fade in animation.
	        Animation alpha = new AlphaAnimation(0.0F, 1.0F);
	        alpha.setDuration(300);
	        
	        // Listener that handles the image when the animation ends.
	        alpha.setAnimationListener(new ResultImageAnimationListener(this, image));
	        
	        // Prepare animation set.
	        AnimationSet mSet = new AnimationSet(false);
	        mSet.addAnimation(alpha);

	        // Add image to View hierarchy and start animation.
	        addView(image);
	        image.startAnimation(mSet);
	        
			// The image is stored only after it is added and animating, so later calls with the
			// same key skip the whole block.
			alertViews.put(key, image);
    	}
    }

	/**
	 * Display alert based on the result kind (loai ban ket qua)
	 * 
	 * @param resultKind kind (loai ban ket qua)
	 */
	public final void showResultForSeat(int resultKind, SeatGeneral seat) {
		// A null seat is ignored silently.
		if (seat == null)
			return;
		
		int resourceId = getResultImage(resultKind);
		if (resourceId != 0) {
			int[] seatPos = seat.getBackgroundScreenLocation();
			Drawable drawable = getResources().getDrawable(resourceId);
			int dWidth = drawable.getIntrinsicWidth();
			int dHeight = drawable.getIntrinsicHeight();
			int diffX = getResources().getDimensionPixelOffset(R.dimen.player_progressview_width)/2;
			int diffY = getResources().getDimensionPixelOffset(R.dimen.player_progressview_height)/2;
			int[] pos = new int[2];
			// The drawable is centred on the seat's progress-view box. For example, a seat at
			// (100,200) with a 120x80 box gives diffs of 60 and 40. A 50x30 drawable then gives
			// pos = (100+60-25, 200+40-15) = (135,225).
			pos[0] = (seatPos[0] + diffX) - (dWidth/2);
			pos[1] = (seatPos[1] + diffY) - (dHeight/2);
			// A computed position of exactly (0,0) is treated as "no location", and nothing is
			// shown.
			if (pos[0] != 0 || pos[1] != 0) {
				showAlert(resourceId, pos[0], pos[1]);
			}
		}
	}
    
    /**
	 * Display alert based on the result kind (loai ban ket qua)
	 * 
	 * @param resultKind kind (loai ban ket qua)
	 */
    @Override
    public final void showResultAlert(final int resultKind, final SeatGeneral seat, final WindowManager wm) {
    	if (seat == null)
    		return;
    	
		int resourceId = getResultImage(resultKind);
		if (resourceId != 0) {
			// The position comes from the inherited calculateAlertPosition using the
			// WindowManager. The same (0,0) skip applies.
			int[] pos = calculateAlertPosition(resourceId, seat, wm);
			if (pos[0] != 0 || pos[1] != 0) {
				showAlert(resourceId, pos[0], pos[1]);
			}
		}
    }

    @Override
    public final void showMoneyChange(long monney, SeatGeneral seat) {
		TextView amount = new TextView(getContext());
		amount.setBackgroundResource(R.drawable.bg_maubinh_money_earn_img);
		// 10 dp is converted to pixels. The horizontal padding is doubled by the shift, so at
		// density 1.5 that is 15 px top and bottom and 30 px left and right.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

		amount.setPadding(padding<<1, padding, padding<<1, padding);
		amount.setTypeface(MyApplication.boldTypeface);
		amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // A vertical gradient runs from y=0 to the text size in pixels. CLAMP holds the end
        // colours beyond that band.
        Shader textShader = new LinearGradient(0, 0, 0, amount.getTextSize(),
                new int[]{ 0xFFFFFF00,0xFFE85252 },
                new float[]{ 0, 1 }, Shader.TileMode.CLAMP);
        amount.getPaint().setShader(textShader);
		// Zero and positive amounts get a "+" prefix. Negative amounts get no prefix here.
		amount.setText((monney<0?"":"+")+MoneyFormatter.format(monney));
		amount.setShadowLayer(2, 2, 2, Color.BLACK);
		
		int[] pos = seat.getCashScreenLocation();
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		
		int seatPosition = seat.seatNumber;
		// The label sits dimen10 left of the seat's cash location and 8 dp below it.
		mParams.setMargins(pos[0]-getResources().getDimensionPixelOffset(R.dimen.dimen10), pos[1]+spacing, 0, 0);
		amount.setLayoutParams(mParams);
		
		int duration = getResources().getInteger(R.integer.MaubinhShowChiDuration);
		int animDuration = getResources().getInteger(R.integer.MaubinhShowChiAnimDuration);

		// Fade in
        Animation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(animDuration);
        
        // Fade out animation.
        Animation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(animDuration);
        // The fade-out starts at duration-animDuration, so the label is fully gone at duration.
        // For example, duration 2000 and anim 300 give a fade-in over 0–300 ms, full opacity, then
        // a fade-out over 1700–2000 ms.
        anim.setStartOffset(duration-animDuration);
		
        // Prepare animation for alert.
        AnimationSet mSet = new AnimationSet(false);
        mSet.addAnimation(alpha);
        mSet.addAnimation(anim);
        
		// Listener that handles the text when the fade out ends.
        anim.setAnimationListener(new ResultTextAnimationListener(this, amount));

        // Add text to View hierarchy and start animation.
        addView(amount);
        amount.startAnimation(mSet);
	}
     
    /**
     * Shows a centred banner with a fixed string. It uses the same fade-in, hold and fade-out
     * timing as showMoneyChange, but with larger padding and text, the final-duration resource and
     * ResultTextFadeListener.
     */
    public final void showFinalResult() {
		TextView alertText = new TextView(getContext());
		alertText.setBackgroundResource(R.drawable.bg_maubinh_money_earn_img);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

		alertText.setPadding(padding<<1, padding, padding<<1, padding);
		alertText.setTypeface(MyApplication.boldTypeface);
		alertText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        Shader textShader = new LinearGradient(0, 0, 0, alertText.getTextSize(),
                new int[]{ 0xFFFFFF00,0xFFE85252 },
                new float[]{ 0, 1 }, Shader.TileMode.CLAMP);
        alertText.getPaint().setShader(textShader);
        alertText.setText(getResources().getString(R.string.maubinh_alert_result_final));
		alertText.setShadowLayer(2, 2, 2, Color.BLACK);
		
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		
		alertText.setLayoutParams(mParams);
		
		int duration = getResources().getInteger(R.integer.MaubinhShowChiFinalDuration);
		int animDuration = getResources().getInteger(R.integer.MaubinhShowChiAnimDuration);

		// Fade in
        Animation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(animDuration);
        
        // Fade out animation.
        Animation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(animDuration);
        anim.setStartOffset(duration-animDuration);
		
        // Prepare animation for alert.
        AnimationSet mSet = new AnimationSet(false);
        mSet.addAnimation(alpha);
        mSet.addAnimation(anim);
        
		// Listener that handles the text when the fade out ends.
        anim.setAnimationListener(new ResultTextFadeListener(this, alertText));

        // Add text to View hierarchy and start animation.
        addView(alertText);
        alertText.startAnimation(mSet);
	}
}
