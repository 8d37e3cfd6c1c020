package com.ixnevan.games;

/**
 * Posted after a message is appended, so it runs after that append.
 */
final class ScrollChatHistoryRunnable
	implements Runnable
{
	final ShowChatHistoryRunnable parent;

	ScrollChatHistoryRunnable(ShowChatHistoryRunnable parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		// 130 is FOCUS_DOWN: scroll to the newest message
		this.parent.parent.activity.chatHistoryScroll.fullScroll(130);
	}
}
