/*
 * Watches a text field, showing its clear button only while the field has text and asking an
 * optional callback to refresh button state after each change. The constructor wires the clear
 * button to empty the field, which calls afterTextChanged again.
 */
package com.ixnevan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

final class PasswordFieldWatcher implements TextWatcher {
  EditText input;
  final RegisterActivity activity;
  private ButtonStateCallback stateCallback;
  private ImageButton toggleButton;

  public PasswordFieldWatcher(RegisterActivity activity, ImageButton button, EditText input, ButtonStateCallback buttonStateCallback) {
    this.activity = activity;
    toggleButton = button;
    this.input = input;
    stateCallback = buttonStateCallback;
    toggleButton.setOnClickListener(new ClearTextClickListener(this, activity));
  }

  @Override
  public final void afterTextChanged(Editable s) {
    if (s.toString().equals("")) {
      // 8 is View.GONE and 0 is View.VISIBLE.
      toggleButton.setVisibility(8);
    } else {
      toggleButton.setVisibility(0);
    }
    // A null callback skips the state refresh.
    if (stateCallback != null) {
      stateCallback.updateState();
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
