/*
 * Runnable that builds and shows a button dialog listing every seated player except the current
 * user. Each button is wired to a BaiCaoDialogClickListener that holds that player's name.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.ButtonDialogBuilder;
import com.ixnevan.customviews.SeatGeneral;

import java.util.Enumeration;

final class BaiCaoSeatListDialogTask implements Runnable {

    final BaiCaoActivity activity;

    BaiCaoSeatListDialogTask(final BaiCaoActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        final ButtonDialogBuilder builder = new ButtonDialogBuilder(activity);
        // Seats are visited in the map's enumeration order, so the button order follows that order
        // rather than seat numbers.
        final Enumeration<SeatGeneral> enumer = activity.seats.elements();
        while (enumer.hasMoreElements()) {
            final SeatGeneral seat = enumer.nextElement();
            final String userId = seat.getPlayer().name;
            // The current user is excluded by name comparison.
            if (!userId.equals(activity.app.getCurrentUser().name)) {
                builder.addGreenButton(seat.getPlayer().name, new BaiCaoDialogClickListener(this, userId));
            }
        }
        // With no other players no button is added, but the dialog is still built and shown.
        builder.build().show();
    }
}
