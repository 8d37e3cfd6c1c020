/*
 * Opens the first help tab: it attaches the content layout, highlights the first header, and then
 * shows the first guide entry the same way a tap on position 0 of the item list would. The
 * rendering steps repeat those of HelpItemClickListener, so a change to how entries are drawn has
 * to be made in both places.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.object.NamedValue;
import com.ixnevan.us.adapter.HelpGuideAdapter;

final class HelpTabSwitchListener implements View.OnClickListener {
	final int padding;
	final Activity activity;
	final RelativeLayout layout;
	final RelativeLayout contentLayout;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;
	final ScrollView scrollView;
	final HelpGuideAdapter adapter;
	
	HelpTabSwitchListener(final Activity activity, final RelativeLayout layout, final RelativeLayout contentLayout, final TextView firstTab, final TextView secondTab, final TextView thirdTab, final ScrollView scrollView, final HelpGuideAdapter adapter, final int padding) {
		super();
		this.activity = activity;
		this.layout = layout;
		this.contentLayout = contentLayout;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
		this.scrollView = scrollView;
		this.adapter = adapter;
		this.padding = padding;
	}
	
	@Override
	public final void onClick(final View v) {
		// The container is cleared so only the content layout is attached; addView throws
		// IllegalStateException if that layout still has another parent.
		this.layout.removeAllViews();
		this.layout.addView(this.contentLayout);
		this.firstTab.setBackgroundResource(R.drawable.dialoghelp_title_selected);
		this.secondTab.setBackgroundResource(R.drawable.blank);
		this.thirdTab.setBackgroundResource(R.drawable.blank);
		
		this.scrollView.removeAllViews();
		// The adapter must hold at least one entry, since item 0 is read here without a check.
		this.adapter.setSelectedPosition(0);
		final TextView tv = new TextView(this.activity.getApplicationContext());
		tv.setPadding(this.padding, this.padding, this.padding, this.padding);
		// -1, -1 is MATCH_PARENT in both directions.
		tv.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		tv.setTextColor(Color.parseColor("#FFFFFF"));
		tv.setText(Html.fromHtml(((NamedValue) this.adapter.getItem(0)).value));
		this.scrollView.addView(tv);
		this.scrollView.scrollTo(0, 0);
	}
}
