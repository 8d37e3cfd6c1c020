/*
 * Opens the buy-chip dialog with a Bundle that holds the current user's money as "cash" and the
 * table's minBet and maxBet as "min" and "max".
 */
package com.ixnevan.games.songbaibj;

import android.os.Bundle;

final class ShowBetDialogTask implements Runnable {

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putLong("cash", activity.app.getCurrentUser().money);
        bundle.putLong("min", activity.tableData.minBet);
        bundle.putLong("max", activity.tableData.maxBet);
        activity.buildBuyChipDialog(bundle).show();
    }

    final LiengMauTayActivity activity;

    ShowBetDialogTask(LiengMauTayActivity liengmautayactivity) {
        activity = liengmautayactivity;
    }
}
