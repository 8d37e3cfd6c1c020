/*
 * Acts on a location check: if allowed, it saves CHECK_IP as true in preferences and switches to
 * the saved language, defaulting to vi; otherwise it shows the deny screen.
 */
package com.ixnevan.ui;

final class LocationCheckResultTask implements Runnable {
	final LoadingActivity activity;
	final boolean allowed;

	LocationCheckResultTask(LoadingActivity activity, boolean allowed) {
		this.activity = activity;
		this.allowed = allowed;
	}

	@Override
	public final void run() {
		if (allowed) {
			activity.prefs.edit().putBoolean("CHECK_IP", true).commit();
			activity.changeLanguage(activity.prefs.getString(activity.getString(R.string.pref_lang), "vi"));
		} else {
			activity.showLocationDeny();
		}
	}
}
