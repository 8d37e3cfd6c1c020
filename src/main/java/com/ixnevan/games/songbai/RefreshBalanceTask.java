/*
 * Posted by ConfirmBetListener to hide the select board, passing along the activity's isActive
 * flag.
 */
package com.ixnevan.games.songbai;

final class RefreshBalanceTask implements Runnable
{
    final ConfirmBetListener listener;

    RefreshBalanceTask( ConfirmBetListener confirmbetlistener )
    {
        listener = confirmbetlistener;
    }

    @Override
    public final void run()
    {
        listener.activity.hideSelectBoard( listener.activity.isActive );
    }
}
