/*
 * Runs when the result animation started by ShowResultTask ends. It turns off card input and wakes
 * one thread waiting on the activity's cardWaitLock. Then, if the current user has an active seat,
 * it shows the task's result text there and opens the select board.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class AnimationEndCallback implements ActionCallback2
{
    final ShowResultTask task;

    AnimationEndCallback( ShowResultTask showresulttask )
    {
        task = showresulttask;
    }

    @Override
    public final void execute()
    {
        task.activity.cardController.setEnabled(false);
        synchronized ( task.activity.cardWaitLock )
        {
            // notify wakes only a single waiter and must be called while holding the lock, which
            // is why it sits inside the synchronized block.
            task.activity.cardWaitLock.notify();
        }
        if ( task.activity.seats.containsKey( task.activity.app.getCurrentUser().name ) )
        {
            SeatGeneral seatgeneral = (SeatGeneral)task.activity.seats.get( task.activity.app.getCurrentUser().name );
            if ( seatgeneral.active )
            {
                if ( seatgeneral != null && task.resultText != null && task.resultText.length() > 0 )
                {
                    seatgeneral.showMessage( task.resultText );
                }
                task.activity.showSelectBoard();
            }
        }
    }
}
