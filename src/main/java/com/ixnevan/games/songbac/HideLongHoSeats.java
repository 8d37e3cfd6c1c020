/*
 * Hides catBaiView and the alert message, then puts the Long Ho action controls into state 401.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.utils.GameException;

final class HideLongHoSeats implements Runnable {

    final LongHoActivity activity;

    HideLongHoSeats(LongHoActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        // Any RuntimeException, such as a failed cast of actionControls, is printed and swallowed,
        // so this runnable never throws.
        try {
            activity.catBaiView.setVisibility(View.GONE);
            activity.alertMessage.setVisibility(View.GONE);
            ((GameActionControlsLongHo) activity.actionControls).setState(401);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
