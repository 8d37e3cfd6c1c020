/*
 * Runs when the deal animation of the index-1 card finishes. It posts ShowPlayerPoint to the
 * activity's handler, so the points show on that handler's thread after the deal.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class CardDoneCallback implements OnResultListener {
    final BaccaratCardRunnable runnable;

    CardDoneCallback(BaccaratCardRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onResult() {
        runnable.activity.handler.post(new ShowPlayerPoint(this));
    }
}
