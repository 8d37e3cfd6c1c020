/*
 * Posted after a successful CaiResponseHandler reply, to disable the dealer button on the action
 * controls.
 */
package com.ixnevan.games.songbac;

final class ResetLongHoBetting implements Runnable {

    final CaiResponseHandler handler;

    ResetLongHoBetting(CaiResponseHandler handler) { this.handler = handler; }

    @Override
    public final void run() {
        handler.activity.actionControls.setDealerButtonEnabled(false);
    }
}
