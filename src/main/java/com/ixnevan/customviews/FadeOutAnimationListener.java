/*
 * When the animation it listens to ends, attaches a fade-out to a GameAlertWin's winner view.
 */
package com.ixnevan.customviews;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeOutAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    FadeOutAnimationListener(GameAlertWin gamealertwin)
    {
        win = gamealertwin;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Fades from fully opaque to fully transparent over 500 ms after a 500 ms start offset, so
        // the fade finishes one second after the previous animation ends.
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(500L);
        alphaanimation.setStartOffset(500L);
        win.winner.setAnimation(alphaanimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    final GameAlertWin win;
}
