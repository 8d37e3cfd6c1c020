/*
 * Shows the held message as a short toast, using the application context of the gift callback's
 * activity.
 */
package com.ixnevan.games;

import android.widget.Toast;

final class ToastMessageRunnableB
	implements Runnable
{
	final SendGiftCallback owner;
	final String message;

	ToastMessageRunnableB(SendGiftCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(owner.activity
				.getApplicationContext(), message, 0)
				.show();
	}
};
