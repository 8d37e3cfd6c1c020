/*
 * Saves a server host and port that the user typed, then restarts the loading screen to reconnect.
 * It writes both values to the preferences, disconnects the shared ServerConnection and launches
 * LoadingActivity with the reconnect extra set to true.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.net.ServerConnection;

final class ReconnectClickListener implements View.OnClickListener
{
	final LoadingActivity activity;
	final SharedPreferences preferences;
	final TextView portView;
	final TextView hostView;

	ReconnectClickListener(
		LoadingActivity loadingActivity,
		SharedPreferences preferences,
		TextView portView,
		TextView hostView)
	{
		activity = loadingActivity;
		this.preferences = preferences;
		this.portView = portView;
		this.hostView = hostView;
	}

	@Override
	public final void onClick(View v)
	{
		// If either field is empty, the click returns with nothing saved.
		if (TextUtils.isEmpty(hostView.getText()) || TextUtils.isEmpty(portView.getText())) {
			return;
		}
		final SharedPreferences.Editor editor = preferences.edit();
		// parseInt throws NumberFormatException on non-numeric port text such as "80a"; the host
		// string is stored exactly as typed.
		editor.putInt("PREF_PORT", Integer.parseInt(portView.getText().toString()));
		editor.putString("PREF_HOST", hostView.getText().toString());
		// commit writes synchronously, so the values are stored before the disconnect and restart
		// below.
		editor.commit();
		
		ServerConnection.getInstance().disconnect();
		
		final Intent intent = new Intent(activity.getApplicationContext(), LoadingActivity.class);
		intent.putExtra("com.ixnevan.loadingActiviy.reconnect", true);
		// CLEAR_TOP finishes any activities above an existing LoadingActivity in the task instead
		// of stacking a new screen on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
