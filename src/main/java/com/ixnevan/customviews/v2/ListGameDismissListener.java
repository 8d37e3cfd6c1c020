/*
 * Runs after the game folder's hide animation ends and chooses how to open the clicked entry. The
 * titles LOTTERY and FOOTBALL have their own routes. Otherwise, entries with extras launch an app,
 * entries with a non-empty description open an event link, and the rest open as a game.
 */
package com.ixnevan.customviews.v2;

import android.content.Intent;
import android.widget.PopupWindow;

import com.ixnevan.games.football2014.FootballActivity;
import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.vip.session.VipSessionController;

import java.util.Locale;

final class ListGameDismissListener implements PopupWindow.OnDismissListener {
	final ListGameItemClickListener itemClick;

	ListGameDismissListener(ListGameItemClickListener click) {
		itemClick = click;
	}

	@Override
	public final void onDismiss() {
		// Exact, case-sensitive title match; shows the loading indicator and starts a lookup keyed
		// by the upper-cased title.
		if (itemClick.gameInfo.getTitle().equals("LOTTERY")) {
			itemClick.listView.activity.setLoadingVisible(true);
			LocationRequests.requestLookup(new VipSessionController(
					itemClick.listView.activity, itemClick.gameInfo),
					itemClick.gameInfo.getTitle().toUpperCase(
							Locale.getDefault()));
		} else if (itemClick.gameInfo.getTitle().equals("FOOTBALL")) {
			Intent footballintent = new Intent(itemClick.listView.activity
					.getApplicationContext(), FootballActivity.class);
			itemClick.listView.activity.startActivity(footballintent);
		} else if (itemClick.gameInfo.extras != null) {
			ListGameView.launchGameApp(itemClick.listView, itemClick.gameInfo);
		} else if (itemClick.gameInfo.description != null
				&& itemClick.gameInfo.description.length() > 0) {
			ListGameView.openEventLink(itemClick.listView, itemClick.gameInfo);
		} else {
			ListGameView.openGame(itemClick.listView, itemClick.gameInfo);
		}
	}
}
