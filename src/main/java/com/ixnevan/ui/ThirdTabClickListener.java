/*
 * Shows a single text view as the help panel body and marks the third tab header as selected.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ThirdTabClickListener implements View.OnClickListener {
	final Activity activity;
	final RelativeLayout layout;
	final TextView contentView;
	final TextView firstTab;
	final TextView secondTab;
	final TextView thirdTab;
	
	ThirdTabClickListener(final Activity activity, final RelativeLayout layout, final TextView contentView, final TextView firstTab, final TextView secondTab, final TextView thirdTab) {
		this.activity = activity;
		this.layout = layout;
		this.contentView = contentView;
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
	}
	
	@Override
	public final void onClick(final View v) {
		// Removing all children first keeps only contentView attached; addView throws
		// IllegalStateException if it still has another parent.
		this.layout.removeAllViews();
		this.layout.addView(this.contentView);
		this.firstTab.setBackgroundResource(R.drawable.blank);
		this.secondTab.setBackgroundResource(R.drawable.blank);
		this.thirdTab.setBackgroundResource(R.drawable.dialoghelp_title_selected);
	}
}
