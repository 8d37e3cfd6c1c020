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
				GameActivity.access$2600(activity, firstTab, secondTab, scrollView, activity.noticeContainer);
			}
		}
		else if (v == secondTab) {
			if (!secondTab.isSelected()) {
				ArrayList<Notice> notices = activity.noticeManager.getNotices();
				GameActivity.access$2700(activity, activity.noticeContainer, notices);

				GameActivity.access$3300(activity, firstTab, secondTab, scrollView,
						activity.noticeContainer);
			}
		}
	}
}
