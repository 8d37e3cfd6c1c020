/*
 * Builds and shows a cancelable tip dialog. A vertical layout, padded by the dimen20 resource,
 * holds the message rendered as HTML. Only when checkCallback is set does it also hold a check box
 * labelled from dont_show_again and wired to DontShowAgainListener. Closing goes through
 * DialogDismissListener.
 */
package com.ixnevan.games.songbai;

import android.text.Html;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.ui.R;

final class TipDialogRunnable implements Runnable {
	final BaiCaoActivity activity;
	final String message;
	final OnToggleListener checkCallback;

	TipDialogRunnable(BaiCaoActivity owner, String text, OnToggleListener callback) {
		activity = owner;
		message = text;
		checkCallback = callback;
	}

	@Override
	public void run() {
		DialogBuilder builder = new DialogBuilder(activity);
		int padding = activity.getResources().getDimensionPixelOffset(R.dimen.dimen20);
		LinearLayout layout = new LinearLayout(activity.getApplicationContext());
		// -2 is LayoutParams.WRAP_CONTENT for both width and height; the layout, text view and
		// check box share this one params object.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
		layout.setLayoutParams(params);
		layout.setOrientation(1);
		layout.setBackgroundResource(R.drawable.dialogclosetop_trans_bg);
		layout.setPadding(padding, padding, padding, padding);
		TextView textView = new TextView(activity.getApplicationContext());
		textView.setLayoutParams(params);
		textView.setText(Html.fromHtml(message));
		layout.addView(textView);
		if(checkCallback != null) {
			CheckBox checkBox = new CheckBox(activity.getApplicationContext());
			checkBox.setLayoutParams(params);
			// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 14 sp and follows the user's
			// font size setting.
			checkBox.setTextSize(2, 14f);
			checkBox.setText(activity.getString(R.string.dont_show_again));
			checkBox.setOnCheckedChangeListener(new DontShowAgainListener(this));
			layout.addView(checkBox);
		}

		builder.setCustomView(layout);
		builder.setCloseListener(new DialogDismissListener(this));
		builder.setCancelable(true);
		builder.buildLinearDialog().show();
	}
}
