/*
 * Saves the sound checkbox state to preferences and applies it at once to the shared SoundPlayer,
 * so the stored and live settings agree.
 */
package com.ixnevan.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.ixnevan.utils.sound.SoundPlayer;

final class SoundToggleListener implements View.OnClickListener {
  final PreferencesActivity activity;

  SoundToggleListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    SharedPreferences.Editor edit = this.activity.prefs.edit();
    edit.putBoolean(this.activity.getString(R.string.pref_enable_sound), this.activity.soundCheckBox.isChecked());
    edit.commit();
    SoundPlayer.getInstance(this.activity.getApplicationContext()).setSoundEnabled(this.activity.soundCheckBox.isChecked());
  }
}
