/*
 * Result listener for BaccaratDealTask that posts a PointDisplayTask on the deal task's activity
 * handler each time a result arrives.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;

final class RefreshListener implements OnResultListener{

    final BaccaratDealTask owner;

    RefreshListener(BaccaratDealTask owner){
        this.owner=owner;
    }

    @Override public void onResult(){
        this.owner.activity.handler.post(new PointDisplayTask(this));
    }
}
