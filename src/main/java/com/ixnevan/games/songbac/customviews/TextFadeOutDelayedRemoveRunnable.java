/*
 * Removes the faded text view from the alert controller when run. TextFadeOutDelayedListener posts
 * it to the handler.
 */
package com.ixnevan.games.songbac.customviews;

final class TextFadeOutDelayedRemoveRunnable implements Runnable {
    final TextFadeOutDelayedListener parent;

    TextFadeOutDelayedRemoveRunnable(TextFadeOutDelayedListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.controller.removeView(this.parent.textView);
    }
}
