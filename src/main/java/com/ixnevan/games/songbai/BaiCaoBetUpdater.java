/*
 * Applies a bet confirmation to the current user's seat, reading the bet at index 2 and the new
 * balance at index 3. It places the chip on the seat, sets the seat's cash, and then refreshes the
 * button states from the balance, the bet and the remaining chips.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.baicao.customviews.GameActionControlsBaiCao;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class BaiCaoBetUpdater implements Runnable
{
	final BaiCaoActivity activity;
	final JSONArray array;
	BaiCaoBetUpdater(final BaiCaoActivity activity, final JSONArray JSON)
	{
		this.activity = activity;
		this.array = JSON;
	}
	@Override
	public final void run()
	{
		try
		{
			long betValue = this.array.getLong(2);
			long balance = this.array.getLong(3);
			String userId = activity.app.getCurrentUser().name;

			// The current user must already have a seat, since placeChip and setCash are called on
			// it without a null check.
			SeatGeneral seat = activity.seats.get(userId);
			activity.chipController.placeChip(betValue, seat);
			seat.setCash(balance);

			((GameActionControlsBaiCao)activity.actionControls).updateButtonStates(balance, betValue, activity.getRemainingChips());
		} catch (JSONException e)
		{
			Logger.error("BCActivity", "Error:"+e.getMessage(), e);
		}
	}

}
