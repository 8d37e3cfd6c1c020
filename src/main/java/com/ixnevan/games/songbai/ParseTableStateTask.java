/*
 * Rebuilds the table from a full state packet when run. It resets timer and buttons, marks each
 * listed seat active with its cash, starts the countdown, shows any notice, resets the table,
 * updates the action controls and marks the game running. An exception from the parsing or seat
 * steps is printed, and every step after it is skipped.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;

final class ParseTableStateTask implements Runnable {
    final JsonArrayPacket response;
    final ChuongActivity  activity;
    
    ParseTableStateTask (ChuongActivity paramChuongActivity,JsonArrayPacket paramStreamPacket) {
      activity = paramChuongActivity;
      response = paramStreamPacket;
    }
    
    @Override
    public void run(){
        try{
            this.activity.resetTimerAndButtons();
            String string1 = null;
            // Holds the names of the seats listed in the packet. It is used only to test whether
            // the current user is among them.
            ArrayList localArrayList = new ArrayList();
            Hashtable<String, Long> localHashtable1 = new Hashtable<>();
            Hashtable<String, Long> localHashtable2 = new Hashtable<>();
            // Element 0 is an array of per-seat arrays of the form [name, cash], and an empty
            // inner array is skipped. For example, [["p1",900],[],["p2",300]] marks two seats
            // active, with cash 900 and 300.
            JSONArray localJSONArray1 = this.response.getJsonArray(0);
           
            for (int i = 0; i < localJSONArray1.length(); i++){
                JSONArray localJSONArray2 = localJSONArray1.getJSONArray(i);
                if (localJSONArray2.length() != 0){
                     String string3 = localJSONArray2.getString(0);
                     // Each listed name must already be in activity.seats. An unknown name leaves
                     // seat null, and the outer catch then ends the whole update.
                     ChuongSeat seat = (ChuongSeat)this.activity.seats.get(string3);
                     seat.active = true;
                     // The name stored is the seat's player name, not the string from the packet.
                     localArrayList.add(seat.getPlayer().name);
                     seat.setCash(localJSONArray2.getLong(1));
                }	 
                
            }
            // Element 1 is the countdown figure and element 3 is the notice text. Element 2 is not
            // read here.
            int i = this.response.getInt(1);
            this.activity.startCountDown(this.activity.getString(R.string.baicao_timeleft), i);
            string1 = this.response.getString(3);
            if (string1.length() > 0) {
              this.activity.showNotice(string1);
            }
            ChuongSeat localSeatGeneral = (ChuongSeat)this.activity.seats.get(this.activity.app.getCurrentUser().name);
            // bool1 is true only when the user is seated in seat number 0. bool2 is true when the
            // user was among the seats listed in the packet.
            boolean bool1 = (localSeatGeneral != null) && (localSeatGeneral.getSeatNumber() == 0);
            boolean bool2 = localArrayList.contains(this.activity.app.getCurrentUser().name);
            try
            {
              if (false) {
                  throw (GameException) null;
              }
              // The table reset runs after the seats were marked active and the countdown started.
              // A GameException here is logged, and the controls are still updated.
              this.activity.resetTable();
            }
            catch (GameException localGameException)
            {
              Logger.error("ChuongActivity", "Error:" + localGameException.getMessage(), localGameException);
            }
            try
            {
              if (false) {
                  throw (GameException) null;
              }
              this.activity.updateActionControls(bool2, bool1,  localHashtable2, localHashtable1);
            }
            catch (GameException localGameException)
            {
              Logger.error("ChuongActivity", "Error:" + localGameException.getMessage(), localGameException);
            }
            // This runs whether or not the two inner try blocks failed. Only an exception from the
            // earlier steps skips it.
            ChuongActivity.markGameRunning(this.activity);
            return;
        
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
