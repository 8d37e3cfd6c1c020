package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

final class AnimationEndCallback implements RoundCallback
{
    final ShowResultTask task;

    AnimationEndCallback( ShowResultTask showresulttask )
    {
        task = showresulttask;
    }

    @Override
    public final void execute()
    {
        task.activity.cardDealer.setActive(false);
        synchronized ( task.activity.waitLock )
        {
            task.activity.waitLock.notify();
        }
        if ( task.activity.seats.containsKey( task.activity.app.getUser().userId ) )
        {
            SeatGeneral seatgeneral = (SeatGeneral)task.activity.seats.get( task.activity.app.getUser().userId );
            if ( seatgeneral.active )
            {
                if ( seatgeneral != null && task.resultText != null && task.resultText.length() > 0 )
                {
                    seatgeneral.showMessage( task.resultText );
                }
                task.activity.showOwnSeatControls();
            }
        }
    }
}
