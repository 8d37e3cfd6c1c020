/*
 * Switches the app language to English from the language dialog and updates the preferences
 * screen's language label.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.utils.AppLocale;

final class EnglishLanguageListener implements DialogInterface.OnClickListener {
  final PreferencesActivity activity;

  EnglishLanguageListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The assignment stores "en" in AppLocale.language and passes the same value to
    // changeLanguage.
    PreferencesActivity.changeLanguage(this.activity, AppLocale.language = "en");
    dialog.dismiss();
    this.activity.langText.setText("English");
  }
}
