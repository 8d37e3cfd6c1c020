/*
 * Removes one silver chip progress bar from the seat layout container. Because it changes the view
 * tree, it has to run on the UI thread.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.customviews.ProgressBarChipSilver;

final class RemoveViewRunnable implements Runnable{

    final SongBacActivity activity;
    final ProgressBarChipSilver chipBar;

    RemoveViewRunnable(SongBacActivity activity, ProgressBarChipSilver chipBar){
        this.activity=activity;
        this.chipBar=chipBar;
    }

    @Override public final void run(){
        this.activity.seatLayout.container.removeView(this.chipBar);
    }
}
