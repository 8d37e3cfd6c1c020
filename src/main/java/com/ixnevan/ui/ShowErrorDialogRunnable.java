/*
 * Posted by LobbyErrorCallback to show an error message. It first hides the loading view, then,
 * unless the activity is finishing, opens a dialog with the message and a single close button.
 */
package com.ixnevan.ui;

import com.ixnevan.customviews.DialogBuilder;

final class ShowErrorDialogRunnable implements Runnable
{
	final String message;
	final LobbyErrorCallback owner;

	ShowErrorDialogRunnable(LobbyErrorCallback lobbyErrorCallback, String message)
	{
		owner = lobbyErrorCallback;
		this.message = message;
	}

	@Override
	public final void run()
	{
		// The loading view is hidden even when the dialog is skipped.
		owner.activity.setLoadingVisible(false);
		if (!owner.activity.isFinishing())
		{
			final DialogBuilder builderView = new DialogBuilder(owner.activity);
			builderView.setMessage(message);
			builderView.setNeutralButton(owner.activity.getString(R.string.general_close),
					new ErrorDialogDismissListener(this));

			builderView.buildLinearDialog().show();
		}
	}
}
