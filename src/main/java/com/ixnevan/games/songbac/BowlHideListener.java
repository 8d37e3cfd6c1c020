/*
 * Last step of the bowl reveal started by BowlShakeListener. When the bowl has slid away, it is
 * hidden, the sound player is stopped and the activity's coins are pulsed.
 */
package com.ixnevan.games.songbac;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.utils.sound.SoundPlayer;

final class BowlHideListener implements Animation.AnimationListener {

    /**
     * Held only to reach the activity, which is stored on the shake listener.
     */
    final BowlShakeListener shakeListener;

    BowlHideListener(BowlShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        shakeListener.activity.bowlImage.setVisibility(View.GONE);
        SoundPlayer.getInstance(shakeListener.activity.getApplicationContext()).stop();
        XocDiaActivity.pulseCoins(shakeListener.activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
