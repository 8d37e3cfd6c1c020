/*
 * Error path of ResultCallbackWithMessage. It shows the weak-connection notice with the error
 * text, then sets the controls to state 4 only if previousSeatId is the current user's name.
 */
package com.ixnevan.games.songbai;

final class ShowMessageAndResetTask implements Runnable
{
    final String message;
    final ResultCallbackWithMessage callback;

    ShowMessageAndResetTask( ResultCallbackWithMessage resultcallbackwithmessage, String s )
    {
        callback = resultcallbackwithmessage;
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
