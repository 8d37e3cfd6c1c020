/*
 * Shows the connection settings for editing. Host and port come from default shared preferences,
 * falling back to the default_host and default_port resources. The channel comes from the static
 * BaseActivity.channel, which is loaded from a raw resource only while it is empty. The save
 * button's SaveServerClickListener receives the three text views and the preferences.
 */
package com.ixnevan.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;

public class SelectingServerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_ip);
		TextView port = (TextView)findViewById(R.id.dialog_ip_port_txt);
		TextView host = (TextView)findViewById(R.id.dialog_ip_txt);
		TextView channel = (TextView)findViewById(R.id.dialog_channel_txt);
		Button rs = (Button)findViewById(R.id.dialog_default_positivebutton);
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String hosts = sp.getString("PREF_HOST", getString(R.string.default_host));
		// The port is stored as an int, so concatenating it with "" turns it into text for the
		// view.
		port.setText("" + sp.getInt("PREF_PORT", getResources().getInteger(R.integer.default_port)));
		host.setText(hosts);
		// The finally block checks the trimmed result, so both a read error and a blank or
		// whitespace-only file end with the channel string resource.
		if (BaseActivity.channel.length() == 0) {
			try {
				InputStream is = getResources().openRawResource(
					    R.raw.channel);
				byte[] data = new byte[is.available()];
				is.read(data);
				BaseActivity.channel = new String(data);
			} catch (Exception e) {
				BaseActivity.channel = getString(R.string.channel);
			} finally {
				if (BaseActivity.channel.trim().length() == 0) {
          BaseActivity.channel = getString(R.string.channel);
				}
			}
		}
		channel.setText(BaseActivity.channel);
		rs.setOnClickListener(new SaveServerClickListener(this, host, port, sp, channel));
	}
}
