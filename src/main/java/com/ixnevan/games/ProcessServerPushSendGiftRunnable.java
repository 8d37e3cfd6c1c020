/*
 * Applies a gift push from the server. It updates the sender seat's cash from the money object,
 * then plays a gift from that seat to each seat listed in the item ids. The first exception is
 * logged and stops the rest of the work.
 */
package com.ixnevan.games;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.SongBacSeat;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.ShopItem;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProcessServerPushSendGiftRunnable
	implements Runnable
{
	final GameActivity activity;
	final SeatGeneral seat;
	final JSONObject moneyObject;
	final JSONArray itemIds;
	final String sender;
	final String giftId;

	ProcessServerPushSendGiftRunnable(GameActivity activity,
			SeatGeneral seat, JSONObject money, JSONArray itemsIds,
			String sender, String giftId)
	{
		this.activity = activity;
		this.seat = seat;
		this.moneyObject = money;
		this.itemIds = itemsIds;
		this.sender = sender;
		this.giftId = giftId;
	}

	public final void run()
	{
		try
		{
			// LiengSeat reads table_money, BaiVietSeat and SongBacSeat read money, and any other
			// seat type keeps its cash.
			if (seat instanceof LiengSeat)
			{
				seat.setCash(this.moneyObject.getLong("table_money"));
			}
			else if (seat instanceof BaiVietSeat
					|| seat instanceof SongBacSeat)
			{
				seat.setCash(this.moneyObject.getLong("money"));
			}
			int i = 0;
			int k = this.itemIds.length();

			// Each id is looked up in the seat map. An id with no seat passes null as the target
			// to sendGift, and a new ShopItem is built for each recipient.
			while (i < k)
			{
				SeatGeneral targetSeat = activity.seats
						.get(this.itemIds
								.getString(i));
				activity.giftController.sendGift(
								seat, targetSeat, new ShopItem(
										this.sender, this.giftId),
								activity.getWindowManager(), this.activity);
				i++;
			}
		}
		catch (Exception e)
		{
			Logger.error("GameActivity", "Error@processServerPushSendGift:" + e.getMessage(), e);
		}
	}
}
