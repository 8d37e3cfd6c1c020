/*
 * Sends a message typed by the user: the id of the selected spinner item and the trimmed text go
 * to ApiClient.sendMessage, with the reply routed to SendResponseCallback.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.EditText;

import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.utils.Logger;

import org.json.JSONException;

final class SendClickListener implements View.OnClickListener {
	final BaseActivityBeforeLogin activity;
	final ButtonSpinner spinner;
	final EditText editText;
	
	SendClickListener(final BaseActivityBeforeLogin activity, final ButtonSpinner spinner, final EditText editText) {
		this.activity = activity;
		this.spinner = spinner;
		this.editText = editText;
	}
	
	@Override
	public final void onClick(final View v) {
		// The selected spinner item must be a BackMenuItem; otherwise the cast throws
		// ClassCastException before the try block is reached.
		final int spanId = ((BackMenuItem) this.spinner.getSelectedItem()).getId();
		final String content = this.editText.getText().toString().trim();
		
		try {
			// Exceptions from building or sending the request are logged and the click ends
			// quietly.
			ApiClient.sendMessage(spanId, content, new SendResponseCallback(this));
		} catch (final Exception e) {
			Logger.error("BaseActivityBeforeLogin", "Error@send:" + e.getMessage(), e);
		}
	}
}
