/*
 * Runnable that walks every seat in the activity's seat table and has each one refresh its
 * displayed name.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;

import java.util.Enumeration;

final class BaCayClearSeatsRunnable implements Runnable {
    final BaCayv2Activity activity;

    BaCayClearSeatsRunnable(final BaCayv2Activity baCayv2Activity) {
        this.activity = baCayv2Activity;
    }

    @Override
    public final void run() {
        // Each element is cast to BaCaySeat, so the table must hold only that seat type here, or
        // the cast throws.
        Enumeration<SeatGeneral> elements = activity.seats.elements();
        while (elements.hasMoreElements()) {
            ((BaCaySeat) elements.nextElement()).updateName();
        }
    }
}
