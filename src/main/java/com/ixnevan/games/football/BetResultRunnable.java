/*
 * Hands a bet-submit response, with the amount kept in its BetSubmitCallback owner, to the bet
 * activity's handleBetResponse; a JSONException is only printed.
 */
package com.ixnevan.games.football;

import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONException;

final class BetResultRunnable implements Runnable {
	final BetSubmitCallback owner;
	final JsonObjectPacket response;
	
	BetResultRunnable(BetSubmitCallback owner, JsonObjectPacket response) {
		this.owner = owner;
		this.response = response;
	}
	
	@Override
	public final void run() {
		try {
			owner.activity.handleBetResponse(response, owner.amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
