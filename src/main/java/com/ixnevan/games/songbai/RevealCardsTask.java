/*
 * Moves the table into the card-showing phase when run. It resets timer and buttons, makes the
 * dealer the current player and places each listed player's colored chips in CHUONG games. It then
 * sets display state 1 on every seat not in the list and starts the show-card countdown.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

final class RevealCardsTask implements Runnable{
	final ChuongActivity activity;
	/**
	 * Holds player names in order, each a key into bets and counts.
	 */
	final ArrayList			cardIds;
	/**
	 * Maps a player name to the Long amount passed to placeColoredChip.
	 */
	final Hashtable bets ;
    /**
     * Maps a player name to the Integer passed as placeColoredChip's type.
     */
    final Hashtable counts ;
    final long			timer;
    RevealCardsTask(ChuongActivity paramChuongActivity,
            ArrayList	cubes,
            Hashtable		betsTo,
            Hashtable		raisesTo,
            long			timer
    ) {
        this.activity = paramChuongActivity;
        this.cardIds = cubes;
        this.bets = betsTo;
        this.counts = raisesTo;
        this.timer = timer;
    }



    @Override
    public void run(){
        this.activity.resetTimerAndButtons();
        this.activity.currentPlayerId = this.activity.dealerSeat.getPlayer().name;
        for(int i=0;i<this.cardIds.size();i++){
            String str = (String)this.cardIds.get(i);
            SeatGeneral seat = (SeatGeneral)this.activity.seats.get(str);
            // Names without a seat are skipped. For a seated name in a CHUONG game, bets and
            // counts must both hold that name, or unboxing throws NullPointerException.
            if ((seat != null) && (this.activity.gameType.equals("CHUONG")))
            {   
                this.activity.chipController.placeColoredChip(((Long)this.bets.get(str)).longValue(), ((Integer)this.counts.get(str)).intValue(), seat);	
            }
        }	
        Enumeration localEnumeration = this.activity.seats.elements();
        while (localEnumeration.hasMoreElements())
        {
            SeatGeneral seat = (SeatGeneral)localEnumeration.nextElement();
            String idSeat = seat.getPlayer().name;
            // Seats of players outside the list get display state 1, and listed seats keep their
            // current state.
            if (!this.cardIds.contains(idSeat)){
                 seat.setDisplayState(1);
            }
        }
        Logger.debug("ChuongActivity", "LAT BAI================================");
        // timer is passed to startCountDown unchanged.
        this.activity.startCountDown(this.activity.getString(R.string.baicao_time_show_card), this.timer);
    }
}
