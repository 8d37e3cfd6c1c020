/*
 * Completion listener handed along with the chips of a confirmed bet. Its handler is empty, so the
 * end of the chip animation triggers no further step.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class BetResponseChipListener implements OnResultListener {
    final BetResponseRunnable owner;

    BetResponseChipListener(BetResponseRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult() {}

}
