package com.ixnevan.ui;

/** Loads the sounds off the UI thread, then connects in the chosen language. */
final class LanguageChangeTask implements Runnable {
	final LoadingActivity activity;
	final String language;

	LanguageChangeTask(LoadingActivity activity, String language) {
		this.activity = activity;
		this.language = language;
	}

	@Override
	public final void run() {
		activity.loadSounds();
		// Connecting starts only after the sounds have loaded, and it runs on the UI thread.
		activity.runOnUiThread(new StartConnectingTask(activity, language));
	}
}
