/*
 * Sets an image INVISIBLE when its animation ends. An invisible image still takes its layout
 * space, so nearby views do not shift. This differs from the chip and progress listeners, which
 * use GONE.
 */
package com.ixnevan.games.songbac.customviews;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageHideAnimationListener implements Animation.AnimationListener {
    final GameResultAlertControllerSongBac controller;
    final ImageView imageView;

    ImageHideAnimationListener(GameResultAlertControllerSongBac controller, ImageView imageView) {
        this.controller = controller;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
