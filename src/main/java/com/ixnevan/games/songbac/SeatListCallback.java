/*
 * Handles the seat list for a seat-picker dialog. On the response thread it parses each entry of
 * the "ok" array into an ExpiringItem and resolves pixel sizes. It then posts SeatListRunnable to
 * lay the seats out. A two-argument error posts SeatListEmptyRunnable instead, and the held views
 * and dialog are touched only inside those posted runnables.
 */
package com.ixnevan.games.songbac;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

import org.json.JSONArray;
import org.json.JSONException;

final class SeatListCallback implements ResponseCallback {

	final SongBacActivity activity;
	final View loadingView;
	final TextView emptyView;
	final TextView titleView;
	final Dialog dialog;
	final RelativeLayout seatContainer;

	SeatListCallback(SongBacActivity activity, View loadingView, TextView emptyView, TextView titleView, Dialog dialog, RelativeLayout seatContainer) {
		this.activity = activity;
		this.loadingView = loadingView;
		this.emptyView = emptyView;
		this.titleView = titleView;
		this.dialog = dialog;
		this.seatContainer = seatContainer;
	}

	@Override
	public void onResponse(JsonObjectPacket jo) throws JSONException {
		final JSONArray ok = jo.getJsonArray("ok");
		final int playerWidth = DisplayUtil.getDimenPx(this.activity.getApplicationContext(), R.dimen.player_song_bai_seat_width);
		final int playerHeight = DisplayUtil.getDimenPx(this.activity.getApplicationContext(), R.dimen.player_song_bai_seat_height);
		final int widthMargin = DisplayUtil.getDimenPx(this.activity.getApplicationContext(), R.dimen.dimen12);
		// 9 dp serves as both the top margin and the gap between rows, and 18 dp is the horizontal
		// gap between seats.
		final int height = DisplayUtil.dpToPx(this.activity.getApplicationContext(), 9);
		final int horizontalDimen = DisplayUtil.dpToPx(this.activity.getApplicationContext(), 18);
		final ExpiringItem[] seats = new ExpiringItem[ok.length()];
		// Each entry must itself be a JSON array; otherwise getJSONArray throws JSONException and
		// nothing is posted.
		for (int i = 0; i < ok.length(); i++)
			seats[i] = new ExpiringItem(ok.getJSONArray(i));
		this.activity.handler.post(new SeatListRunnable(this, seats, playerWidth, playerHeight, widthMargin, horizontalDimen, height));
	}

	@Override
	public void onError(String message, int start, String main) {
	}

	@Override
	public void onError(String error, int start) {
		this.activity.handler.post(new SeatListEmptyRunnable(this));
	}
}
