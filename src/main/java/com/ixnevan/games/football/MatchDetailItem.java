package com.ixnevan.games.football;

import org.json.JSONException;
import org.json.JSONObject;

// item - a event in match, such as goal, free drop...
public final class MatchDetailItem {

	String		matchId		= "";
	String		time		= "";
	
	// running scores of the two teams, updated by goal events
	public int[]		scores;
	
	// it's format is score1 - score2
	// score1: scores of first team, score2: scores of second team
	String		result		= "0-0";
	
	String		name		= "";
	int			action		= 0;
	
	// team of this event
	String		club		= "";
	
	public MatchDetailItem(JSONObject jsonVal, int[] curScores, String[] teams) {
		// The array is not copied, so the caller's array is updated in place and holds the final
		// totals after the last event.
		this.scores = curScores;
		
		// parse all values from json object
		try {
			this.action = jsonVal.getInt( "action" );
			
			this.club = jsonVal.getString( "club" );
			this.time = jsonVal.getString( "time" );

			this.name = jsonVal.getString( "name" ).trim();
			
			// actions 2, 4 and 5 change the score
			if (action == 2 || action == 4 || action == 5) {
				// increment for goals
				if (club.equals(teams[0])) {
					// Any club other than teams[0] counts for the second team, and an empty teams
					// array throws.
					scores[0]++;
				} else {
					scores[1]++;
				}
			}
			
			// A snapshot of the running score at this event, for example "1-0" after the first
			// goal by teams[0].
			this.result = scores[0] + "-" + scores[1];
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final String toString() {
		StringBuffer stringBuff = new StringBuffer();
		stringBuff.append( "==== MATCH DETAIL ITEM =====\n" );
		stringBuff.append( "id: " + this.matchId + "\n" );
		stringBuff.append( "result: " + this.result + "\n" );
		stringBuff.append( "action: " + this.action + "\n" );
		stringBuff.append( "name: " + this.name + "\n" );
		stringBuff.append( "teamID: " + this.club + "\n" );
		
		return stringBuff.toString();
	}
}
