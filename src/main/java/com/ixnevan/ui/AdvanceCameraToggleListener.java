/*
 * Saves the camera checkbox state under the advance-camera preference key each time the bound view
 * is clicked.
 */
package com.ixnevan.ui;

import android.content.SharedPreferences;
import android.view.View;

final class AdvanceCameraToggleListener implements View.OnClickListener {
  final PreferencesActivity activity;

  AdvanceCameraToggleListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    SharedPreferences.Editor edit = this.activity.prefs.edit();
    edit.putBoolean(this.activity.getString(R.string.pref_using_advance_camera_key), this.activity.cameraCheckBox.isChecked());
    // commit writes synchronously, so the value is stored before onClick returns.
    edit.commit();
  }
}
