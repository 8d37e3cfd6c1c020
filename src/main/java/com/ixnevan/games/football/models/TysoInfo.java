/*
 * Parses a tyso bet from JSON, where type, name, id and rate are single values.
 */
package com.ixnevan.games.football.models;

import com.ixnevan.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class TysoInfo
{
	public int		type	= 4;
	public String	name	= "";
	public String	id;
	public String	rate	= "";

	public TysoInfo(JSONObject info)
	{
		// A missing field stops parsing there, so later fields keep their defaults; the error is
		// only printed.
		try
		{
			this.type = info.getInt("type");
			this.name = info.getString("name");
			this.id = info.getString("id");
			this.rate = info.getString("rate");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public final String toString()
	{
		Logger.log("===== TAI XIU INFO ======");
		StringBuffer s = new StringBuffer();

		return s.toString();
	}

}
