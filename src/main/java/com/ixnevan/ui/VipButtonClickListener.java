package com.ixnevan.ui;

import android.view.View;

import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.vip.VipHomeActivity;
import com.ixnevan.vip.session.VipSessionController;

/**
 * Enters the VIP area: looks up the VIP server, which opens the VIP home on success.
 */
final class VipButtonClickListener implements View.OnClickListener {
	final BaseLobby lobby;

	VipButtonClickListener(BaseLobby lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void onClick(View v) {
		// The loading indicator is shown before the lookup starts.
		lobby.setLoadingVisible(true);
		ActivityEntry entry = new ActivityEntry(VipHomeActivity.class, "VIP", "VIP", 0);
		// The entry's title, "VIP", is the name looked up. The true flag and the entry go to the
		// session controller.
		LocationRequests.requestLookup(new VipSessionController(lobby, entry, true), entry.getTitle());
	}
}
