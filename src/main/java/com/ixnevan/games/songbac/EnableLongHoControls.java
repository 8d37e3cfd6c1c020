/*
 * Posted by LongHoResponseHandler after a successful bet reply, to re-enable the reset control on
 * the Long Ho action controls.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;

final class EnableLongHoControls implements Runnable {

    final LongHoResponseHandler handler;

    EnableLongHoControls(LongHoResponseHandler handler) { this.handler = handler; }

    @Override
    public final void run() {
        ((GameActionControlsLongHo) handler.activity.actionControls).setResetEnabled(true);
    }
}
