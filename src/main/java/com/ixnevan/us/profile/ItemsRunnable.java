/*
 * Rebuilds the panel's achievement pages on the UI thread from a JSON object keyed by game name. A
 * non-empty favorite key is added first without further checks. Every other key becomes a page
 * only when GameConfigManager resolves a local game name from that entry's userName. Afterwards
 * the pager is rewound, the indicator is shown when there is more than one page, the adapter is
 * refreshed and the loading view is hidden.
 */
package com.ixnevan.us.profile;

import android.view.View;

import com.ixnevan.games.GameConfigManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class ItemsRunnable implements Runnable {
	ItemsRunnable(ProfilePanelNew panel, String favoriteGameName,
			JSONObject data) {
		this.panel = panel;
		this.key = favoriteGameName;
		this.data = data;
	}

	final String key;
	final JSONObject data;
	final ProfilePanelNew panel;

	@Override
	public final void run() {
		// Clearing first means each run replaces the pages instead of appending to them.
		panel.pagerAdapter.clearPages();
		// add the top-priority achievement
		if (key.length() > 0) {
			try {
				JSONObject item = data.getJSONObject(key);
				panel.pagerAdapter.addPage(new AchievementData(item, key));
			} catch (JSONException el) {
				el.printStackTrace();
			}
		}

		// add the rest
		Iterator itr = data.keys();

		while (itr.hasNext()) {
			String gameName = (String) itr.next();

			// ignore the favorite game name
			if (gameName.equals(key)) {
				// Skipping the favorite key keeps it from appearing twice.
				continue;
			}

			try {
				JSONObject item = data.getJSONObject(gameName);
				AchievementData achiData = new AchievementData(item, gameName);

				// Xac dinh game name
				String localGameName = GameConfigManager.getGameName(
						achiData.userName, panel.getContext());

				if (localGameName != null) {
					panel.pagerAdapter.addPage(achiData);
				}
			} catch (JSONException el) {
				el.printStackTrace();
			}

		}

		panel.achievementPager.setCurrentItem(0);

		// With one page or none, the indicator keeps whatever visibility it had before.
		if (panel.pagerAdapter.getCount() > 1) {
			panel.indicator.setVisibility(View.VISIBLE);
			panel.indicator.setPageCount(panel.pagerAdapter.getCount());
		}

		panel.pagerAdapter.notifyDataSetChanged();
		panel.loading.setVisibility(View.GONE);
	}
}
