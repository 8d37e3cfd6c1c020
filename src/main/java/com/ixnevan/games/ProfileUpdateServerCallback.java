/*
 * Response handler for the profile panel's URL request. A success posts a ProfileUpdateRunnable to
 * the activity handler, the two-argument error shows the message, and the three-argument error is
 * ignored.
 */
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

	public final void onError(String message, int code)
	{
		parent.activity.showErrorMessage(message, code);
	}

	public final void onResponse(JsonObjectPacket packet)
	{
		parent.activity.handler.post(new ProfileUpdateRunnable(this));
	}

	@Override
	public final void onError(String errorCode, int status, String message)
	{}
}
