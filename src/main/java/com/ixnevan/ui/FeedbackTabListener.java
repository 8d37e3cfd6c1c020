package com.ixnevan.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.us.adapter.HelpGuideAdapter;

final class FeedbackTabListener implements View.OnClickListener {
	final BaseActivity activity;
	final RelativeLayout layout;
	final RelativeLayout contentLayout;
	final HelpGuideAdapter adapter;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;

	FeedbackTabListener(final BaseActivity activity, final RelativeLayout layout, final RelativeLayout contentLayout, final HelpGuideAdapter adapter, final TextView firstTab, final TextView secondTab, final TextView thirdTab) {
		this.activity = activity;
		this.layout = layout;
		this.contentLayout = contentLayout;
		this.adapter = adapter;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
	}

	@Override
	public final void onClick(final View v) {
		this.layout.removeAllViews();
		this.layout.addView(this.contentLayout);
		this.firstTab.setBackgroundResource(R.drawable.blank);
		this.secondTab.setBackgroundResource(R.drawable.dialoghelp_title_selected);
		this.thirdTab.setBackgroundResource(R.drawable.blank);
	}
}
