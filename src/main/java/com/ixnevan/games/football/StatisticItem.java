/*
 * One statistics row read from a JSON object's text, info and status keys; a missing key silently
 * stops parsing, keeping defaults for that field and later ones. StatisticAdapter shows info in
 * red for status 1 and in green otherwise.
 */
package com.ixnevan.games.football;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticItem {
	public String text = "";
	public String info = "";
	public int status = 0;
	
	public StatisticItem(JSONObject jObj) {
		try {
			this.text = jObj.getString( "text" );
			this.info = jObj.getString( "info" );
			this.status = jObj.getInt( "status" );
		} catch (JSONException e) {
		}
	}
	
	@Override
	public final String toString() {
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append( "title: " + this.text + "\n"  );
		strBuff.append( "info: " + this.info + "\n"  );
		strBuff.append( "status: " + this.status  );
		
		return strBuff.toString();
	}
}
