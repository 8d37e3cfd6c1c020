/*
 * Appends a chat Notice to the history text view, then posts a scroll to the bottom, so the scroll
 * runs after this append.
 */
package com.ixnevan.games;

import android.widget.TextView;

import com.ixnevan.object.Notice;

final class ShowChatHistoryRunnable
	implements Runnable
{
	final ReceiveChatMessageRunnable parent;
	final TextView chatView;
	final Notice chatObject;

	ShowChatHistoryRunnable(ReceiveChatMessageRunnable parent, TextView view, Notice notice)
	{
		this.parent = parent;
		this.chatView = view;
		this.chatObject = notice;
	}

	public final void run()
	{
		GameActivity.appendChatMessage(this.chatView,
				this.chatObject);
		this.parent.activity.chatHistoryScroll
				.post(new ScrollChatHistoryRunnable(this));
	}
}
