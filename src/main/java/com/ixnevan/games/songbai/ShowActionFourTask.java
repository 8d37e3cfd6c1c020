/*
 * Posted by ResultCallbackWithNext after the pending cards load; sets the action controls to state
 * 4 on the handler.
 */
package com.ixnevan.games.songbai;

final class ShowActionFourTask implements Runnable
{
    final ResultCallbackWithNext callback;

    ShowActionFourTask( ResultCallbackWithNext resultcallbackwithnext )
    {
        callback = resultcallbackwithnext;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.actionControls.setState( 4 );
    }
}
