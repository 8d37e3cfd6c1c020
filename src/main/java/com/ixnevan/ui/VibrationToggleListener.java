/*
 * Saves the vibration checkbox state to preferences and applies it at once to the shared
 * SoundPlayer, so the stored and live settings agree.
 */
package com.ixnevan.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.ixnevan.utils.sound.SoundPlayer;

final class VibrationToggleListener implements View.OnClickListener {
  final PreferencesActivity activity;

  VibrationToggleListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // commit stores the value synchronously before the player is updated.
    SharedPreferences.Editor edit = this.activity.prefs.edit();
    edit.putBoolean(this.activity.getString(R.string.pref_enable_vibration), this.activity.vibrateCheckBox.isChecked());
    edit.commit();
    SoundPlayer.getInstance(this.activity.getApplicationContext()).setVibrationEnabled(this.activity.vibrateCheckBox.isChecked());
  }
}
