/*
 * Posted by ChipActionCallback on error when previousSeatId is non-empty; sets the action controls
 * to state -3.
 */
package com.ixnevan.games.songbai;

final class SetActionNegThreeTask implements Runnable
{
    final ChipActionCallback callback;

    SetActionNegThreeTask( ChipActionCallback chipactioncallback )
    {
        callback = chipactioncallback;
    }

    @Override
    public final void run()
    {
        callback.listener.activity.actionControls.setState( -3 );
    }
}
