/*
 * Holds one match parsed from a server JSON object. Fields keep their defaults until parsed; a
 * JSONException is printed and leaves the fields after the failing key at their defaults. For
 * status 1 the result becomes "?-?" and the progress text is replaced by the local kick-off time
 * and date.
 */
package com.ixnevan.games.football;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

// a match in the tournament
public final class MatchInfo {
	public String	id = "";
	public String	result = "0 - 0";
	public String	tournament = "";  // name of tournament
	public String	remark = "";
	public int		status = 1;
	
	/**
	 * Time in seconds; the constructor multiplies it by 1000 for Date, and MainLoadRunnable
	 * compares it against dayStartTime in seconds.
	 */
	public long		date = 0;
	public int		approved = 0;
			
	public String[] teamNames = new String[2];  // name of 2 teams
	public String[] teamIds	= new String[2];  // ids of 2 team
	
	public String	onGame = ""; // match progress text
	
	public MatchInfo(JSONObject jVal) {

		// parse all values from json object
		try {
			this.id = jVal.getString( "id" );
			this.result = jVal.getString("result");
			this.tournament = jVal.getString("tournament");
			this.status = jVal.getInt("status");
			this.date = jVal.getLong("date");
			
			// parse team name
			this.teamNames = new String[] {
					jVal.getString("nameTeam1"), jVal.getString("nameTeam2")
				};
			this.teamIds = new String[] {
					jVal.getString("team1"), jVal.getString("team2")
				};
			
			this.approved = jVal.getInt("duyet");
			
			this.onGame = jVal.getString("on_game");
			if (status == 1) {
				// match not started yet: unknown result, show kick-off time instead
				this.result = "?-?";
				
				// parse time
				Calendar cDay = Calendar.getInstance();
				cDay.setTime(new Date(this.date*1000));
				// Calendar.MONTH counts from zero, hence the +1.
				int month = cDay.get(Calendar.MONTH)+1;				
				int h = cDay.get(Calendar.HOUR_OF_DAY);
				int m = cDay.get(Calendar.MINUTE);
				// Builds "HH:MM - D/M" with zero-padded hour and minute but unpadded day and
				// month; for example 9:05 on 3 July gives "09:05 - 3/7".
				this.onGame = ((h<10)?"0":"")+h
							  +":"+
							  ((m<10)?"0":"")+m
							  +" - "+cDay.get(Calendar.DAY_OF_MONTH)
							  +"/"+month;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final String toString() {
		StringBuffer stringBuff = new StringBuffer();
		stringBuff.append( "==== MATCH INFO =====\n" );
		stringBuff.append( "id: " + this.id + "\n" );
		stringBuff.append( "result: " + this.result + "\n" );
		stringBuff.append( "status: " + this.status + "\n" );
		stringBuff.append( "name: " + this.teamNames[0] + " " + this.teamNames[1] + "\n" );
		stringBuff.append( "teamID: " + this.teamIds[0] + " " + this.teamIds[1] + "\n" );
		stringBuff.append( "date: " + this.date + "\n" );
		stringBuff.append( "duyet: " + this.approved + "\n" );
		stringBuff.append( "on_game: " + this.onGame + "\n" );
		
		return stringBuff.toString();
	}	
}
