/*
 * Forwards clicks on its view to VipBaseActivityOutGame.onActionButtonClick and adds no logic of
 * its own.
 */
package com.ixnevan.vip;

import android.view.View;

final class OutGameActionClick implements View.OnClickListener {

	final VipBaseActivityOutGame outGame;

	OutGameActionClick(VipBaseActivityOutGame activity) {
		outGame = activity;
	}

	@Override
	public final void onClick(View view) {
		outGame.onActionButtonClick();
	}
}
