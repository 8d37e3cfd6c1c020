/*
 * Fetches a seated player's profile data off the UI thread after a short pause. It sends the
 * assets and archive requests for userName and a money request for the seat's player, and each
 * callback fills activity.profilePanel.
 */
package com.ixnevan.games;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.us.account.money.MoneyProfileCallback;
import com.ixnevan.us.profile.ContentCallback;
import com.ixnevan.us.profile.ProfileInfoCallback;

import org.json.JSONException;

final class ProfileLoadThread extends Thread {
	final String userName;
	final GameActivity activity;
	final SeatGeneral seat;

	ProfileLoadThread(GameActivity activity, String userName, SeatGeneral seat) {
		this.activity = activity;
		this.userName = userName;
		this.seat = seat;
	}

	@Override
	public final void run() {
		synchronized (this) {
			try {
				// Waits on this thread object for up to 350 ms; an interrupt only ends the pause
				// early, and the requests are still sent.
				this.wait(350);
			} catch (InterruptedException e) {
			}
		}
		try {
			ApiClient.requestAssetsInfo(userName, new ContentCallback(
					activity.profilePanel, activity));
			ApiClient.requestArchiveInfo(userName,
					new ProfileInfoCallback(activity.profilePanel, activity.gameType));
			SocialRequest.sendMessage(new MoneyProfileCallback(activity.app,
					activity.profilePanel), seat.player.name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
