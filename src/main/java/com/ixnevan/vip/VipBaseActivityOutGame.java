/*
 * Sets up the shared VIP header in onCreate and routes server replies through the handler as
 * ServerResponseTask posts. onStart redraws the header from the app's current user and requests a
 * fresh balance. A balance reply stores the cash in the app object and redraws the header on the
 * UI thread. The menu is rebuilt when the language broadcast arrives, so its labels follow the
 * chosen language. Subclasses call setContentLayout after super.onCreate to fill the stub.
 */
package com.ixnevan.vip;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.menu.BackMenuDialog;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.ui.BaseActivity;
import com.ixnevan.ui.PreferencesActivity;
import com.ixnevan.ui.R;
import com.ixnevan.vip.customviews.VipUserCashPanel;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of the VIP screens outside the games: a header with the user's avatar, name and cash,
 * a menu (account, change PIN, cash out, transaction log), help, settings and back buttons,
 * and the screen's own content inflated into the stub below.
 */
public abstract class VipBaseActivityOutGame extends BaseActivity {
	/** Menu entries: 0 account info, 1 change PIN, 2 cash out, 3 transaction log */
	final int[] menuCodes = { 0, 1, 2, 3 };
	/**
	 * This array is indexed by menu code, so menuLabels[menuCodes[i]] is the label of the i-th
	 * entry; the two arrays must stay in step.
	 */
	private final int[] menuLabels = { R.string.vip_menu_account_info, R.string.vip_menu_change_pin,
			R.string.vip_menu_cash_out, R.string.vip_menu_log };
	protected RelativeLayout rootLayout;
	protected ViewStub contentStub;
	ImageView avatarView;
	protected TextView usernameText;
	protected VipUserCashPanel cashPanel;
	ImageButton menuButton;
	BackMenuDialog menu;
	/**
	 * The receiver is registered in onCreate and unregistered in onDestroy, so it hears language
	 * changes for the whole life of the screen, even while the screen is stopped.
	 */
	protected BroadcastReceiver languageReceiver = new OutGameReceiver(this);

	@Override
	public void onResponse(JsonObjectPacket response) throws JSONException {
		// The reply is not handled here; it is posted through the handler as a ServerResponseTask.
		handler.post(new ServerResponseTask(this, response));
	}

	/** A game list reply (HME 3); the home screen shows it */
	protected void processGameResponse(JsonObjectPacket response) throws JSONException {
	}

	/** A balance reply (MWE 0): ok = [cash] */
	protected final void processUpdateBalanceResponse(JsonObjectPacket response) throws JSONException {
		// Only the first element is read; for example, ok = [25000] sets the cash to 25000.
		JSONArray balance = response.getJsonArray("ok");
		updateBalance(balance.getLong(0));
	}

	/** The reply (MSG 0) to the feedback sent from the help dialog: ok = [message] closes it, error = [message] */
	final void processFeedbackResponse(JsonObjectPacket response) throws JSONException {
		JSONArray messages;
		if (response.hasKey("ok")) {
			messages = response.getJsonArray("ok");
			// Only a success closes the help dialog; an error leaves it open. Either message is
			// shown as a toast, and a reply with neither key shows nothing.
			if (helpDialog != null) {
				helpDialog.dismiss();
				helpDialog = null;
			}
		} else if (response.hasKey("error")) {
			messages = response.getJsonArray("error");
		} else {
			return;
		}
		handler.post(new ToastTask(this, messages.getString(0)));
	}

	final void updateBalance(long balance) {
		app.setCash(balance);
		// The view refresh goes through runOnUiThread, so this method may be called off the UI
		// thread.
		runOnUiThread(new CashPanelRefreshRunnable(this));
	}

	final void refreshUserInfo() {
		if (app.getCurrentUser() != null) {
			usernameText.setText(app.getCurrentUser().name);
			cashPanel.bindUser(app.getCurrentUser());
		}
	}

	protected final void setContentLayout(int resourceId) {
		// A ViewStub can be inflated only once, so this works a single time per screen.
		contentStub.setLayoutResource(resourceId);
		contentStub.inflate();
	}

	/** The help button: the help dialog, which has the VIP topic in VIP mode */
	protected void onActionButtonClick() {
		// No dialog is shown while the activity is finishing, since a window cannot be attached to
		// it then.
		if (!isFinishing()) {
			createHelpDialog().show();
		}
	}

	/** The settings button */
	protected final void guestLogin() {
		Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
		startActivityForResult(intent, 9003);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.fade_out);
	}

	/** The language was changed in the settings */
	final void onLanguageChanged() {
		applyLanguage();
		menu = buildMenu();
	}

	private BackMenuDialog buildMenu() {
		BackMenuDialog dialog = new BackMenuDialog(getApplicationContext());
		dialog.init();
		for (int i = 0; i < menuCodes.length; i++) {
			dialog.addItem(new BackMenuItem(i, getString(menuLabels[menuCodes[i]])));
		}
		dialog.setListener(new OutGameMenuListener(this));
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a settings result with RESULT_OK and the logout flag set to true calls
		// logoutAndFallback; data is read only after RESULT_OK.
		if (requestCode == 9003 && resultCode == RESULT_OK && data.getBooleanExtra("com.ixnevan.preferences.logout", false)) {
			logoutAndFallback();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_base_outgame_activity);

		rootLayout = (RelativeLayout) findViewById(R.id.activity_root);
		contentStub = (ViewStub) findViewById(R.id.content);
		avatarView = (ImageView) findViewById(R.id.vip_outgame_avatar);
		usernameText = (TextView) findViewById(R.id.vip_outgame_username);
		cashPanel = (VipUserCashPanel) findViewById(R.id.vip_outgame_cash_panel);
		menuButton = (ImageButton) findViewById(R.id.vip_outgame_menu_btn);

		menu = buildMenu();

		findViewById(R.id.btn_base_back).setOnClickListener(new OutGameBackListener(this));
		findViewById(R.id.btn_base_setting).setOnClickListener(new OutGameActionListener(this));
		findViewById(R.id.vip_outgame_help_btn).setOnClickListener(new OutGameActionClick(this));
		menuButton.setOnClickListener(new OutGameWithdrawClick(this));
		cashPanel.setOnClickListener(new CashPanelClickListener(this));
		registerReceiver(languageReceiver, new IntentFilter("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		refreshUserInfo();
		// Each time the screen becomes visible, the header is first drawn from the user data
		// already held, then a balance request is sent with OutGameBalanceCallback.
		SocialRequest.sendEmpty(new OutGameBalanceCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(languageReceiver);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		applyBackground();
	}

	@Override
	public void applyBackground() {
		// A layout without activity_root gives a NullPointerException, and a large background can
		// run out of memory; both are printed and the screen stays without that background.
		try {
			findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
}
