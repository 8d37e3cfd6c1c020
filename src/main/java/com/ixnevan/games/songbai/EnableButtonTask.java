/*
 * Re-enables the main action button on the handler after EnableButtonCallback reports an error.
 */
package com.ixnevan.games.songbai;

final class EnableButtonTask implements Runnable
{
    final EnableButtonCallback callback;

    EnableButtonTask( EnableButtonCallback enablebuttoncallback )
    {
        callback = enablebuttoncallback;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.actionControls.getMainButton().setEnabled( true );
    }
}
