package com.ixnevan.games;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class ProfileUpdateServerCallback
	implements ResponseCallback
{
	final ProfileUpdateCallback parent;

	ProfileUpdateServerCallback(ProfileUpdateCallback parent)
	{
		this.parent = parent;
	}

	public final void a(String message, int code)
	{
		parent.activity.d(message, code);
	}

	public final void a(JsonObjectPacket packet)
	{
		parent.activity.handler.post(new ProfileUpdateRunnable(this));
	}

	@Override
	public final void a(String errorCode, int status, String message)
	{}
}
