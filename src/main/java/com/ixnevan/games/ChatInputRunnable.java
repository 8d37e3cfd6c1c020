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
		if ((this.data instanceof Integer) && (((Integer) this.data).intValue() == -1))
		{
			if (this.observer.activity.currentPlayerName.equals(this.observer.activity.app
					.c().h) && this.observer.activity.inputDialog != null)
			{
				InputMethodManager inputMethodManager = (InputMethodManager) this.observer.activity
								.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null)
					inputMethodManager.hideSoftInputFromWindow(this.observer.activity.inputDialog
							.getCurrentFocus().getWindowToken(), 0);
				this.observer.activity.inputDialog.dismiss();
			}
		}
		else if (this.observer.activity.currentPlayerName.equals(this.observer.activity.app
				.c().h))
		{
			this.observer.activity.e();
		}
		else
		{
			SeatGeneral seat = this.observer.activity.seatMap
					.get(this.observer.activity.currentPlayerName);
			if (seat != null)
				seat.j();
		}
	}
}
