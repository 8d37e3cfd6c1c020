/*
 * Runs after being posted to activity.handler: a non-zero code shows the server's msg as a toast,
 * while code 0 announces the gift in chat and updates the current user's seat cash from the data
 * object.
 */
package com.ixnevan.games;

import android.widget.Toast;

import com.ixnevan.customviews.BaiVietSeat;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.songbac.SongBacSeat;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONObject;

final class SendGiftResultTask implements Runnable {
	final SendGiftCallback parent;
	final JsonObjectPacket response;
	SendGiftResultTask (SendGiftCallback parent, JsonObjectPacket response) {
		this.parent = parent;
		this.response = response;
	}
	@Override
	public final void run () {
		try {
			if (response.jsonObject.getInt("code") != 0) {
				Toast.makeText(parent.activity.getApplicationContext(), response.jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
			} else {
				final JSONObject dataJson = response.jsonObject.getJSONObject("data");

				SeatGeneral seat = parent.activity.seats.get(parent.activity.app.getCurrentUser().name);
				// The chat message goes out before the cash fields are read, so a missing field
				// still leaves the message sent.
				parent.activity.sendChatMessage(parent.shopItem.getMessage());// gui message
				/*
				 * update cash
				 */
				if (seat instanceof LiengSeat) {
					// LiengSeat takes table_money, while BaiVietSeat and SongBacSeat take money;
					// other seat types, or no seat under the user's name, keep their cash.
					seat.setCash(dataJson.getLong("table_money"));
				} else if (seat instanceof BaiVietSeat || seat instanceof SongBacSeat) {
					seat.setCash(dataJson.getLong("money"));
				}
			}
		} catch (Exception ex) {
			Logger.log("GameActivity", "Error@executeUserSendGift:" + ex.getMessage(), ex);
		}
	}
}
