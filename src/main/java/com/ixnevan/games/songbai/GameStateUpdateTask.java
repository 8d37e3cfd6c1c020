/*
 * Applies the current user's bet update from a JSON array when run. It plays sound 9, stores the
 * pending bet on the activity, places colored chips, sets cash, refreshes the action buttons and
 * shows an optional notice.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.games.songbai.chuong.customviews.GameActionControlsChuong;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import org.json.JSONArray;
import org.json.JSONException;

final class GameStateUpdateTask  implements Runnable {
	final ChuongActivity activity;
	final JSONArray data;
	
	GameStateUpdateTask(final ChuongActivity activity2,final  JSONArray dt){
		this.activity = activity2;
		this.data = dt;
	}
	@Override
	public void run() {
          try
         {
          SoundPlayer.getInstance(this.activity.getApplicationContext()).play(9);
          // Index 0 is read and discarded, but a missing or non-numeric entry still throws
          // JSONException and stops the update.
          data.getLong(0);
          // The layout is [unused, pendingBet, res, cash, toCall, notice]. For example, [7, 200,
          // 1, 5000, true, ""] places 200 with type 1, sets cash to 5000 and shows nothing.
          // pendingBet is stored before the later fields are parsed, so a failure at index 2 to 5
          // leaves it changed with no chips placed.
          this.activity.pendingBet = data.getLong(1);
          int res = data.getInt(2);
          long cash = data.getLong(3);
          boolean toCall = data.getBoolean(4);
          String msg = data.getString(5); 
          // The current user must be seated. A null seat makes setCash throw NullPointerException,
          // which this catch does not handle.
          ChuongSeat chuongSeat = (ChuongSeat)this.activity.seats.get(this.activity.app.getCurrentUser().name);
          this.activity.chipController.placeColoredChip(this.activity.pendingBet, res, chuongSeat);
          chuongSeat.setCash(cash);
          ((GameActionControlsChuong)this.activity.actionControls).updateButtonStates(toCall, cash, this.activity.pendingBet, this.activity.getRemainingChips(), this.activity.lastBet);
          if ((msg != null) && (msg.length() > 0))
            this.activity.showNotice(msg); 
        }
        catch (JSONException e)
       {
          Logger.error("ChuongActivity", "Error:" + e.getMessage(), e);
        }
	}
}
