/*
 * When a card deal animation ends, refreshes the card box for the slot held by its
 * ShowLongHoCardAnimated.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class CardAnimationCallback implements OnResultListener {

    final ShowLongHoCardAnimated parent;

    CardAnimationCallback(ShowLongHoCardAnimated parent) { this.parent = parent; }

    @Override
    public final void onResult() { parent.activity.updateCardBox(parent.slot); }
}
