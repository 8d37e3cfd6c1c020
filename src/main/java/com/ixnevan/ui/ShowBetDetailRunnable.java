/*
 * Fills the bet detail text from the adapter's first option, then shows the buy-detail panel with
 * the show animation and starts the activity's hide timer.
 */
package com.ixnevan.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixnevan.customviews.gallery.adapter.OptionAdapter;

final class ShowBetDetailRunnable implements Runnable
{
	final LobbyActivity_v2 activity;

	ShowBetDetailRunnable(LobbyActivity_v2 lobbyActivity_v2)
	{
		activity = lobbyActivity_v2;
	}

	@Override
	public final void run()
	{
		final OptionAdapter adapter = (OptionAdapter) activity.gallery.getAdapter();
		// Always position 0, whatever item the gallery has selected.
		final String betDetail = adapter.getDetail(0);

		((TextView)activity.buyDetailPanel.findViewById(R.id.bet_detail)).setText(betDetail);
		activity.buyDetailPanel.setVisibility(View.VISIBLE);
		activity.buyDetailPanel.startAnimation(
				AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.dialog_show));
		activity.hideViewTimer.start();
	}
}
