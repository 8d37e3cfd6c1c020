/*
 * UI-thread step posted by GameActionCallback on success; it exits the game through the callback's
 * activity.
 */
package com.ixnevan.games;

final class GameActionCallbackRunnable implements Runnable
{
	final GameActionCallback parent;

	GameActionCallbackRunnable(GameActionCallback parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		this.parent.activity.exitGame();
	}
}
