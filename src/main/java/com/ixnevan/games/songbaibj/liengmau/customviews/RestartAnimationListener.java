/*
 * Starts the seat's fade-out animation on cardHideGroup2 when the animation this listener is
 * attached to ends. AlternateAnimationListener does the same with the fade-in animation.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.animation.Animation;

final class RestartAnimationListener implements Animation.AnimationListener {
    final LiengMauTaySeat seat;

    RestartAnimationListener(LiengMauTaySeat liengMauTaySeat) {
        this.seat = liengMauTaySeat;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The disabled check lets a disabled seat end the sequence: no fade-out is started.
        if (!this.seat.isDisabled) {
            this.seat.cardHideGroup2.startAnimation(this.seat.fadeOutAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
