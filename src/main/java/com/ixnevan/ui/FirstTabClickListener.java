/*
 * Swaps the help panel's body to the given content layout and updates the three tab header
 * backgrounds.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FirstTabClickListener implements View.OnClickListener {
	final RelativeLayout layout;
	final RelativeLayout contentLayout;
	final Activity activity;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;
	
	FirstTabClickListener(final Activity activity, final RelativeLayout layout, final RelativeLayout contentLayout, final TextView firstTab, final TextView secondTab, final TextView thirdTab) {
		this.activity = activity;
		this.layout = layout;
		this.contentLayout = contentLayout;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
	}
	
	@Override
	public final void onClick(final View v) {
		// Clearing the container first keeps one tab body attached; if contentLayout still had
		// another parent, addView would throw IllegalStateException.
		this.layout.removeAllViews();
		this.layout.addView(this.contentLayout);
		// The selected drawable goes on secondTab and blank on the other two, so the highlighted
		// header is the view passed second to the constructor.
		this.firstTab.setBackgroundResource(R.drawable.blank);
		this.secondTab.setBackgroundResource(R.drawable.dialoghelp_title_selected);
		this.thirdTab.setBackgroundResource(R.drawable.blank);
	}
}
