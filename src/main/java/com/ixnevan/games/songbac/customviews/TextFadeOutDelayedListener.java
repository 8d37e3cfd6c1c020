/*
 * When a text's fade-out animation ends, posts a TextFadeOutDelayedRemoveRunnable to the alert
 * controller's handler. The text view is then removed after the animation callback has returned,
 * not inside it.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.animation.Animation;
import android.widget.TextView;

final class TextFadeOutDelayedListener implements Animation.AnimationListener {
    final GameResultAlertControllerSongBac controller;
    final TextView textView;

    TextFadeOutDelayedListener(GameResultAlertControllerSongBac controller, TextView textView) {
        this.controller = controller;
        this.textView = textView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        controller.handler.post(new TextFadeOutDelayedRemoveRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
