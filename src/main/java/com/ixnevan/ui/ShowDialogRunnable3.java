/*
 * Builds a notification dialog on a BaseActivity from the given title, message and button texts,
 * then shows it and starts a DialogTimer for it.
 */
package com.ixnevan.ui;

import android.app.Dialog;

final class ShowDialogRunnable3 implements Runnable
{
	final int style;
	final String title;
	final String message;
	final String negativeText;
	final String positiveText;
	final BaseActivity activity;

	ShowDialogRunnable3(
		BaseActivity baseActivity,
		String dialogTitle,
		String dialogMessage,
		String positiveButtonText,
		int dialogNumButton,
		String closeButtonText)
	{
		activity = baseActivity;
		title = dialogTitle;
		message = dialogMessage;
		positiveText = positiveButtonText;
		// The style field takes the constructor's button-count argument.
		style = dialogNumButton;
		negativeText = closeButtonText;
	}

	@Override
	public final void run()
	{
		// A finishing activity gets no dialog at all.
		if (!activity.isFinishing())
		{
			Dialog dialog;
			dialog = BaseActivity.buildNotificationDialog(activity, title, message, positiveText, style, negativeText);
			// The dialog is built even when the activity is not visible, but it is shown and timed
			// only when it is.
			if (activity.isVisible())
			{
				dialog.show();
				new DialogTimer(this, dialog).start();
			}
		}
	}
}
