/*
 * Runs only when the activity's pendingSeats contains no null entry. It then sets the Poker3Cards
 * action controls to state 3 if the current user's name equals playerName, and otherwise to state
 * 1.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;
import com.ixnevan.utils.GameException;

final class BetRetryRunnable implements Runnable{

    final Poker3CardsActivity activity;

    BetRetryRunnable(Poker3CardsActivity activity){
        this.activity=activity;
    }

    @Override public final void run(){
        if(!this.activity.pendingSeats.contains(null)){
            try{
                ((GameActionControlsPoker3Cards) this.activity.actionControls).setState(this.activity.app.getCurrentUser().name.equals(this.activity.playerName) ? 3 : 1);
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }
    }
}
