/*
 * Completion listener for ApplyLongHoBetAnimated's chip animation; the end of that animation
 * triggers no further work.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class EmptyAnimationCallback implements OnResultListener {

    final ApplyLongHoBetAnimated parent;

    EmptyAnimationCallback(ApplyLongHoBetAnimated parent) { this.parent = parent; }

    @Override
    public final void onResult() {}
}
