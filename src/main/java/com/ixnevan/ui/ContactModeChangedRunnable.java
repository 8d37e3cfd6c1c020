package com.ixnevan.ui;

/**
 * Applies the list mode the adapter switched to.
 */
final class ContactModeChangedRunnable implements Runnable
{
	final ContactPageCallback callback;
	final int mode;

	ContactModeChangedRunnable(ContactPageCallback callback, int mode)
	{
		this.callback = callback;
		this.mode = mode;
	}

	@Override
	public final void run()
	{
		// Sets the mode on the UI thread through the callback's activity.
		callback.activity.mode = mode;
	}
}
