/*
 * Resets timer and buttons, applies the current user's cards from element 1 of the packet, then
 * clears the chip views of the user's seat if there is one. Element 0 is not read.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class ProcessTurnTask implements Runnable{
    final ChuongActivity activity;
	final JsonArrayPacket response;
    ProcessTurnTask(final ChuongActivity paramChuongActivity,final JsonArrayPacket paramStreamPacket){
		this.activity = paramChuongActivity;
		this.response = paramStreamPacket;
	}
	@Override
	public void run(){
		this.activity.resetTimerAndButtons();
		try{
			// A JSONException while reading the cards is logged, and the chip views are left as
			// they were.
			this.activity.applyPlayerCards(this.response.getJsonArray(1));
			SeatGeneral seat = (SeatGeneral)this.activity.seats.get(this.activity.app.getCurrentUser().name);
			// The user's seat must be a BaiCaoSeat for this cast to succeed.
			if (seat != null){
				((BaiCaoSeat)seat).clearChipViews();
			}
		}
		catch(JSONException Ex){
			Logger.error(getClass().getName(), "Error@394:" + Ex.getMessage(), Ex);
		}
	}
}
