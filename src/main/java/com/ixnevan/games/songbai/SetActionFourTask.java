/*
 * Posted by TurnCallback on error when the current user held the turn; sets the action controls to
 * state 4.
 */
package com.ixnevan.games.songbai;

final class SetActionFourTask implements Runnable
{
    final TurnCallback callback;

    SetActionFourTask( TurnCallback turncallback )
    {
        callback = turncallback;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.actionControls.setState( 4 );
    }
}
