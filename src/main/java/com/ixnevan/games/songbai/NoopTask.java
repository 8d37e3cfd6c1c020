/*
 * An empty task that RefreshCallback posts after showing an error; running it does nothing.
 */
package com.ixnevan.games.songbai;

final class NoopTask implements Runnable
{
    final RefreshCallback callback;

    NoopTask( RefreshCallback refreshcallback )
    {
        callback = refreshcallback;
    }

    @Override
    public final void run()
    {
    }
}
