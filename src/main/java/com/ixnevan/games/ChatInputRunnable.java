/*
 * Handles an observer notification, choosing its action from the notified data and from whether
 * the previous seat id is the current user's name. Integer -1 closes the chat dialog when that
 * seat is the user's, hiding the keyboard first. Any other data runs the user's auto move if the
 * seat is theirs, or otherwise stops that seat.
 */
package com.ixnevan.games;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ixnevan.customviews.SeatGeneral;

final class ChatInputRunnable
	implements Runnable
{
	final GameActivityObserver observer;
	final Object data;

	ChatInputRunnable(GameActivityObserver observer, Object data)
	{
		this.observer = observer;
		this.data = data;
	}

	public final void run()
	{
		// Only an Integer equal to -1 takes this branch. Other Integers and other types go to the
		// seat checks below.
		if ((this.data instanceof Integer) && (((Integer) this.data).intValue() == -1))
		{
			if (this.observer.activity.previousSeatId.equals(this.observer.activity.app
					.getCurrentUser().name) && this.observer.activity.chatDialog != null)
			{
				InputMethodManager inputMethodManager = (InputMethodManager) this.observer.activity
								.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before dismiss, while the dialog's focused view still
				// gives a window token.
				if (inputMethodManager != null && this.observer.activity.chatDialog.getCurrentFocus() != null)
					inputMethodManager.hideSoftInputFromWindow(this.observer.activity.chatDialog
							.getCurrentFocus().getWindowToken(), 0);
				this.observer.activity.chatDialog.dismiss();
			}
		}
		else if (this.observer.activity.previousSeatId.equals(this.observer.activity.app
				.getCurrentUser().name))
		{
			this.observer.activity.executeUserAutoMove();
		}
		else
		{
			SeatGeneral seat = this.observer.activity.seats
					.get(this.observer.activity.previousSeatId);
			// An id with no seat in the map is skipped.
			if (seat != null)
				seat.onStop();
		}
	}
}
