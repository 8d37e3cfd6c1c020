/*
 * Detaches the faded text view held by its TextFadeListener from the card controller's card
 * wrapper.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

final class TextRemoveRunnable implements Runnable {
    final TextFadeListener listener;

    TextRemoveRunnable(TextFadeListener fadeListener) {
        this.listener = fadeListener;
    }

    @Override
    public final void run() {
        listener.cards.cardWrapper.removeView(listener.tv);
    }
}
