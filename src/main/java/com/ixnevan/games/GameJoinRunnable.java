/*
 * UI-thread step that hands the join response's ok array to the activity's exit-state handling.
 */
package com.ixnevan.games;

import org.json.JSONArray;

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
        this.parent.activity.handleExitState(this.array);
    }
}
