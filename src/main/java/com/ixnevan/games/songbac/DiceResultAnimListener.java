/*
 * When the dice result animation ends, posts the dice total and the chosen slot as a chat message
 * from the main seat. It then schedules DiceResultDelayTask, which starts dealing 500 ms later.
 * The banker flag and slot held here are read back by that delayed task.
 */
package com.ixnevan.games.songbac;

import android.view.animation.Animation;

import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

final class DiceResultAnimListener implements Animation.AnimationListener {

    final Poker3CardsActivity activity;
    final int[] dice;
    final int slot;
    final boolean banker;

    DiceResultAnimListener(Poker3CardsActivity activity, int[] dice, int slot, boolean banker) {
        this.activity = activity;
        this.dice = dice;
        this.slot = slot;
        this.banker = banker;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // The total is the sum of the three dice; for example, 3, 5 and 6 give 14. Slot 0 is
            // named as the banker, and any other slot is shown as "Slot n".
            activity.chatController.showChatMessage(
                    activity.mainSeat,
                    activity.getString(
                            R.string.pkt_alert_result_dicing,
                            dice[0] + dice[1] + dice[2],
                            slot == 0 ? activity.getString(R.string.pkt_banker) : ("Slot " + slot)
                    ),
                    activity.getWindowManager().getDefaultDisplay()
            );
        } catch (RuntimeException e) {
        }

        // This runs even when the chat message threw, so dealing still starts after the 500 ms
        // pause.
        activity.handler.postDelayed(new DiceResultDelayTask(this), 500L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
