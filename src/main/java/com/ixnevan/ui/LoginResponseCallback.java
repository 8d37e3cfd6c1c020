/*
 * Handles the login result for the register screen. On success it puts the session, user, mark id
 * and password on the application object, saves the account type and credentials to default shared
 * preferences, then opens the home screen and finishes the current activity. On error it posts a
 * retry dialog to the UI thread.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.object.ExpiringItem;

import org.json.JSONArray;

final class LoginResponseCallback implements ResponseCallback {
  MyApplication app;
  String password = "";
  final RegisterActivity activity;

  public LoginResponseCallback(RegisterActivity activity, String password, MyApplication app) {
    this.activity = activity;
    this.password = password;
    this.app = app;
  }

  @Override
  public final void onError(String message, int code, String session) {
  }

  @Override
  public final void onResponse(JsonObjectPacket result) {
    this.activity.setLoadingVisible(false);
    try {
      // The ok array is read by position: 0 is the session, 1 and 2 go into the ExpiringItem with
      // the username, and 3 is the mark id; a missing index throws and is caught below.
      JSONArray prefs = result.getJsonArray("ok");
      LoginResponseCallback callback = this;
      callback.app.setSession(prefs.getString(0));
      app.setUser(new ExpiringItem(this.activity.username, prefs.getLong(1), prefs.getString(2)));
      app.setMarkId(prefs.getString(3));
      app.setPassword(this.password);
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
      SharedPreferences.Editor edit = sp.edit();
      edit.putString(this.activity.getString(R.string.pref_saved_acc_type), "ibet");
      edit.putString(this.activity.getString(R.string.pref_saved_username_key), this.activity.username);
      edit.putString(this.activity.getString(R.string.pref_saved_password_key), this.password);
      // The account type, username and password are written together in a single commit.
      edit.commit();
      HomeActivity.loginPanelHidden = true;
      ActivityEntry activity = new ActivityEntry(HomeActivity.class, "HOME", "Song bai", R.drawable.icon_lieng);
      Intent intent = new Intent(this.activity.getApplicationContext(), activity.getActivityClass());
      intent.putExtra("com.iwin.homegalleryitem.id", activity);
      // 4194304 is FLAG_ACTIVITY_BROUGHT_TO_FRONT and 268435456 is FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(4194304);
      intent.addFlags(268435456);
      this.activity.startActivity(intent);
      this.activity.finish();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onError(String error, int code) {
    this.activity.runOnUiThread(new LoginErrorDialogTask(this));
  }
}
