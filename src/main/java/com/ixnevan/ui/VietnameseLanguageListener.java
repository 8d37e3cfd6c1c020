/*
 * Switches the app language to Vietnamese from the language dialog and updates the preferences
 * screen's language label.
 */
package com.ixnevan.ui;

import android.content.DialogInterface;

import com.ixnevan.utils.AppLocale;

final class VietnameseLanguageListener implements DialogInterface.OnClickListener {
  final PreferencesActivity activity;

  VietnameseLanguageListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The assignment stores "vi" in AppLocale.language and passes the same value to
    // changeLanguage.
    PreferencesActivity.changeLanguage(this.activity, AppLocale.language = "vi");
    dialog.dismiss();
    this.activity.langText.setText("Ti\u1ebfng Vi\u1ec7t");
  }
}
