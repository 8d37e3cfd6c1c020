/*
 * Abstract base for out-of-game screens built on base_outgame_activity. A subclass puts its own
 * layout into the content ViewStub through setContentLayout, and every setContentView call also
 * applies the background. onCreate wires the setting and back buttons and registers a
 * language-change receiver, which onDestroy unregisters. Responses are posted to the handler for
 * ProcessResponseRunnable. The preferences screen opens with request code 9003, and a logout extra
 * in its result leads to logoutAndFallback.
 */
package com.ixnevan.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.ButtonBack;
import com.ixnevan.customviews.ButtonSetting;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseActivityOutGame extends BaseActivity {
	protected ButtonSetting settingButton;
	protected ViewStub contentStub;
	protected ButtonBack backButton;
	protected ImageButton imageButton;
	protected RelativeLayout rootLayout;
	/**
	 * Created with the activity, registered in onCreate for the language-change action and
	 * unregistered in onDestroy.
	 */
	protected BroadcastReceiver languageReceiver = new OutGameReceiver(this);

	/**
	 * A success closes and drops the help dialog before its first message is shown; an error only
	 * shows its message; a result with neither key is ignored. The message goes out through
	 * ShowOutGameToastRunnable, and failures are logged.
	 */
	static void executeSendFeedbackResult(BaseActivityOutGame activity, JsonObjectPacket result) {
		try {
			JSONArray messages;
			if (result.hasKey("ok")) {
				messages = result.getJsonArray("ok");
				if (activity.helpDialog != null) {
					activity.helpDialog.dismiss();
					activity.helpDialog = null;
				}
			} else {
				if (!result.hasKey("error")) {
					return;
				}
				messages = result.getJsonArray("error");
			}
			String message = messages.getString(0);
			activity.handler.post(new ShowOutGameToastRunnable(activity, message));
		} catch (Exception e) {
			Logger.error("BaseActivity", "Error@executeSendFeedbackResult:" + e.getMessage(), e);
		}
	}

	@Override
	public void onResponse(JsonObjectPacket response) throws JSONException {
		// Handling is deferred to the handler's thread and does not run inside this call.
		handler.post(new ProcessResponseRunnable(this, response));
	}

	/**
	 * Needs contentStub from onCreate. A ViewStub inflates only once and then leaves the
	 * hierarchy, so call this at most once per activity.
	 */
	protected final void setContentLayout(int resourceId) {
		contentStub.setLayoutResource(resourceId);
		contentStub.inflate();
	}

	@Override
	public void applyBackground() {
		try {
			findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	protected abstract void onSetup();

	protected final void autoLogin() {
		// Only shows the dialog from createHelpDialog, and skips it while the activity is
		// finishing.
		if (!isFinishing()) {
			createHelpDialog().show();
		}
	}

	protected final void guestLogin() {
		Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
		// 9003 is the request code that onActivityResult matches. The transition set next replaces
		// the slide the base startActivityForResult applied.
		startActivityForResult(intent, 9003);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 9003:
			switch (resultCode) {
			case RESULT_OK:
				// Only a RESULT_OK reply whose logout extra is true triggers logoutAndFallback;
				// other results and request codes are ignored.
				if (data.getBooleanExtra("com.ixnevan.preferences.logout", false)) {
					logoutAndFallback();
				}
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_outgame_activity);

		rootLayout = (RelativeLayout) findViewById(R.id.activity_root);

		settingButton = (ButtonSetting) findViewById(R.id.btn_base_setting);
		contentStub = (ViewStub) findViewById(R.id.content);
		backButton = (ButtonBack) findViewById(R.id.btn_base_back);

		settingButton.setOnClickListener(new OutGameRefreshListener(this));
		backButton.setOnClickListener(new OutGameBackListener(this));
		registerReceiver(languageReceiver, new IntentFilter("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE"));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(languageReceiver);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Because of this override, the background is applied as soon as onCreate sets the base
		// layout. A missing activity_root is caught inside applyBackground.
		super.setContentView(layoutResID);
		applyBackground();
	}
}
