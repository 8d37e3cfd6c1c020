/*
 * Chains the bowl animations. After the shake ends, it sets each coin face from the result array
 * and shows the coins, then clears the alert text. It then slides the bowl upward for one second,
 * with BowlHideListener handling the end.
 */
package com.ixnevan.games.songbac;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

final class BowlShakeListener implements Animation.AnimationListener {

    final XocDiaActivity activity;
    /**
     * Read by the same index as coinViews, so it needs at least as many entries as there are coin
     * views. A 0 picks the yellow coin and any other value the gray one.
     */
    final int[] coinResults;

    BowlShakeListener(XocDiaActivity activity, int[] coinResults) {
        this.activity = activity;
        this.coinResults = coinResults;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        for (int i = 0; i < activity.coinViews.length; i++) {
            activity.coinViews[i].setImageResource(coinResults[i] == 0 ? R.drawable.src_game_xocdia_yellow_coin
                    : R.drawable.src_game_xocdia_gray_coin);
            activity.coinViews[i].setVisibility(View.VISIBLE);
        }

        activity.showAlertText("", false);
        // Moves the bowl from its place to dimen192 pixels above it, since a negative y delta is
        // upward, decelerating over 1000 ms.
        TranslateAnimation showAnim = new TranslateAnimation(0, 0, 0, -DisplayUtil.getDimenPx(activity.getApplicationContext(),
                R.dimen.dimen192));
        showAnim.setDuration(1000);
        showAnim.setInterpolator(activity.getApplicationContext(), android.R.anim.decelerate_interpolator);
        showAnim.setAnimationListener(new BowlHideListener(this));
        activity.bowlImage.startAnimation(showAnim);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
