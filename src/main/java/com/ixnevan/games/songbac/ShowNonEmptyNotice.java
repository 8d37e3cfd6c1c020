/*
 * Shows the message as a weak connection notice only when it is non-null and non-empty; otherwise
 * it does nothing.
 */
package com.ixnevan.games.songbac;

final class ShowNonEmptyNotice implements Runnable {

    final ActivityOwner owner;
    final String message;

    ShowNonEmptyNotice(ActivityOwner owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        if (message != null && message.length() > 0) {
            owner.activity.showWeakConnectNotice(message);
        }
    }
}
