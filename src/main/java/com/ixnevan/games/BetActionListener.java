/*
 * Handles the three exit choices of the back menu. After closing the menu, each choice either asks
 * for confirmation with the reset-bet dialog or sends a stand-up or leave-room request at once.
 */
package com.ixnevan.games;

import com.ixnevan.customviews.menu.ChipActionListener;
import com.ixnevan.customviews.menu.SpinnerItem;

final class BetActionListener implements ChipActionListener {
	final GameActivity activity;

	BetActionListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(SpinnerItem item) {
		activity.backMenu.hide();

		switch (item.getId()) {
		// Option 0 does nothing for an unseated user, and asks first while a game runs or at any
		// LONGHO or BACCARAT table. Options 1 and 2 ask first only when isSeatedAndPlaying is
		// true.
		case 0:
			activity.exitState = 2;
			if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
			if (activity.gameRunning
					|| activity.gameType.equals("LONGHO")
					|| activity.gameType.equals("BACCARAT")) {
				activity.showDialogById(GameActivity.DIALOG_RESET_BET);
			}
			else {
				activity.sendStandUp();
			}
		}
			break;

		case 1:
			activity.exitState = 0;
			if (activity.isSeatedAndPlaying()) {
				activity.showDialogById(GameActivity.DIALOG_RESET_BET);
			}
			else {
				activity.sendLeaveRoom();
			}
			break;

		case 2:
			activity.exitState = 1;

			if (activity.isSeatedAndPlaying()) {
				activity.showDialogById(GameActivity.DIALOG_RESET_BET);
			}
			else {
				activity.sendLeaveRoom();
			}
			break;

		default:
			item.getId();
			GameActivity.placeHolder();
			break;
		}
	}
}
