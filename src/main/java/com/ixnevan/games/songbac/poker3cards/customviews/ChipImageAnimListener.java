/*
 * Ends the fly-to-dealer animation of a copied chip image. It fires the optional callback, then
 * posts a ChipImageRemoveRunnable so the image leaves the wrapper after this callback returns.
 * Unlike ChipHideListener, it does not hide the view before removal.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixnevan.customviews.base.OnResultListener;

final class ChipImageAnimListener implements Animation.AnimationListener {
    final OnResultListener callback;
    final ImageView imageView;
    final GameChipControllerPoker3Cards cards;

    ChipImageAnimListener(GameChipControllerPoker3Cards gameChipControllerSongBac, OnResultListener onResultListener, ImageView imageView) {
        this.cards = gameChipControllerSongBac;
        this.callback = onResultListener;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.callback != null) {
            this.callback.onResult();
        }
        cards.post(new ChipImageRemoveRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
