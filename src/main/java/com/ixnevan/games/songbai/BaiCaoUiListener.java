/*
 * Finish callback that queues a BaiCaoActionTask on the UI thread; that task sets the activity's
 * controls to state 104.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.baicao.customviews.OnFinishListener;

final class BaiCaoUiListener implements OnFinishListener {

    final BaiCaoActivity activity;

    BaiCaoUiListener(final BaiCaoActivity activity){
        this.activity = activity;
    }


    @Override
    public void onFinish() {
        activity.runOnUiThread(new BaiCaoActionTask(this));
    }
}
