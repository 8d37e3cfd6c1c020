package com.ixnevan.games;

import org.json.JSONException;

import com.ixnevan.net2.JsonObjectPacket;

final class ExpLevelRunnable
	implements Runnable
{
	final GameActivity activity;
	final JsonObjectPacket push;

	ExpLevelRunnable(GameActivity activity, JsonObjectPacket push)
	{
		this.activity = activity;
		this.push = push;
	}

	@Override
	public void run()
	{
		if (this.push.command == 0)
		{
			try
			{
				int expAdd = this.push.getInt("exp_add");
				GameActivity.access$3200(this.activity, expAdd);
			}
			catch (JSONException e)
			{}
		}
		else if (this.push.command == 1)
		{
			try
			{
				int level = this.push.getInt("level");
				GameActivity.access$3500(this.activity, level);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
