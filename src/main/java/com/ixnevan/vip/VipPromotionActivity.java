package com.ixnevan.vip;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.R;

/**
 * Entering VIP when the server asks for a key code (UDT) and none valid is stored: the key code
 * dialog; a code accepted by the server is stored (PREF_UDT_KEYCODE) and the user is logged in
 * on the VIP server, then goes to VipAboutActivity (no PIN yet) or VipPinConfirmActivity.
 */
public class VipPromotionActivity extends BaseActivity {
	SharedPreferences preferences;

	/** Shows the key code dialog */
	final void guestLogin() {
		// runOnUiThread runs at once when called on the UI thread, as from onCreate. From another
		// thread, it queues the dialog.
		runOnUiThread(new PromotionDialogRunnable(this));
	}

	/** Logs in on the VIP server with the saved account */
	final void autoLogin() {
		// The saved account name serves as the key code. It is also handed to
		// PromotionLoginCallback.
		String keyCode = app.getCurrentUser().name;
		String password = app.getPassword();
		ApiClient.login(new PromotionLoginCallback(this, keyCode), keyCode, password, getApplicationContext());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_promotion);
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		findViewById(R.id.button_back).setOnClickListener(new PromotionBackListener(this));
		findViewById(R.id.vip_promotion_keycode_btn).setOnClickListener(new PromotionActionListener(this));
		// The key code dialog opens as soon as the screen is created, after the preferences are
		// loaded.
		guestLogin();
	}

	@Override
	public final void onResponse(JsonObjectPacket packet) {
	}
}
