/*
 * Shows the no-bet string as a chat message at mainSeat, the seat-0 seat recorded by
 * SeatLoadRunnable, passing the window's default display. Any RuntimeException, including
 * Resources.NotFoundException from the string lookup, is printed, and then the message is not
 * shown.
 */
package com.ixnevan.games.songbac;

import android.view.Display;

import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

final class NoBetMessageRunnable implements Runnable {
    final LongHoActivity activity;

    NoBetMessageRunnable(LongHoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            GameChatController gameChatController = this.activity.chatController;
            SongBacSeat BacSeat = this.activity.mainSeat;
            String string = this.activity.getResources().getString(R.string.gamemessage_longho_no_user_bet);
            Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
            String str = this.activity.app.getCurrentUser().name;
            gameChatController.showChatMessage(BacSeat, string, defaultDisplay);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
