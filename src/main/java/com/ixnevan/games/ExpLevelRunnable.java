/*
 * Reads a server push and shows either an experience gain alert (command 0, key exp_add) or a
 * level alert (command 1, key level). Other commands do nothing.
 */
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
			// A missing or unreadable exp_add is dropped silently, while a bad level prints its
			// stack trace.
			try
			{
				int expAdd = this.push.getInt("exp_add");
				this.activity.showExpAlert(expAdd);
			}
			catch (JSONException e)
			{}
		}
		else if (this.push.command == 1)
		{
			try
			{
				int level = this.push.getInt("level");
				this.activity.showAlertPopup(level);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
