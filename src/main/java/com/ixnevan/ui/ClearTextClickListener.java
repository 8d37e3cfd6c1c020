/*
 * Click handler that empties the text field held by the given password watcher.
 */
package com.ixnevan.ui;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
  final RegisterActivity activity;
  final PasswordFieldWatcher watcher;

  ClearTextClickListener(PasswordFieldWatcher watcher, RegisterActivity activity) {
    this.watcher = watcher;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Setting empty text fires the watcher's afterTextChanged, which hides the clear button.
    watcher.input.setText("");
  }
}
