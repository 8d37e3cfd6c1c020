/*
 * Fills the detail screen's event adapter from a match-detail JSON object: it sets the team names,
 * result and status text, then builds one MatchDetailItem per event and carries the running score
 * from each item into the next. A parse failure is printed and keeps the events added so far; the
 * adapter is refreshed either way.
 */
package com.ixnevan.games.football;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Runnable use to load match detail data into views
final class DetailLoadRunnable implements Runnable {
	final FootballDetailActivity activity;
	final JSONObject json;
	
	DetailLoadRunnable(FootballDetailActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}
	
	@Override
	public final void run() {
		try {
			activity.eventAdapter.clear();
			
			JSONObject resObject = json.getJSONObject("res");  // result object
			
			// current scores of the two teams
			int[] curScores = new int[] {0, 0};
			activity.homeTeamName = resObject.getString("teamA");
			activity.awayTeamName = resObject.getString("teamB");
			activity.matchResult = resObject.getString("result");
			String onGameText = resObject.getString("on_time");
			activity.statusText.setText(onGameText);
			
			activity.titleText.setText(activity.homeTeamName + " " + activity.matchResult + " " + activity.awayTeamName);
			
			// init team names
			JSONArray teams = resObject.getJSONArray("team");
			String[] teamNames = new String[teams.length()];
			for (int i=0; i<teamNames.length; i++) {
				teamNames[i] = teams.getString(i);
			}
			
			// set team name and init bindings
			activity.eventAdapter.setHomeTeamIds(teamNames);
			
			// parse all match events
			JSONArray dets = resObject.getJSONArray("value");
			MatchDetailItem det;
			for (int i=0; i<dets.length(); i++) {
				// MatchDetailItem increments the very array it is given and keeps it as its
				// scores, so every item shares one array; goals add up in event order, while each
				// item's result string fixes the score as it stood at that event.
				det = new MatchDetailItem(dets.getJSONObject(i), curScores, teamNames);
				activity.eventAdapter.add(det);
				curScores = det.scores;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		activity.eventAdapter.notifyDataSetChanged();
	}
}
