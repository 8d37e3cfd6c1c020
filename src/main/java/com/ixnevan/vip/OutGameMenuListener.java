package com.ixnevan.vip;

import android.content.Intent;

import com.ixnevan.customviews.SpinnerModel.BackMenuItem;
import com.ixnevan.customviews.SpinnerModel.ChipActionListener;
import com.ixnevan.customviews.SpinnerModel.SpinnerItem;
import com.ixnevan.ui.AccountInfoActivity;
import com.ixnevan.us.transaction.LogActivity;

final class OutGameMenuListener	implements ChipActionListener {
	
	final VipBaseActivityOutGame outGame;

	OutGameMenuListener(VipBaseActivityOutGame activity) {
		this.outGame = activity;
	}

	@Override
	public final void onAction(SpinnerItem item) {
		if (item instanceof BackMenuItem) {
			switch (outGame.menuCodes[item.getPosition()]) {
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
