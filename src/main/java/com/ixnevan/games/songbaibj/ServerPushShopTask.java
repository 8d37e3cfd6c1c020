/*
 * Applies a shop-gift push message. It first updates the given seat's cash from the JSON, then
 * sends a gift from that seat to each recipient listed in array, passing the activity's window
 * manager and the activity itself.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.object.ShopItem;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class ServerPushShopTask implements Runnable {

	@Override
	public final void run() {
		try {
			// LiengSeat reads "table_money"; TienlenSeat, PhomSeat and BaCaySeat read "money";
			// other seat types keep their cash, but their gifts are still sent.
			if (seat instanceof LiengSeat)
				seat.setCash(json.getLong("table_money"));
			else if ((seat instanceof TienlenSeat) || (seat instanceof PhomSeat)
					|| (seat instanceof BaCaySeat))
				seat.setCash(json.getLong("money"));
			// Each entry in array is a seat key, and a new ShopItem built from shopId and name is
			// created for each recipient.
			int i = array.length();
			for (int j = 0; j < i; j++)
				activity.giftController.sendGift(seat,
						activity.seats.get(array.getString(j)),
						new ShopItem(shopId, name),
						activity.getWindowManager(), activity);

		} catch (Exception exception) {
			// The loop sits inside the try, so an exception on one recipient stops the remaining
			// gifts and is only logged.
			Logger.error("BCActivity",
					(new StringBuilder("Error@processServerPushSendGift:"))
							.append(exception.getMessage()).toString(),
					exception);
		}
	}

	final BaCayGaActivity activity;
	final JSONArray array;
	final JSONObject json;
	final String name;
	final SeatGeneral seat;
	final String shopId;

	ServerPushShopTask(BaCayGaActivity bacaygaactivity, SeatGeneral seatgeneral,
			JSONObject jsonobject, JSONArray jsonarray, String s, String s1) {
		activity = bacaygaactivity;
		seat = seatgeneral;
		json = jsonobject;
		array = jsonarray;
		shopId = s;
		name = s1;
	}
}
