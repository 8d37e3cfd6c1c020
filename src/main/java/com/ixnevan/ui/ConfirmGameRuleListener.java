/*
 * Applies a game rule once the user accepts the confirmation dialog opened by
 * GameRuleClickListener. It hides the table list behind the loading view and moves the tab
 * highlight from the old rule to the one at owner.index. It then updates the title from that rule
 * and reloads filter preferences. Finally it passes the upper-cased title, with a
 * VipSessionController, to LocationRequests.requestLookup and closes the dialog.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.vip.session.VipSessionController;

import java.util.Locale;

final class ConfirmGameRuleListener implements DialogInterface.OnClickListener
{
	final GameRuleClickListener owner;

	ConfirmGameRuleListener(GameRuleClickListener gameRuleClickListener)
	{
		owner = gameRuleClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.tableListScroll.setVisibility(View.GONE);
		owner.activity.findViewById(R.id.lobby_loading).setVisibility(View.VISIBLE);

		// Deselect the previous tab and move the footer to the end.
		//
		TextView tv = (TextView) owner.activity.tabLayout.findViewById(owner.activity.ruleViewIds[owner.activity.selectedGameIndex]);
		tv.setSelected(false);
		tv.setTextColor(0x80FFFFFF);
		final View tabFooter = owner.activity.tabLayout.findViewById(R.id.tab_footer);
		// Removing and re-adding the footer makes it the layout's last child again.
		owner.activity.tabLayout.removeView(tabFooter);
		owner.activity.tabLayout.addView(tabFooter);

		// Bring the selected tab to front.
		//
		owner.activity.selectedGameIndex = owner.index;
		tv = (TextView) owner.activity.tabLayout.findViewById(owner.activity.ruleViewIds[owner.activity.selectedGameIndex]);
		tv.setSelected(true);
		tv.setTextColor(0xFFFFFFFF);
		// bringToFront reorders the tab among its siblings so it draws above the others.
		tv.bringToFront();

		owner.activity.refreshUserInfo();
		// The title must be set before the ActivityEntry below reads it through
		// gameItem.getTitle().
		owner.activity.gameItem.setTitle(owner.activity.gameRules[owner.index].getFirst());

		owner.activity.loadFilterPrefs();
		final ActivityEntry mConnectData = new ActivityEntry(LobbyActivity_v2.class,
				owner.activity.gameItem.getTitle(), owner.activity.gameItem.getSubtitle(), 0);

		// The title is upper-cased with the device's default locale before it is passed on.
		LocationRequests.requestLookup(new VipSessionController(owner.activity, mConnectData), mConnectData.getTitle().toUpperCase(Locale.getDefault()));
		dialog.dismiss();
	}
}
