/*
 * Resets seat display: if the current user, looked up by name, holds a seat, the action controls
 * get state 502 and the open-all control is hidden, then every seat is marked as cards not opened.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.bacayv2.customviews.GameActionControlsBaCay;

import java.util.Enumeration;

final class ClearSeatsRunnable2 implements Runnable {
    final BaCayGaActivity activity;

    ClearSeatsRunnable2(BaCayGaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Enumeration elements;

        if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name)) {
            ((GameActionControlsBaCay) this.activity.actionControls).setState(502);
            ((GameActionControlsBaCay) this.activity.actionControls).hideOpenAll();
        }
        // Reassigning elements2 keeps it on the same enumeration, so the loop visits each seat
        // once and does nothing on an empty table.
        Enumeration elements2 = this.activity.seats.elements();
        while (true) {
            elements = elements2;
            if (!elements.hasMoreElements()) {
                break;
            }
            ((BaCaySeat) elements.nextElement()).setCardsOpened(false);
            elements2 = elements;
        }

    }
}
