package com.ixnevan.utils.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.SparseIntArray;

import com.ixnevan.ui.R;

/**
 * The game sounds, loaded once at start under the numbers LoadingActivity gives them, and
 * played by number. The settings screen switches sound and vibration; the turn sounds
 * (11 hurry up, 12 reminder, 13 your turn) also vibrate when vibration is on.
 */
public final class SoundPlayer {
	/**
	 * One per process, built from the first caller's context.
	 */
	private static SoundPlayer instance;

	private final Context context;
	/**
	 * At most 4 sounds play at the same time.
	 */
	private final SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray sounds = new SparseIntArray();
	private boolean soundEnabled;
	private boolean vibrationEnabled;
	private int lastStream;

	private SoundPlayer(Context context) {
		// The application context is kept, so the singleton holds no activity.
		this.context = context.getApplicationContext();
		// Sound and vibration are on unless the settings turned them off.
		soundEnabled = PreferenceManager.getDefaultSharedPreferences(this.context)
				.getBoolean(this.context.getString(R.string.pref_enable_sound), true);
		vibrationEnabled = PreferenceManager.getDefaultSharedPreferences(this.context)
				.getBoolean(this.context.getString(R.string.pref_enable_vibration), true);
	}

	public static synchronized SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context);
		}
		return instance;
	}

	public void load(int index, int rawId) {
		// SoundPool loads in the background, so playing before loading ends may give no sound.
		// Loading an index again replaces its sample id.
		sounds.put(index, pool.load(context, rawId, 1));
	}

	public void play(int index) {
		if (soundEnabled && sounds.indexOfKey(index) >= 0) {
			// Only the latest stream is remembered, so stop ends only that one.
			lastStream = pool.play(sounds.get(index), 1f, 1f, 1, 0, 1f);
		}
		// Vibration does not depend on the sound setting or on the index being loaded.
		if (vibrationEnabled && index >= 11 && index <= 13) {
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null) {
				vibrator.vibrate(300);
			}
		}
	}

	/** Stops the sound that is playing. */
	public void stop() {
		pool.stop(lastStream);
	}

	public void setSoundEnabled(boolean enabled) {
		// Not saved to preferences here. It applies from the next play.
		soundEnabled = enabled;
	}

	public void setVibrationEnabled(boolean enabled) {
		vibrationEnabled = enabled;
	}
}
