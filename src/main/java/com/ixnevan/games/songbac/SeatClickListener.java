/*
 * Click handler for one seat slot. With action type 0 it selects that seat index. With type 1 it
 * opens the friend list for the slot, using an index converted by toServerIndex relative to the
 * current user's seat; any other type does nothing.
 */
package com.ixnevan.games.songbac;

import android.view.View;

import com.ixnevan.utils.Logger;

final class SeatClickListener implements View.OnClickListener{

    final SongBacActivity activity;
    final int actionType;
    final int seatIndex;

    SeatClickListener(SongBacActivity activity, int actionType, int seatIndex){
        this.activity=activity;
        this.actionType=actionType;
        this.seatIndex=seatIndex;
    }

    @Override public final void onClick(View view){
        try{
            if(this.actionType == 0)
                this.activity.selectSeat(this.seatIndex);
            else if(this.actionType == 1){
                // If toServerIndex throws, for example when the user has no seat entry, -1 is
                // passed on to openFriendList.
                int newSeatIndex=-1;
                try{
                    newSeatIndex=this.activity.toServerIndex(this.activity.seats.get(this.activity.app.getCurrentUser().name), this.seatIndex);
                }catch(Exception e){
                    e.printStackTrace();
                }
                this.activity.openFriendList(newSeatIndex);
            }
        }catch(Exception e){
            Logger.log(this.getClass().getName(), "Error@initSeatHolder:" + e.getMessage(), e);
        }
    }
}
