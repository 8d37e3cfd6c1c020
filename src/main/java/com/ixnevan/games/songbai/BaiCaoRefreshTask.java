/*
 * Runnable that BaiCaoNetworkListener queues on an error; it sets the activity's action controls
 * to state 3.
 */
package com.ixnevan.games.songbai;

final class BaiCaoRefreshTask implements Runnable {

    final BaiCaoNetworkListener parent;

    BaiCaoRefreshTask(final BaiCaoNetworkListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.actionControls.setState(3);
    }
}
