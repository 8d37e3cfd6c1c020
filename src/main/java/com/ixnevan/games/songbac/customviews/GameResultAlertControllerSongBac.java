/*
 * Draws floating money amounts and spinning win highlights on top of the game layout. The two
 * amount methods each build a one-off TextView, tint it with a gradient chosen by the amount's
 * sign, place it by margins relative to a view's screen position, and fade it in and then out.
 * Highlights are cached per key in two maps. addAlertView builds the rotate-and-grow animation and
 * a hidden image once per key, startAlertAnimation shows and spins that image, and hideAlerts
 * fades all of them. startAlertAnimation does nothing for a key that addAlertView has not set up.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameResultAlertController;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.MoneyFormatter;

import java.util.HashMap;

public class GameResultAlertControllerSongBac extends GameResultAlertController {
    /**
     * One fade shared by every highlight, created on the first hideAlerts call.
     */
    private AlphaAnimation fadeOutAnimation;
    /**
     * Highlight image per key, placed once and reused.
     */
    private HashMap<String, ImageView> alertViews2 = new HashMap();
    /**
     * Animation set per key, built once and reused.
     */
    private HashMap<String, Animation> alertAnimations = new HashMap();

    public GameResultAlertControllerSongBac(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameResultAlertControllerSongBac(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GameResultAlertControllerSongBac(Context context) {
        super(context);
    }

    /**
     * No key is given for any result; null is returned for every code.
     */
    @Override
    public final String getResultKey(int result) {
        return null;
    }

    /**
     * This override draws nothing; highlights and amounts go through the other methods.
     */
    @Override
    public final void showResultAlert(int result, SeatGeneral seat, WindowManager manager) {
    }

    /**
     * Centers the amount horizontally in a 64 by 32 dp box whose top sits 24 dp above resultView's
     * top. A view 100 dp wide gives a left inset of (100 - 64) / 2 = 18 dp.
     */
    public final void showScoreAtView(long amount, View resultView) {
        android.widget.TextView text = new android.widget.TextView(getContext());
        text.setTypeface(MyApplication.boldTypeface);
        text.setTextSize(DisplayUtil.scale * 14.0f);
        text.setSingleLine();
        LinearGradient shader;
        // An amount below zero picks one color pair, and zero or more picks the other; either
        // gradient runs top to bottom over one text height.
        if (amount < 0) {
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, text.getTextSize(), new int[]{-394759, -5593948}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, text.getTextSize(), new int[]{-330302, -215221}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        }
        text.getPaint().setShader(shader);
        // Zero and positive amounts get a leading plus; negative ones get no added prefix.
        text.setText(new StringBuilder().append(amount < 0 ? "" : "+").append(MoneyFormatter.format(amount)).toString());
        int[] loc = new int[2];
        resultView.getLocationOnScreen(loc);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(getContext(), 64), DisplayUtil.dpToPx(getContext(), 32));
        loc[0] = loc[0] + ((resultView.getWidth() - DisplayUtil.dpToPx(getContext(), 64)) / 2);
        loc[1] = loc[1] + (-DisplayUtil.dpToPx(getContext(), 24));
        params.setMargins(loc[0], loc[1], 0, 0);
        text.setLayoutParams(params);
        text.setGravity(17);
        // false lets each fade keep its own interpolator. Both fades start together, and the
        // fade-out is held back by its start offset.
        AnimationSet animSet = new AnimationSet(false);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration((long) getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration((long) getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
        // The fade-out ends at half the show duration. With a show duration of 2000 and an
        // animation duration of 300, it starts at 700 and ends at 1000.
        fadeOut.setStartOffset((long) ((getResources().getInteger(R.integer.MaubinhShowChiDuration) / 2) - getResources().getInteger(R.integer.MaubinhShowChiAnimDuration)));
        animSet.addAnimation(fadeIn);
        animSet.addAnimation(fadeOut);
        fadeOut.setAnimationListener(new TextFadeOutDelayedListener(this, text));
        // The text must be attached before its animation starts, so addView comes first.
        addView(text);
        text.startAnimation(animSet);
    }

    @Override
    public final void showMoneyChange(long amount, SeatGeneral seat) {
        // Works like showScoreAtView, but with a box 70 dp wide anchored under the seat. The top
        // sits at the seat's bottom minus 12 dp.
        android.widget.TextView text = new android.widget.TextView(getContext());
        text.setTypeface(MyApplication.boldTypeface);
        text.setTextSize(DisplayUtil.scale * 14.0f);
        LinearGradient shader;
        if (amount < 0) {
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, text.getTextSize(), new int[]{-394759, -5593948}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0.0f, 0.0f, 0.0f, text.getTextSize(), new int[]{-330302, -215221}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        }
        text.getPaint().setShader(shader);
        text.setText(new StringBuilder().append(amount < 0 ? "" : "+").append(MoneyFormatter.format(amount)).toString());
        int[] loc = new int[2];
        seat.getLocationOnScreen(loc);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(getContext(), 70), DisplayUtil.dpToPx(getContext(), 32));
        loc[0] = loc[0] + ((seat.getWidth() - DisplayUtil.dpToPx(getContext(), 70)) / 2);
        loc[1] = loc[1] + (seat.getHeight() - (DisplayUtil.dpToPx(getContext(), 24) / 2));
        // The seat numbered 0 is pushed a further 20 dp down.
        if (seat.getSeatNumber() == 0) {
            loc[1] = loc[1] + DisplayUtil.dpToPx(getContext(), 20);
        }
        params.setMargins(loc[0], loc[1], 0, 0);
        text.setLayoutParams(params);
        text.setGravity(17);
        AnimationSet animSet = new AnimationSet(false);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration((long) getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration((long) getResources().getInteger(R.integer.MaubinhShowChiAnimDuration));
        fadeOut.setStartOffset((long) ((getResources().getInteger(R.integer.MaubinhShowChiDuration) / 2) - getResources().getInteger(R.integer.MaubinhShowChiAnimDuration)));
        animSet.addAnimation(fadeIn);
        animSet.addAnimation(fadeOut);
        fadeOut.setAnimationListener(new TextFadeOutListener(this, text));
        addView(text);
        text.startAnimation(animSet);
    }

    public final void showAlert(Rect area, String key) {
        // Highlights shown this way use a fixed 120 dp square.
        addAlertView(area, key, DisplayUtil.dpToPx(getContext(), 120));
    }

    public final void addAlertView(Rect area, String key, int size) {
        // Built only once per key, so a later call with the same key reuses the existing
        // animation.
        if (!this.alertAnimations.containsKey(key)) {
            // true makes both children share the set's linear interpolator.
            AnimationSet animSet = new AnimationSet(true);
            // Pivots on the image's own center and makes one full turn every 4 s, repeating; the
            // scale grows the image from nothing to full size during the first second.
            RotateAnimation rotate = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotate.setInterpolator(getContext(), android.R.anim.linear_interpolator);
            rotate.setRepeatCount(Integer.MAX_VALUE);
            rotate.setRepeatMode(-1);
            rotate.setDuration(4000);
            ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scale.setDuration(1000);
            scale.setInterpolator(getContext(), android.R.anim.linear_interpolator);
            animSet.addAnimation(rotate);
            animSet.addAnimation(scale);
            animSet.setInterpolator(getContext(), android.R.anim.linear_interpolator);
            this.alertAnimations.put(key, animSet);
        }
        // A second call with the same key, even with another area or size, keeps the first image
        // where it was placed.
        if (this.alertViews2.get(key) == null) {
            ImageView img = new ImageView(getContext());
            RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(size, size);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.drawable.src_betholder_win_alert);
            // Centers the square in area: an area 200 wide with size 120 gives area.left + 40. An
            // area smaller than size gives a negative inset, so the image overhangs equally on
            // both sides.
            imgParam.setMargins(area.left + ((area.width() - size) / 2), area.top + ((area.height() - size) / 2), 0, 0);
            img.setLayoutParams(imgParam);
            addView(img);
            // Added as INVISIBLE so it keeps its place in the layout but stays hidden until
            // startAlertAnimation.
            img.setVisibility(4);
            this.alertViews2.put(key, img);
        }
    }

    public final void startAlertAnimation(String key) {
        ImageView img = (ImageView) this.alertViews2.get(key);
        if (img != null) {
            Animation anim = (Animation) this.alertAnimations.get(key);
            if (anim != null) {
                // A fresh end listener, handed the image, replaces the previous one on every
                // start.
                anim.setAnimationListener(new ImageHideAnimationListener(this, img));
                img.startAnimation(anim);
            }
            // The image is made visible even when no animation is cached for the key.
            img.setVisibility(0);
        }
    }

    public final void hideAlerts() {
        if (this.fadeOutAnimation == null) {
            // Created lazily, lasts one second, and is shared by every highlight that fades.
            this.fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            this.fadeOutAnimation.setDuration(1000);
        }
        for (String key : this.alertViews2.keySet()) {
            ImageView img = (ImageView) this.alertViews2.get(key);
            if (img != null) {
                // Stops the spin first so the shared fade can take over.
                img.clearAnimation();
                if (img.getVisibility() == 0) {
                    // Only images on screen fade. A ViewGroup keeps drawing a child that has an
                    // animation attached, so the fade stays visible even though the image is set
                    // invisible right after.
                    img.startAnimation(this.fadeOutAnimation);
                }
                img.setVisibility(4);
            }
        }
    }
}
