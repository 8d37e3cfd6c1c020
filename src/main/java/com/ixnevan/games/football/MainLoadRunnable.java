package com.ixnevan.games.football;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// parses all matches and sorts them by day
final class MainLoadRunnable implements Runnable {
	final FootballMainActivity activity;
	final JSONObject json;
	
	MainLoadRunnable(FootballMainActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}
	
	@Override
	public final void run () {
		// clear old data
		activity.yesterdayAdapter.clear();
		// All lists are cleared before parsing so that a reload replaces them.
		activity.finishedMatches.clear();
		activity.allMatches.clear();
		activity.resultMatches.clear();
		activity.bettingMatches.clear();
		
		// parse all matches' data
		try {
			JSONArray arr = json.getJSONArray("res");
			MatchInfo mIf;
			for (int i=0; i<arr.length(); i++) {
				// date and dayStartTime are both in seconds. With start D, a date below D is
				// yesterday, D to D+86399 is today, and D+86400 or later is tomorrow.
				mIf = new MatchInfo(arr.getJSONObject(i));
				
				// classify data into 3 group (yesterday, today, tomorrow)
				if (mIf.date < activity.dayStartTime) {
					// yesterday
					activity.bettingMatches.add(mIf);
				} else if (mIf.date < activity.dayStartTime+86400) {  // time to next day
					// today
					activity.allMatches.add(mIf);
				} else {
					// tomorrow
					activity.resultMatches.add(mIf);
				}
				// matches not started yet
				if (mIf.status==1) {
					// Status 1 matches are also added here, whatever their day.
					activity.finishedMatches.add(mIf);
				}
			}
		} catch (JSONException e) {
			// A parse error stops the loop, and the matches before it stay in the lists.
			e.printStackTrace();
		}
		// hide dialog
		activity.loadingDialog.dismiss();
	}
}
