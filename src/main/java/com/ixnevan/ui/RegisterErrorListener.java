/*
 * Spinner selection handler for the register screen that shows the selected item's name in a short
 * toast when it is a BackMenuItem; other item types are ignored.
 */
package com.ixnevan.ui;

import android.widget.Toast;

import com.ixnevan.customviews.ItemSelectionListener;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;

final class RegisterErrorListener implements ItemSelectionListener {
  final RegisterActivity activity;

  RegisterErrorListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(SpinnerItem item) {
    if (item instanceof BackMenuItem) {
      BackMenuItem backItem = (BackMenuItem) item;
      Toast.makeText(this.activity.getApplicationContext(), backItem.getName(), 0).show();
    }
  }
}
