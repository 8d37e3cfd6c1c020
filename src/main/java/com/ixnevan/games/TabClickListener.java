/*
 * One listener serves both chat dialog tabs, telling them apart by view identity; a tap on the
 * already selected tab does nothing.
 */
package com.ixnevan.games;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.ixnevan.object.Notice;

import java.util.ArrayList;

final class TabClickListener implements View.OnClickListener {
	final GameActivity activity;
	final Button firstTab;
	final Button secondTab;
	final ScrollView scrollView;

	TabClickListener(GameActivity activity, Button firstTab, Button secondTab,
			ScrollView scrollView) {
		this.activity = activity;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.scrollView = scrollView;
	}

	@Override
	public final void onClick(View v) {
		if (v == firstTab) {
			if (!firstTab.isSelected()) {
				activity.slideToChat(firstTab, secondTab, scrollView, activity.chatHistoryScroll);
			}
		}
		else if (v == secondTab) {
			if (!secondTab.isSelected()) {
				// The history tab is refilled from chatController's current messages each time it
				// is opened, before it slides into view.
				ArrayList<Notice> notices = activity.chatController.getMessages();
				activity.fillChatHistory(activity.chatHistoryScroll, notices);

				activity.slideToHistory(firstTab, secondTab, scrollView,
						activity.chatHistoryScroll);
			}
		}
	}
}
