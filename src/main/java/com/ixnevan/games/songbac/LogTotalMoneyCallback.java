/*
 * Runs when the last chip of a pair in ApplyLongHoBet finishes, and logs that bet's totalBet.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.utils.Logger;

final class LogTotalMoneyCallback implements OnResultListener {

    final ApplyLongHoBet parent;

    LogTotalMoneyCallback(ApplyLongHoBet parent) { this.parent = parent; }

    @Override
    public final void onResult() {
        Logger.log("LongHoActivity","Set total money cua : " + String.valueOf(parent.totalBet));
    }
}
