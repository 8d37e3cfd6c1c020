/*
 * Redraws a district's prize rows on the UI thread. It first ends the activity's loading state,
 * then, when the district has results, replaces the result layout's children with one
 * LotteryMainResultItem per JSON row.
 */
package com.ixnevan.ui;

import android.widget.LinearLayout;

import com.ixnevan.games.lottery.LotteryDistrict;
import com.ixnevan.games.lottery.customviews.LotteryMainResultItem;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows a province's prize rows. */
final class ShowDistrictResultRunnable implements Runnable {
	final LocationDenyActivity activity;
	final LotteryDistrict district;

	ShowDistrictResultRunnable(LocationDenyActivity activity, LotteryDistrict district) {
		this.activity = activity;
		this.district = district;
	}

	@Override
	public final void run() {
		activity.setLoading(false);
		// Without results, loading still ends but the previous rows stay on screen.
		if (district.results != null) {
			activity.resultLayout.removeAllViews();
			// Rows 0 to 8 are read. When selectedDay is 1, index 8 is skipped, so eight rows show.
			for (int i = 0; i < 9; i++) {
				// the north has no ninth prize row
				if (i == 8 && activity.selectedDay == 1) {
					continue;
				}
				try {
					JSONObject row = district.results.getJSONObject(i);
					LotteryMainResultItem item = new LotteryMainResultItem(activity.getApplicationContext());
					item.setData(row);
					activity.resultLayout.addView(item, new LinearLayout.LayoutParams(-1, -2));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
