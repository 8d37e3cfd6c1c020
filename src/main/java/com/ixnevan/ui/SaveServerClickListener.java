/*
 * Does nothing when host or port is empty. Otherwise it saves host and port to preferences, sets
 * the static channel, and drops the current connection. It then restarts LoadingActivity with the
 * reconnect extra and finishes this screen.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.net.ServerConnection;

/** Keeps the server address and channel typed in, then connects again from the loading screen. */
final class SaveServerClickListener implements View.OnClickListener {
	final SelectingServerActivity activity;
	final TextView hostView;
	final TextView portView;
	final SharedPreferences preferences;
	final TextView channelView;

	SaveServerClickListener(SelectingServerActivity activity, TextView hostView, TextView portView,
			SharedPreferences preferences, TextView channelView) {
		this.activity = activity;
		this.hostView = hostView;
		this.portView = portView;
		this.preferences = preferences;
		this.channelView = channelView;
	}

	@Override
	public final void onClick(View v) {
		if (TextUtils.isEmpty(hostView.getText()) || TextUtils.isEmpty(portView.getText())) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("PREF_HOST", hostView.getText().toString());
		// parseInt throws NumberFormatException for a non-numeric port; an empty port never gets
		// this far.
		editor.putInt("PREF_PORT", Integer.parseInt(portView.getText().toString()));
		// commit writes synchronously, so the values are stored before the connection is rebuilt.
		editor.commit();
		// Static, so the channel applies across the process; it may be empty, since only host and
		// port are checked.
		BaseActivity.channel = channelView.getText().toString();
		ServerConnection.getInstance().disconnect();
		Intent intent = new Intent(activity.getApplicationContext(), LoadingActivity.class);
		intent.putExtra("com.ixnevan.loadingActiviy.reconnect", true);
		// If a LoadingActivity is already in the task, CLEAR_TOP brings it to the top and removes
		// the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
