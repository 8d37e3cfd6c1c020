/*
 * Sets the progress view GONE once the animation it listens to ends, so the view takes no layout
 * space. Start and repeat events are ignored.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final SongbacProgressView progressView;

    HideOnAnimationEndListener(SongbacProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
