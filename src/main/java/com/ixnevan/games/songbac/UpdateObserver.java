/*
 * Observer that calls the activity's onPreSetup on every notification except one whose argument is
 * the Integer -1.
 */
package com.ixnevan.games.songbac;

import java.util.Observable;
import java.util.Observer;

final class UpdateObserver implements Observer{

    final SongBacActivity activity;

    UpdateObserver(SongBacActivity activity){
        this.activity=activity;
    }

    @Override public void update(Observable observable, Object object){
        // Any non-Integer argument triggers setup, null included; of the Integers, only -1 is
        // skipped, so 0 runs setup.
        if(!(object instanceof Integer) || (Integer) object != -1)
            this.activity.onPreSetup();
    }
}
