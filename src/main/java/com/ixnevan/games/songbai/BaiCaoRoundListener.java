/*
 * Response callback with only one method that does anything: the three-argument error. That method
 * posts BaiCaoRoundRunnable to the UI thread, which sets the controls to state 7, and then shows
 * the error message with its channel.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

final class BaiCaoRoundListener implements ResponseCallback
{
	final BaiCaoActivity activity;

	BaiCaoRoundListener(final BaiCaoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onResponse(final JsonObjectPacket response)
	{
	}
	@Override
	public final void onError(final String message, final int messageCode)
	{
	}
	@Override
	public final void onError(final String message, final int channel, final String namespace)
	{
		activity.runOnUiThread(new BaiCaoRoundRunnable(this));

		activity.showErrorMessage(message, channel);
	}
}
