package com.ixnevan.games;

import com.ixnevan.customviews.spinner.ChipActionListener;
import com.ixnevan.customviews.spinner.SpinnerItem;

final class BetActionListener implements ChipActionListener {
	final GameActivity activity;

	BetActionListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction(SpinnerItem item) {
		activity.backMenu.hide();

		switch (item.getAction()) {
		case 0:
			activity.exitState = 2;
			if (activity.seatedPlayers.containsKey(activity.app.getUser().userName)) {
			if (activity.playing
					|| activity.gameType.equals("LONGHO")
					|| activity.gameType.equals("BACCARAT")) {
				GameActivity.access$4100(activity);
			}
			else {
				activity.standUp();
			}
		}
			break;

		case 1:
			activity.exitState = 0;
			if (activity.isInRound()) {
				GameActivity.access$4200(activity);
			}
			else {
				activity.leaveTable();
			}
			break;

		case 2:
			activity.exitState = 1;

			if (activity.isInRound()) {
				GameActivity.access$4300(activity);
			}
			else {
				activity.leaveTable();
			}
			break;

		default:
			item.getAction();
			GameActivity.onUnknownMenuAction();
			break;
		}
	}
}
