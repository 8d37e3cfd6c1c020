/*
 * Handles a click in the out-of-game menu by mapping the item's id through the activity's
 * menuCodes array to a screen, which is then started.
 */
package com.ixnevan.vip;

import android.content.Intent;

import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.ChipActionListener;
import com.ixnevan.customviews.menu.SpinnerItem;
import com.ixnevan.ui.AccountInfoActivity;
import com.ixnevan.us.transaction.LogActivity;

final class OutGameMenuListener	implements ChipActionListener {
	
	final VipBaseActivityOutGame outGame;

	OutGameMenuListener(VipBaseActivityOutGame activity) {
		this.outGame = activity;
	}

	@Override
	public final void onItemClick(SpinnerItem item) {
		// Only BackMenuItem clicks are acted on, and other SpinnerItem types are ignored.
		if (item instanceof BackMenuItem) {
			// The id indexes menuCodes, so an id outside the array throws. Codes 0 to 3 open
			// account info, change PIN, cash-out and the transaction log, and any other code opens
			// nothing.
			switch (outGame.menuCodes[item.getId()]) {
			case 3:
				outGame.startActivity(new Intent(outGame.getApplicationContext(),LogActivity.class));
				break;
			case 1:
				outGame.startActivity(new Intent(outGame.getApplicationContext(),VipChangePinActivity.class));
				break;
			case 0:
				outGame.startActivity(new Intent(outGame.getApplicationContext(),AccountInfoActivity.class));
				break;
			case 2:
				outGame.startActivity(new Intent(outGame.getApplicationContext(),VipCashOutActivity.class));
			}
		}
	}
}
