/*
 * Starts the second stage of a card animation when the first "fly" animation finishes. It hides
 * the flying image and the deck, and moves the target card view from its own place toward the
 * source card's screen position while shrinking it. It also swings the banner into place. All
 * three animations last 400 ms. An AnimationEndHandler built from this listener receives the end
 * of the move-and-scale set.
 */
package com.ixnevan.games.songbac;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

final class CardFlyAnimListener implements Animation.AnimationListener {

    final Poker3CardsActivity activity;
    final ImageView view;

    CardFlyAnimListener(Poker3CardsActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the flying image and the deck no longer take layout space.
        view.setVisibility(8);
        activity.deckView.setVisibility(8);

        // The view shrinks to 10/18 of its width and 6/13 of its height, with the pivot at its
        // top-left corner (type 1 is relative to self, at 0,0).
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0F, 10.0F / 18.0F,
                1.0F, 6.0F / 13.0F,
                1, 0.0F, 1, 0.0F
        );
        scaleAnim.setDuration(400L);

        int[] srcLoc = new int[2];
        activity.sourceCardView.getLocationOnScreen(srcLoc);
        // The source position is read first. INVISIBLE (4) hides the card but keeps its layout
        // slot.
        activity.sourceCardView.setVisibility(4);

        int[] dstLoc = new int[2];
        activity.targetCardView.getLocationOnScreen(dstLoc);

        // The end offset is the source position minus the target position. For example, source
        // (100,200) and target (40,50) move the target by (60,150).
        TranslateAnimation transAnim = new TranslateAnimation(
                0.0F, srcLoc[0] - dstLoc[0],
                0.0F, srcLoc[1] - dstLoc[1]
        );
        transAnim.setDuration(400L);

        // false lets each child keep its own interpolator while both run together.
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(scaleAnim);
        animSet.addAnimation(transAnim);
        animSet.setAnimationListener(new AnimationEndHandler(this));
        activity.targetCardView.startAnimation(animSet);

        // The banner rotates from -80 to 0 degrees around a point at its left edge, 80% of the way
        // down.
        RotateAnimation rotateAnim = new RotateAnimation(
                -80.0F, 0.0F,
                1, 0.0F, 1, 0.8F
        );
        rotateAnim.setDuration(400L);
        activity.bannerView.startAnimation(rotateAnim);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
