/*
 * Parses a taixiu bet from JSON: type, name, an id array and a rate array.
 */
package com.ixnevan.games.football.models;

import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaixiuInfo
{
	public int		type	= 2;
	public String	name	= "";
	public String	id[];
	public String	rates[]	= new String[3];

	public TaixiuInfo(JSONObject info)
	{
		// A missing or mistyped field stops parsing there; fields read so far keep their values
		// and the rest keep their defaults.
		try
		{
			this.type = info.getInt("type");
			this.name = info.getString("name");
			JSONArray o = info.getJSONArray("id");
			id = new String[o.length()];
			for (int i = 0; i < o.length(); i++)
			{
				id[i] = o.getString(i);
			}
			o = info.getJSONArray("rate");
			rates = new String[o.length()];
			for (int i = 0; i < o.length(); i++)
			{
				rates[i] = o.getString(i);
			}

		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Logs a banner and returns an empty string.
	 */
	public final String toString()
	{
		Logger.log("===== TAI XIU INFO ======");
		StringBuffer s = new StringBuffer();

		return s.toString();
	}
}
