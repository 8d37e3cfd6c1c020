/*
 * Shows a round's result. It refreshes every seat's name, then, if the current user is seated,
 * sets the controls to state 502 when that user is in players or 501 otherwise. It then collects
 * all chips, and ShowResultChipCallback applies amount and count once the collection ends.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameChipControllerBaCayGa;

import java.util.ArrayList;
import java.util.Enumeration;

final class ShowResultTask implements Runnable {

    @Override
    public final void run() {
        BaCaySeat bacayseat;
        // Every seat must be a BaCaySeat; updateName runs in the loop's update clause after each
        // cast.
        for (Enumeration enumeration = activity.seats.elements(); enumeration.hasMoreElements(); bacayseat.updateName()) {
            bacayseat = (BaCaySeat) enumeration.nextElement();
        }

        // If the current user is not seated, the control state stays unchanged, but the chips are
        // still collected.
        if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
            if (players.contains(activity.app.getCurrentUser().name)) {
                activity.actionControls.setState(502);
            } else {
                activity.actionControls.setState(501);
            }
        }
        ((GameChipControllerBaCayGa) activity.chipController).collectChips(new ShowResultChipCallback(this), activity.isActive);
    }

    final long amount;
    final BaCayGaActivity activity;
    final int count;
    final ArrayList players;

    ShowResultTask(BaCayGaActivity bacaygaactivity, ArrayList arraylist, long l, int i) {
        activity = bacaygaactivity;
        players = arraylist;
        amount = l;
        count = i;
    }
}
