package com.ixnevan.games;

import com.ixnevan.utils.GameException;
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
		int position = this.activity.b(this.userName);
        int seatState = 0;
		
		if (this.activity.seatMap.containsKey(this.activity.app.c().h))
        {
            seatState = 1;
		}
		
		if (userName.equals(this.activity.app.c().h))
        {
            this.activity.j();
            try
            {
				this.activity.actionControls.a(-1);
            }
            catch (GameException e)
            {
                e.printStackTrace();
            }
        }
        else if (position != -1)
        {
            this.activity.a(position, seatState);
		}
		
        this.activity.a(seatName);
		Logger.debug("GameActivity", "SBI7: " + this.activity.currentPlayerName + " " + this.userName);
		
        if (activity.currentPlayerName.equals(userName))
        {
            try
            {
                this.activity.p();
            }
            catch (GameException e)
            {
                Logger.error("GameActivity", e.getMessage(), e);
            }
        }
    }
}
