package com.ixnevan.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixnevan.utils.Logger;

/**
 * Takes the user to the new version's download (extras ".URL" and ".ForceUpdate"), then returns
 * to the loading screen with RESULT_CANCELED and the force flag: a forced update ends the app there.
 */
public class UpdateActivity extends Activity {
	static final String EXTRA_FORCE_UPDATE = "com.ixnevan.UpdateActivity.Extras.ForceUpdate";
	static final String EXTRA_URL = "com.ixnevan.UpdateActivity.Extras.URL";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		boolean forceUpdate = intent.getBooleanExtra(EXTRA_FORCE_UPDATE, false);
		String url = intent.getStringExtra(EXTRA_URL);
		// With no URL the browser step is skipped, but the result is still set and the activity
		// finishes.
		if (url != null && url.length() > 0) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				Logger.error("UpdateActivity", "No app opens " + url, e);
			}
		}
		Intent result = new Intent();
		result.putExtra(EXTRA_FORCE_UPDATE, forceUpdate);
		// The result is always RESULT_CANCELED. The caller decides from the force flag alone.
		setResult(RESULT_CANCELED, result);
		finish();
	}
}
