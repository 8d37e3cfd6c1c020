/*
 * Shows the error text as a weak-connection notice. It returns the action controls to state 4 only
 * when previousSeatId equals the current user's name.
 */
package com.ixnevan.games.songbai;

final class ShowMessageAndActionTask implements Runnable
{
    final TurnCallback callback;
    final String message;

    ShowMessageAndActionTask( TurnCallback turncallback, String s )
    {
        callback = turncallback;
        message = s;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.showWeakConnectNotice( message );
        if ( callback.listener.activity.previousSeatId.equals( callback.listener.activity.app.getCurrentUser().name ) )
        {
            callback.listener.activity.actionControls.setState( 4 );
        }
    }
}
