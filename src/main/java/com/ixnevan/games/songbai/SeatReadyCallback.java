/*
 * Runs when a Xito seat has taken its new card. It shows the deal task's message on the current
 * user's own seat when the message is non-empty. Then, if this seat is the one being waited for,
 * it wakes one thread on cardWaitLock.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.xito.customviews.XitoSeat;

final class SeatReadyCallback implements com.ixnevan.games.songbai.xito.customviews.SeatReadyCallback
{
    final SeatDealCallback callback;

    SeatReadyCallback( SeatDealCallback seatdealcallback )
    {
        callback = seatdealcallback;
    }

    @Override
    public final void onSeatReady(XitoSeat xitoseat)
    {
        if (xitoseat.player.name.equals(callback.task.activity.app.getCurrentUser().name) && xitoseat != null && ((callback.task.message != null) && (callback.task.message.length() > 0)))
            xitoseat.showMessage(callback.task.message);
        // If reading the seat's player name throws, the exception is printed and the lock is still
        // notified, so a waiting thread wakes anyway.
        try
        {
            // wake the thread waiting for this seat's card
            if (xitoseat.player.name.equals(callback.task.waitingSeatId))
            {
                synchronized (callback.task.activity.cardWaitLock)
                {
                    callback.task.activity.cardWaitLock.notify();
                    return;
                }
                
            }
        }
        catch (Exception exception2)
        {
        	exception2.printStackTrace();
	        synchronized ( callback.task.activity.cardWaitLock )
	        {
	        	callback.task.activity.cardWaitLock.notify();
	        } 
	        return;
        }
    }
}
