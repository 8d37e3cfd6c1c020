/*
 * Applies the language the server returns. It sets the default Locale and the base context's
 * resource configuration, starts the activity's auto-login, saves the code under the pref_lang key
 * and broadcasts a change-language action. The two-argument error only starts auto-login. Each
 * instance serves a single reply, since activity is cleared afterwards.
 */
package com.ixnevan.us.account.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.LoadingActivity;
import com.ixnevan.ui.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	Thay đổi ngôn ngữ
 * 
 *
 */
public final class LanguageChangeCallback implements ResponseCallback {

	public LoadingActivity activity;

	public LanguageChangeCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JsonObjectPacket jsonPacket) throws JSONException {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

		JSONObject json = jsonPacket.getJsonObject("data");
		String lang = json.getString("language");

		// The code goes straight into Locale, so a value such as "en" selects that language's
		// resources.
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources()
				.getDisplayMetrics());
		
		// Auto-login starts after the new configuration is in place, so the strings it loads come
		// from the new language.
		activity.autoLogin();

		SharedPreferences.Editor ed = pref.edit();
		ed.putString(activity.getString(R.string.pref_lang), lang);
		ed.commit();
		
		Intent intent = new Intent("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE");
		activity.sendBroadcast(intent);
		activity = null;
	}

	@Override
	public final void onError(String message, int errorCode) {
		activity.autoLogin();
		activity = null;
	}

	@Override
	public final void onError(String message, int errorCode, String detailMessage) {
	}
}
