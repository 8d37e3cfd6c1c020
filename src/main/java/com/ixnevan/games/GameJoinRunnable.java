package com.ixnevan.games;

import org.json.JSONArray;
import org.json.JSONException;

final class GameJoinRunnable implements Runnable
{
	final GameJoinCallback parent;
	final JSONArray array;
	
	GameJoinRunnable(GameJoinCallback parent, JSONArray array)
    {
		this.parent = parent;
		this.array = array;
    }

	public final void run()
    {
        try
        {
        	this.parent.activity.b(this.array);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
