/*
 * Posted by ChipActionCallback after a successful response; sets the action controls to state -1
 * on the handler.
 */
package com.ixnevan.games.songbai;

final class SetActionNegOneTask implements Runnable
{
    final ChipActionCallback callback;

    SetActionNegOneTask( ChipActionCallback chipactioncallback )
    {
        callback = chipactioncallback;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.actionControls.setState( -1 );
    }
}
