/*
 * Error path of ErrorMessageCallback. It shows the error text as a weak-connection notice and
 * leaves the controls unchanged.
 */
package com.ixnevan.games.songbai;

final class ShowMessageTask implements Runnable
{
    final String message;
    final ErrorMessageCallback callback;

    ShowMessageTask( ErrorMessageCallback errormessagecallback, String s )
    {
        callback = errormessagecallback;
        message = s;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.showWeakConnectNotice( message );
    }
}
