/*
 * Error path of the seat-list request: it hides the loading view and shows the empty label, and
 * leaves the title and seat container untouched.
 */
package com.ixnevan.games.songbac;

import android.view.View;

final class SeatListEmptyRunnable implements Runnable{

    final SeatListCallback owner;

    SeatListEmptyRunnable(SeatListCallback owner){
        this.owner=owner;
    }


    @Override public final void run(){
        this.owner.loadingView.setVisibility(View.GONE);
        this.owner.emptyView.setVisibility(View.VISIBLE);
    }
}
