/*
 * Handles a player leaving a seat. It removes the player's seat, then either refreshes all seats
 * (if the leaver is the current user) or puts a placeholder at the freed position. Finally it
 * selects the given seat and advances progress when the previous seat id matches the leaver.
 */
package com.ixnevan.games;

import com.ixnevan.utils.Logger;

final class UpdateTableStateRunnable implements Runnable
{
    final GameActivity activity;
    final String userName;
    final String seatName;

    UpdateTableStateRunnable(GameActivity gameActivity, String userName, String seatName)
    {
        this.activity = gameActivity;
        this.userName = userName;
        this.seatName = seatName;
    }

    public final void run()
    {
		int position = this.activity.removeSeat(this.userName);
        int seatState = 0;
		
		// The placeholder state is 1 while the current user is still seated, and 0 otherwise.
		if (this.activity.seats.containsKey(this.activity.app.getCurrentUser().name))
        {
            seatState = 1;
		}
		
		if (userName.equals(this.activity.app.getCurrentUser().name))
        {
            this.activity.refreshSeats();
            this.activity.actionControls.setState(-1);
        }
        else if (position != -1)
        {
            this.activity.addSeatHolder(position, seatState);
		}
		
        this.activity.setSelectedSeatId(seatName);
		Logger.debug("GameActivity", "SBI7: " + this.activity.previousSeatId + " " + this.userName);
		
        // This check runs after setSelectedSeatId, so previousSeatId is whatever that call left.
        if (activity.previousSeatId.equals(userName))
        {
            this.activity.onProgressTick();
        }
    }
}
