/*
 * Swaps the loading screen's message to the slow-connection text, but only while it still shows
 * the plain connecting text, so a message that other code set in the meantime is not overwritten.
 */
package com.ixnevan.ui;

final class ConnectingHintRunnable implements Runnable
{
	final LoadingActivity activity;

	ConnectingHintRunnable(LoadingActivity loadingActivity)
	{
		activity = loadingActivity;
	}

	@Override
	public final void run()
	{
		String message = activity.messageView.getText().toString();
		if (message.equals(activity.getString(R.string.general_connecting)))
		{
			activity.messageView.setText(activity.getString(R.string.general_connecting_slowly));
		}
	}
}
