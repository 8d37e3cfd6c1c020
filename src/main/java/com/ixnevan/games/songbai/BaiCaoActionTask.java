/*
 * Runnable queued by BaiCaoUiListener that sets the BaiCaoActivity action controls to state 104.
 */
package com.ixnevan.games.songbai;

final class BaiCaoActionTask implements Runnable {

    final BaiCaoUiListener parent;

    BaiCaoActionTask(final BaiCaoUiListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.actionControls.setState(104);
    }
}
