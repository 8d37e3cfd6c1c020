/*
 * Listens to the select card board's animation, and only the end event acts. It posts
 * ClearAnimationTask, so the board is removed from the layout on the handler rather than inside
 * the animation callback.
 */
package com.ixnevan.games.songbai;

import android.view.animation.Animation;

final class RemoveViewAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final XitoActivity activity;

    RemoveViewAnimationListener( XitoActivity xitoactivity )
    {
        activity = xitoactivity;
    }

    @Override
    public final void onAnimationEnd( Animation animation )
    {
        activity.handler.post( new ClearAnimationTask( this ) );
    }

    @Override
    public final void onAnimationRepeat( Animation animation )
    {
    }

    @Override
    public final void onAnimationStart( Animation animation )
    {
    }
}
