/*
 * Holds an activity, an ActionCallback2 and a refresh flag, and passes all of them with each
 * incoming message to the static BaiToActivity.dealCard.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.customviews.base.MessageListener;

final class BaiToChatCallback implements MessageListener
{
	final BaiToActivity activity;
	final ActionCallback2 dialog;
	final boolean refresh;

	BaiToChatCallback(final BaiToActivity baiToActivity, final ActionCallback2 actionCallback2, final boolean isRefresh)
	{
		activity = baiToActivity;
		dialog = actionCallback2;
		refresh = isRefresh;
	}

	@Override
	public final void onMessage(final String message)
	{
		BaiToActivity.dealCard(activity, message, dialog, refresh);
	}
}
