/*
 * Hides the Xito select board on the handler, passing along the activity's isActive flag.
 */
package com.ixnevan.games.songbai;

final class RefreshTask2 implements Runnable
{
    final XitoActivity activity;

    RefreshTask2( XitoActivity xitoactivity )
    {
        activity = xitoactivity;
    }

    @Override
    public final void run()
    {
        activity.hideSelectBoard( activity.isActive );
    }
}
