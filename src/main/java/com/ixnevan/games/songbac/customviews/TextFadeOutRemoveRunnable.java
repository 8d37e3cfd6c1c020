/*
 * Removes the text view from the alert controller when run, after TextFadeOutListener has posted
 * it.
 */
package com.ixnevan.games.songbac.customviews;

final class TextFadeOutRemoveRunnable implements Runnable {
    final TextFadeOutListener parent;

    TextFadeOutRemoveRunnable(TextFadeOutListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.controller.removeView(this.parent.textView);
    }
}
