/*
 * Handles a value from an observed dialog. A value of -1 hides the soft keyboard from the chat
 * dialog's focused view and dismisses the dialog. Every other value, including any non-Integer
 * object, runs the activity's automatic move for the user.
 */
package com.ixnevan.games.songbai;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Observable;
import java.util.Observer;

final class MauBinhDialogObserver implements Observer {
    final MauBinhActivity activity;

    MauBinhDialogObserver(MauBinhActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        if ((obj instanceof Integer) && ((Integer) obj).intValue() == -1) {
            if (activity.chatDialog != null) {
                InputMethodManager inputmethodmanager = (InputMethodManager) activity.getSystemService("input_method");
                View focusedView = activity.chatDialog.getCurrentFocus();
                // The keyboard can only be hidden through a focused view's window token. With no
                // focused view it stays as is, but the dialog is still dismissed.
                if (inputmethodmanager != null && focusedView != null) {
                    inputmethodmanager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                activity.chatDialog.dismiss();
            }
        } else {
            activity.executeUserAutoMove();
        }
    }
}
