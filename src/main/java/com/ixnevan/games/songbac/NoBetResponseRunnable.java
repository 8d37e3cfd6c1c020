/*
 * Handles a packet sent when no user has bet. It shows the countdown from the packet's first
 * integer, clears the bets, shows the no-bet chat message at mainSeat and then sets the action
 * controls to state 401.
 */
package com.ixnevan.games.songbac;

import android.view.Display;

import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

import org.json.JSONException;

final class NoBetResponseRunnable implements Runnable {
  final LongHoActivity activity;
  final JsonArrayPacket response;

  NoBetResponseRunnable(LongHoActivity activity, JsonArrayPacket response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void run() {
    try {
      // The countdown is read first, so a malformed packet throws here and leaves the bets
      // untouched.
      this.activity.setDealerMessage("", response.getInt(0));
      this.activity.resetBets();
      // A RuntimeException in the chat or control step is printed and skips only the rest of this
      // block, so the bets stay cleared.
      try {
        GameChatController gameChatController = this.activity.chatController;
        SongBacSeat BacSeat = this.activity.mainSeat;
        String string = this.activity.getResources().getString(R.string.gamemessage_longho_no_user_bet);
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        String str = this.activity.app.getCurrentUser().name;
        gameChatController.showChatMessage(BacSeat, string, defaultDisplay);
        ((GameActionControlsLongHo) this.activity.actionControls).setState(401);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
