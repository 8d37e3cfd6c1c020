/*
 * When a text fade animation ends, posts a TextRemoveRunnable through the card controller. The
 * text view is then taken off the card wrapper after the animation callback returns. Start and
 * repeat events are ignored.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.view.animation.Animation;
import android.widget.TextView;

final class TextFadeListener implements Animation.AnimationListener {
    final TextView tv;
    final GameCardControllerPoker3Cards cards;

    TextFadeListener(GameCardControllerPoker3Cards gameCardControllerSongBac, TextView textView) {
        this.cards = gameCardControllerSongBac;
        this.tv = textView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        cards.post(new TextRemoveRunnable(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
