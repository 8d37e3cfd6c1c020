/*
 * Posted by LongHoEventListener for action 105, to disable the dealer button through the
 * activity's handler.
 */
package com.ixnevan.games.songbac;

final class ResetLongHoState implements Runnable {

    final LongHoEventListener listener;

    ResetLongHoState(LongHoEventListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        listener.activity.actionControls.setDealerButtonEnabled(false);
    }
}
