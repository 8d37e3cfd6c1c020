/*
 * Animation listener that hides the seat's win alert once its animation ends, by posting a
 * HideSeatViewTask to the seat's uiHandler.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.animation.Animation;

final class SeatAnimationEndListener implements Animation.AnimationListener {
    final LiengMauTaySeat seat;

    SeatAnimationEndListener(LiengMauTaySeat liengMauTaySeat) {
        this.seat = liengMauTaySeat;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The view change is posted rather than made inside the callback, so it runs later as a
        // message on the handler's thread.
        this.seat.uiHandler.post(new HideSeatViewTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
