/*
 * Runnable posted through the activity handler after a failed dealer request; it re-enables the
 * dealer button on the action controls.
 */
package com.ixnevan.games.songbac;

final class EnableControlsErrorRunnable implements Runnable{

    final ActionResultCallback owner;

    EnableControlsErrorRunnable(ActionResultCallback owner){
        this.owner=owner;
    }

    @Override public final void run(){
        this.owner.owner.activity.actionControls.setDealerButtonEnabled(true);
    }
}
