/*
 * Animation listener that removes a given TextView from its seat once the animation ends. The seat
 * and view are fixed at construction, and the removal is done by a RemoveViewTask.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.view.animation.Animation;
import android.widget.TextView;

final class TextViewRemoveListener implements Animation.AnimationListener {
    final LiengMauTaySeat seat;
    final TextView view;

    TextViewRemoveListener(LiengMauTaySeat liengMauTaySeat, TextView textView) {
        this.seat = liengMauTaySeat;
        this.view = textView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal is posted to uiHandler rather than done inside the callback, so the view leaves
        // the seat as a later message on the handler's thread.
        this.seat.uiHandler.post(new RemoveViewTask(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
