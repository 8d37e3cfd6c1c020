/*
 * Ends the betting phase. It plays sound 13 and shows the stop-bet chat message at the main seat.
 * It then sets the controls to state 401, saves the bets to history and hides the bet result.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.sound.SoundPlayer;

final class StopLongHoBetting implements Runnable {

    final LongHoActivity activity;

    StopLongHoBetting(LongHoActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        // The outer catch covers the control calls; a failure in setState skips the history save
        // and hideBetResult.
        try {
                // The sound and the chat message each have their own catch, so a failure in either
                // still lets the state change run.
                try {
                    SoundPlayer.getInstance(activity.getApplicationContext()).play(13);
                } catch (Exception e){

                }

                try {
                    activity.chatController.showChatMessage(
                        activity.mainSeat,
                        activity.getResources().getString(R.string.gamemessage_longho_stop_bet),
                        activity.getWindowManager().getDefaultDisplay());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            ((GameActionControlsLongHo) activity.actionControls).setState(401);
            ((GameActionControlsLongHo) activity.actionControls).saveBetsToHistory();
            activity.hideBetResult();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
