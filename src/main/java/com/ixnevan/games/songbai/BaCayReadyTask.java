/*
 * Runnable wrapping one logged call to the activity's onTableReady, so that call can be scheduled
 * as a task.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.Logger;

final class BaCayReadyTask implements Runnable {

    final BaCayv2Activity activity;

    BaCayReadyTask(final BaCayv2Activity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("BCActivity", "Ready in SBI2 Join");
        activity.onTableReady();
    }
}
