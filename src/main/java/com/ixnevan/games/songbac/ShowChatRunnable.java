/*
 * Shows the xocdia_alert_player_bet string as a chat message at the main seat. It reaches the
 * activity through the thread's owning RoundStartRunnable. Runtime failures are logged instead of
 * escaping to the handler.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

final class ShowChatRunnable implements Runnable {
    final DelayedChatThread thread;

    ShowChatRunnable(DelayedChatThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        try {
            thread.owner.activity.chatController.showChatMessage(thread.owner.activity.mainSeat, thread.owner.activity.getString(
                    R.string.xocdia_alert_player_bet), thread.owner.activity.getWindowManager().getDefaultDisplay());
        } catch (RuntimeException ex) {
            Logger.error(XocDiaActivity.class.getSimpleName(), ex.getMessage(), ex);
        }
    }
}
