/*
 * Runs on the handler after the select board's animation ends. It clears the animation first, then
 * detaches selectCardBoard from rootLayout.
 */
package com.ixnevan.games.songbai;

final class ClearAnimationTask implements Runnable
{
    final RemoveViewAnimationListener listener;

    ClearAnimationTask( RemoveViewAnimationListener removeviewanimationlistener )
    {
        listener = removeviewanimationlistener;
    }

    @Override
    public final void run()
    {
        listener.activity.selectCardBoard.clearAnimation();
        listener.activity.rootLayout.removeView( listener.activity.selectCardBoard );
    }
}
