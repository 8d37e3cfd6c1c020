/*
 * Sends the selected topic id and the trimmed text through ApiClient.sendMessage, with the
 * activity's sessionListener as the callback.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.EditText;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.net.http.ApiClient;

/** Sends the feedback; the reply (MSG 0) comes to the activity's onResponse. */
final class SendFeedbackClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final ButtonSpinner spinner;
	final EditText editText;

	SendFeedbackClickListener(final BaseActivity activity, final ButtonSpinner spinner, final EditText editText) {
		this.activity = activity;
		this.spinner = spinner;
		this.editText = editText;
	}

	@Override
	public final void onClick(final View v) {
		// The spinner needs a selected item here, or getId throws NullPointerException.
		final int topic = this.spinner.getSelectedItem().getId();
		// The trimmed text may be empty; it is sent anyway, since nothing checks it.
		final String content = this.editText.getText().toString().trim();
		ApiClient.sendMessage(topic, content, this.activity.sessionListener);
	}
}
