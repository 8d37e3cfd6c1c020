/*
 * When the dice-roll animation ends, stops the rolling sound and hands the banker flag, the dice
 * values and the slot index to the activity's onDiceRolled. The sound is stopped before the result
 * is handled.
 */
package com.ixnevan.games.songbac;

import android.view.animation.Animation;

import com.ixnevan.utils.sound.SoundPlayer;

final class DiceRollAnimListener implements Animation.AnimationListener {

    final Poker3CardsActivity activity;
    final boolean bankerFlag;
    final int[] dice;
    final int slotIndex;

    DiceRollAnimListener(Poker3CardsActivity activity, boolean bankerFlag, int[] dice, int slotIndex) {
        this.activity = activity;
        this.bankerFlag = bankerFlag;
        this.dice = dice;
        this.slotIndex = slotIndex;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SoundPlayer.getInstance(activity.getApplicationContext()).stop();
        activity.onDiceRolled(bankerFlag, dice, slotIndex);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
