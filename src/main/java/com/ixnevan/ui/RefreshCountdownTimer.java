/*
 * One-second timer whose finish refreshes the buy-detail panel for the gallery's selected option
 * and reloads the rooms.
 */
package com.ixnevan.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.ixnevan.customviews.gallery.adapter.OptionAdapter;

/**
 * Shows the bet detail of the selected option and reloads the room list.
 */
final class RefreshCountdownTimer extends CountDownTimer
{
	final LobbyActivity_v2 activity;

	RefreshCountdownTimer(LobbyActivity_v2 lobbyActivity_v2)
	{
		super(1000, 500);
		
		activity = lobbyActivity_v2;
	}

	@Override
	public final void onFinish()
	{
		// The panel is shown, and animated if dialogShowAnim exists, only when it is currently
		// gone.
		if (activity.buyDetailPanel.getVisibility() == View.GONE)
		{
			activity.buyDetailPanel.setVisibility(View.VISIBLE);
			if (activity.dialogShowAnim != null)
			{
				activity.buyDetailPanel.startAnimation(activity.dialogShowAnim);
			}
		}
		
		// Cancelling and restarting the hide timer restarts the panel's auto-hide from this
		// refresh.
		activity.hideViewTimer.cancel();
		activity.hideViewTimer.start();
		final String betDetail = ((OptionAdapter) activity.gallery.getAdapter()).getDetail(activity.gallery.getSelectedItemPosition());
		activity.betDetailText.setText(betDetail);
		try {
			// Any exception from the price lookup or the text update is swallowed, which leaves
			// the previous buy text in place.
			activity.buyDetailText.setText(activity.buyMoneyLabel + ((OptionAdapter) activity.gallery.getAdapter()).getPrice(activity.gallery.getSelectedItemPosition()));
		} catch (Exception ign) {
		}
		activity.loadRoomList();
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{}
}
