/*
 * Holds one match parsed from a JSON object; it is Serializable so FootballChildClickListener can
 * pass it to MatchActivity as an intent extra.
 */
package com.ixnevan.games.football2014;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatchInfo implements Serializable {
	public String matchId;
	public int state;
	public String stateText;
	public String team1;
	public String team2;
	public int goal1;
	public int goal2;
	public String url;

	/**
	 * Every key is required: org.json getString and getInt throw JSONException when one is
	 * missing, which aborts the whole match.
	 */
	public MatchInfo(final JSONObject object) throws JSONException {
		this.matchId = object.getString("matchid");
		this.state = object.getInt("state");
		this.stateText = object.getString("statestr");
		this.team1 = object.getString("team1");
		this.team2 = object.getString("team2");
		this.goal1 = object.getInt("goal1");
		this.goal2 = object.getInt("goal2");
		this.url = object.getString("url");
	}
}
