/*
 * Shows the held message as a short toast (0 is Toast.LENGTH_SHORT), using the application context
 * of the gift callback's activity.
 */
package com.ixnevan.games;

import android.widget.Toast;

final class ToastMessageRunnableA
	implements Runnable
{
	final SendGiftCallback owner;
	final String message;

	ToastMessageRunnableA(SendGiftCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(this.owner.activity
				.getApplicationContext(), message, 0)
				.show();
	}
}
