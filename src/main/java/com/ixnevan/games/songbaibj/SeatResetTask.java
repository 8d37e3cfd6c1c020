/*
 * Plays sound number 13, then refreshes the name label of every seat in the activity.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.Enumeration;

final class SeatResetTask implements Runnable {

    @Override
    public final void run() {
        try {
            // Sound failures are swallowed, so the name updates below still run.
            SoundPlayer.getInstance(activity.getApplicationContext()).play(13);
        } catch (Exception exception) {
        }
        BaCaySeat bacayseat;
        // The for-loop's update clause calls updateName on each seat after the body casts it, so
        // every seat must be a BaCaySeat.
        for (Enumeration enumeration = activity.seats.elements(); enumeration.hasMoreElements(); bacayseat.updateName()) {
            bacayseat = (BaCaySeat) enumeration.nextElement();
        }

    }

    final BaCayGaActivity activity;

    SeatResetTask(BaCayGaActivity bacaygaactivity) {
        activity = bacaygaactivity;
    }
}
