/*
 * Request callback for a game action. Every outcome hides the loading indicator. A success then
 * exits the game on the UI thread, and the two-argument error also shows the message.
 */
package com.ixnevan.games;

import com.ixnevan.net.RequestCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class GameActionCallback extends RequestCallback
	{
		final GameActivity activity;

		GameActionCallback(GameActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onResponse(JsonObjectPacket packet)
		{
			this.activity.setLoadingVisible(false);
			// exitGame is handed to runOnUiThread, so it runs on the UI thread whichever thread
			// delivers the response.
			this.activity.runOnUiThread(new GameActionCallbackRunnable(this));
		}

		public final void onError(String errorCode, int status, String message)
		{
			this.activity.setLoadingVisible(false);
		}

		@Override
		public final void onError(String message, int code)
		{
			this.activity.setLoadingVisible(false);
			this.activity.showErrorMessage(message, code);
		}
	}
