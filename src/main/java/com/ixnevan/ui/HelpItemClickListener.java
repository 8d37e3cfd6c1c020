/*
 * Shows the help text for a tapped guide item: it marks the item selected in the adapter and
 * replaces the scroll view's content with a new white TextView rendering the item's HTML value.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.object.NamedValue;
import com.ixnevan.us.adapter.HelpGuideAdapter;

final class HelpItemClickListener implements AdapterView.OnItemClickListener {
	final int padding;
	final HelpGuideAdapter adapter;
	final ScrollView scrollView;
	final Activity activity;
	
	HelpItemClickListener(final Activity activity, final ScrollView scrollView, final HelpGuideAdapter adapter, final int padding) {
		super();
		this.activity = activity;
		this.scrollView = scrollView;
		this.adapter = adapter;
		this.padding = padding;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View v, final int p, final long l) {
		// A ScrollView may hold only one direct child, so the old text view is removed before the
		// new one is added.
		this.scrollView.removeAllViews();
		this.adapter.setSelectedPosition(p);
		final TextView tv = new TextView(this.activity.getApplicationContext());
		tv.setPadding(this.padding, this.padding, this.padding, this.padding);
		// -1 is MATCH_PARENT for both width and height.
		tv.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		tv.setTextColor(Color.parseColor("#FFFFFF"));
		tv.setText(Html.fromHtml(((NamedValue) this.adapter.getItem(p)).value));
		this.scrollView.addView(tv);
		// Resets to the top so a new entry does not open at the previous entry's scroll offset.
		this.scrollView.scrollTo(0, 0);
	}
}
