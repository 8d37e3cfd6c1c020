/*
 * Updates a seat's cash from a gift push message, and the JSON field it reads depends on the
 * seat's type.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.games.songbai.phom.customviews.PhomSeat;
import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.utils.Logger;

import org.json.JSONObject;

final class ServerPushGiftTask implements Runnable {

	@Override
	public final void run() {
		try {
			// LiengSeat reads "table_money"; BaCaySeat, TienlenSeat and PhomSeat read "money"; any
			// other seat type is left unchanged.
			if (seat instanceof BaCaySeat)
				seat.setCash(json.getLong("money"));
			else if (seat instanceof LiengSeat)
				seat.setCash(json.getLong("table_money"));
			else if ((seat instanceof TienlenSeat)
					|| (seat instanceof PhomSeat))
				seat.setCash(json.getLong("money"));
		} catch (Exception exception) {
			// A missing or non-numeric field makes getLong throw JSONException, which is logged
			// here and not propagated, so the cash keeps its old value.
			Logger.error("BCActivity",
					(new StringBuilder("Error@processServerPushSendGift:"))
							.append(exception.getMessage()).toString(),
					exception);
		}
	}

	final BaCayGaActivity activity;
	final JSONObject json;
	final SeatGeneral seat;

	ServerPushGiftTask(BaCayGaActivity bacaygaactivity, SeatGeneral seatgeneral, JSONObject jsonobject) {
		activity = bacaygaactivity;
		seat = seatgeneral;
		json = jsonobject;
	}
}
