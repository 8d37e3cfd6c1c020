/*
 * Finishes a card's move animation. It hands the tile, slot index, card position and moving view
 * back to the card controller for placement, then notifies an optional finish listener. Start and
 * repeat events are ignored.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.View;
import android.view.animation.Animation;

import com.ixnevan.customviews.base.OnFinishListener;
import com.ixnevan.object.Tile;

final class CardMoveListener implements Animation.AnimationListener {
    final int index;
    final Tile bet;
    final boolean animated;
    final OnFinishListener callback;
    final View view;
    final int count;

    final GameCardControllerPoker3Cards cards;

    CardMoveListener(GameCardControllerPoker3Cards gameCardControllerSongBac, Tile paramCard, int paramInt1, int paramInt2, View paramView, boolean paramBoolean, OnFinishListener paramOnFinishListener) {
        this.cards = gameCardControllerSongBac;
        bet = paramCard;
        index = paramInt1;
        count = paramInt2;
        view = paramView;
        animated = paramBoolean;
        callback = paramOnFinishListener;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        // Placement comes first, so the finish listener runs only after placeCard has returned.
        cards.placeCard(bet, index, count, view, animated);
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
