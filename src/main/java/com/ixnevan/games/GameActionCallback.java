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
		public final void a(JsonObjectPacket packet)
		{
			this.activity.c(false);
			this.activity.runOnUiThread(new GameActionCallbackRunnable(this));
		}

		public final void a(String errorCode, int status, String message)
		{
			this.activity.c(false);
		}

		@Override
		public final void a(String message, int code)
		{
			this.activity.c(false);
			this.activity.d(message, code);
		}
	}
