/*
 * Runnable passed to runOnUiThread after a successful dealer reply; it re-enables the dealer
 * button on the action controls.
 */
package com.ixnevan.games.songbac;

final class EnableControlsOkRunnable implements Runnable{

    final ActionResultCallback owner;

    EnableControlsOkRunnable(ActionResultCallback owner){
        this.owner=owner;
    }

    @Override public final void run(){
        this.owner.owner.activity.actionControls.setDealerButtonEnabled(true);
    }
}
