/*
 * Runnable that fills a bundle with the user's money and the table's minimum and maximum bets
 * under "cash", "min" and "max", then shows the buy-chip dialog built from it.
 */
package com.ixnevan.games.songbai;

import android.os.Bundle;

final class ShowBuyDialogTask implements Runnable {
    final BaiToActivity activity;

    ShowBuyDialogTask(BaiToActivity baiToActivity) {
        activity = baiToActivity;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putLong("cash", activity.app.getCurrentUser().money);
        bundle.putLong("min", activity.tableData.minBet);
        bundle.putLong("max", activity.tableData.maxBet);
        activity.buildBuyChipDialog(bundle).show();
    }
}
