/*
 * Re-enables the reset button on the baccarat action controls of the activity held by an
 * ActivityOwner.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;

final class EnableBaccaratControls implements Runnable {

    final ActivityOwner owner;

    EnableBaccaratControls(ActivityOwner owner) { this.owner = owner; }

    @Override
    public final void run() {
        ((GameActionControlsBaccarat) owner.activity.actionControls).setResetButtonEnabled(true);
    }
}
