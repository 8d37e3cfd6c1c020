package com.ixnevan.vip;

import android.view.View;

final class OutGameWithdrawClick	implements View.OnClickListener {
	
	final VipBaseActivityOutGame outGame;

	OutGameWithdrawClick(VipBaseActivityOutGame activity) {
		this.outGame = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only shows the menu, passing menuButton; nothing is withdrawn here.
		outGame.menu.show(outGame.menuButton);
	}
}
