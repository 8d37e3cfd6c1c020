/*
 * Shows an incoming chat message for a seat. The chat controller draws it on screen, a broadcast
 * carries it as a Notice, and when the chat history panel is showing, the message is appended
 * there too.
 */
package com.ixnevan.games;

import android.content.Intent;
import android.widget.TextView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.object.Notice;
import com.ixnevan.ui.R;

final class ReceiveChatMessageRunnable
	implements Runnable
{
	final GameActivity activity;
	final SeatGeneral seat;
	final String message;

	ReceiveChatMessageRunnable(GameActivity activity, SeatGeneral seat, String message)
	{
		this.activity = activity;
		this.seat = seat;
		this.message = message;
	}

	public final void run()
	{
		GameChatController controller = this.activity.chatController;
		SeatGeneral senderSeat = this.seat;
		String text = this.message;
		String currentUserName = this.activity.app.getCurrentUser().name;
		controller.showChatMessage(senderSeat, text,
				this.activity.getWindowManager().getDefaultDisplay());
		Intent intent = new Intent("com.ixnevan8.chatform.action.receive_chat_message");
		// The Notice carries the message text in name and the sender's player name in description,
		// with amount 0.
		Notice notice = new Notice();
		notice.name = this.message;
		notice.description = seat.player.name;
		notice.amount = 0;
		intent.putExtra("com.ixnevan8.chatform.receive", notice);
		// The broadcast is sent whether or not the history panel is visible; only the append below
		// depends on that.
		this.activity.sendBroadcast(intent);

		synchronized (this.activity)
		{
			if (this.activity.chatHistoryScroll != null
					&& this.activity.chatHistoryScroll.isShown())
			{
				TextView historyView = (TextView) this.activity.chatHistoryScroll
						.findViewById(R.id.ln_chat_history);
				// The append is posted to the history view, so it runs later on that view's
				// thread. ShowChatHistoryRunnable then scrolls the history to the bottom.
				historyView.post(new ShowChatHistoryRunnable(this, historyView, notice));
				return;
			}
		}
    }
}
