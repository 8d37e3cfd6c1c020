package com.ixnevan.vip;

import android.content.Intent;
import android.view.View;

/** The cash panel of the VIP screens: how to get chips (VipTransferType), as the lobby's cash panel opens the chip purchase */
final class CashPanelClickListener implements View.OnClickListener {

	final VipBaseActivityOutGame outGame;

	CashPanelClickListener(VipBaseActivityOutGame activity) {
		this.outGame = activity;
	}

	@Override
	public final void onClick(View view) {
		// Started from the activity, so building the intent on the application context needs no
		// new-task flag.
		outGame.startActivity(new Intent(outGame.getApplicationContext(), VipTransferType.class));
	}
}
