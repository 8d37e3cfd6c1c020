/*
 * Waits for an animation on the owner button to end and then hides the owner's border view; start
 * and repeat events are ignored.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;
import android.view.animation.Animation;

final class ButtonBetLongHoAnimationListener implements Animation.AnimationListener {
    final ButtonBetLongHo button;

    ButtonBetLongHoAnimationListener(ButtonBetLongHo owner) {
        this.button = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posting to the owner's handler queues the hide as its own task rather than running it
        // inside the animation callback.
        this.button.handler.post(new Runnable() {
            @Override
            public final void run() {
                ButtonBetLongHoAnimationListener.this.button.border.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onAnimationRepeat(Animation animation) { }

    @Override
    public final void onAnimationStart(Animation animation) { }
}
