/*
 * Applies a new round. It resets the timer and buttons and shows the round number and pot. It then
 * moves the dealer flag from the currentPlayerId seat to dealerId and places each listed player's
 * bet when gameType is "CHUONG". Finally it sets display state 1 on every seat whose player is not
 * in players.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

final class RoundChangeRunnable implements Runnable {
    final BaiCaoActivity activity;
    final long potValue;
    final String roundNo;
    final ArrayList players;
    final String dealerId;
    final Hashtable bets;

    RoundChangeRunnable(BaiCaoActivity owner, String round, long pot, String dealer, ArrayList playerIds, Hashtable betTable) {
        this.activity = owner;
        this.roundNo = round;
        this.potValue = pot;
        this.dealerId = dealer;
        this.players = playerIds;
        this.bets = betTable;
    }

    @Override
    public void run() {
        this.activity.resetTimerAndButtons();
        // The long pot is widened to double for updatePotDisplay; values above 2^53 lose exact
        // precision.
        this.activity.updatePotDisplay(this.roundNo, ((double) this.potValue));
        SeatGeneral seat = this.activity.seats.get(this.activity.currentPlayerId);
        if(seat != null) {
            seat.setDealer(false);
        }

        this.activity.currentPlayerId = this.dealerId;
        seat = this.activity.seats.get(this.activity.currentPlayerId);
        if(seat != null) {
            seat.setDealer(true);
        }

        int index;
        for(index = 0; index < this.players.size(); ++index) {
            String playerId = (String) this.players.get(index);
            seat = this.activity.seats.get(playerId);
            // When gameType is "CHUONG", bets must map each seated listed player to a Long, since
            // the value is unboxed. Players without a seat are skipped.
            if((seat != null) && (this.activity.gameType.equals("CHUONG"))) {
                this.activity.chipController.placeChip(((Long) this.bets.get(playerId)).longValue(), seat);
            }
        }

        // seats not taking part in this round are dimmed
        Enumeration<SeatGeneral> seatEnum = this.activity.seats.elements();
        // For players [a, b] and seats a, b and c, only c is set to state 1, and the display
        // states of a and b are not changed here.
        while(true) {
            if(!seatEnum.hasMoreElements()) {
                break;
            }

            SeatGeneral other = seatEnum.nextElement();
            if(!this.players.contains(other.getPlayer().name)) {
                other.setDisplayState(1);
            }
        }
    }
}
