/*
 * Sets the action controls of the listener's activity to state 4 when run on the handler.
 */
package com.ixnevan.games.songbai;

final class EndTurnActionTask implements Runnable
{
    final ActionListener listener;

    EndTurnActionTask( ActionListener actionlistener )
    {
        listener = actionlistener;
    }

    @Override
    public final void run()
    {
        listener.activity.actionControls.setState( 4 );
    }
}
