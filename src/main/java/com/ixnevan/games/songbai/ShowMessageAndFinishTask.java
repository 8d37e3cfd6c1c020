/*
 * Error path of ResultCallbackWithNext. It shows the text as a weak-connection notice and, when
 * the previous seat id matches the current user's name, sets the action controls back to state 4.
 */
package com.ixnevan.games.songbai;

final class ShowMessageAndFinishTask implements Runnable
{
    final String message;
    final ResultCallbackWithNext callback;

    ShowMessageAndFinishTask( ResultCallbackWithNext resultcallbackwithnext, String s )
    {
        callback = resultcallbackwithnext;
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
