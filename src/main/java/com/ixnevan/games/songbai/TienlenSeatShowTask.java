/*
 * Marks the given player's seat as highlighted dealer. If that player is the local user, it shows
 * the lock button and, between games, sets the action controls to state 2.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.ui.R;

final class TienlenSeatShowTask implements Runnable {

    TienlenSeatShowTask(TienlenActivity tienlenactivity, String s)
    {
        super();
        activity = tienlenactivity;
        playerId = s;
    }

    @Override
    public final void run()
    {
        TienlenSeat tienlenseat = (TienlenSeat)activity.seats.get(playerId);
        if(tienlenseat != null)
        {
            tienlenseat.setHighlighted(true);
            tienlenseat.setDealer(true);
        }
        if(playerId.equals(activity.app.getCurrentUser().name))
        {
            if(!activity.gameRunning)
                activity.actionControls.setState(2);
            activity.lockButton.setVisibility(0);
            // A dealerIndex of 0 shows the unlocked icon; any other value shows the locked one.
            activity.lockButton.setImageResource(activity.dealerIndex != 0 ? R.drawable.gameiconlock : R.drawable.gameiconunlock);
        }
        // When one seat or none remains, the center cards are cleared.
        if(activity.seats.size() <= 1)
            activity.cardController.clearCenterCards();
    }

    final TienlenActivity activity;
    final String playerId;
}
