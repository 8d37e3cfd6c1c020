/*
 * Tells the user to wait for another player's cut. It formats the wait message with playerName,
 * sets the dealer countdown, then shows the message as a chat bubble at mainSeat.
 */
package com.ixnevan.games.songbac;

import android.view.Display;

import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

final class WaitCutOffRunnable implements Runnable {
  final LongHoActivity activity;
  final String playerName;
  final int countdown;

  WaitCutOffRunnable(LongHoActivity activity, String playerName, int countdown) {
    this.activity = activity;
    this.playerName = playerName;
    this.countdown = countdown;
  }

  @Override
  public final void run() {
    // The message is built outside the try, so a missing resource or bad format throws out of run
    // before the countdown is set.
    String message = String.format(this.activity.getResources().getString(R.string.gamemessage_wait_other_cut_off), new Object[]{this.playerName});
    this.activity.setDealerMessage("", this.countdown);
    // Only the chat step is guarded; a RuntimeException here is printed after the countdown has
    // already been shown.
    try {
      GameChatController gameChatController = this.activity.chatController;
      SongBacSeat BacSeat = this.activity.mainSeat;
      Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
      String str = this.activity.app.getCurrentUser().name;
      gameChatController.showChatMessage(BacSeat, message, defaultDisplay);
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }
}
