/*
 * Runs the startup screen, from cached settings to an open server connection and an automatic
 * login. onCreate loads a server host list and a string table from preferences, then applies a
 * language and opens the connection through ServerConnection. onNotification receives
 * NETWORK_NOTIFICATION events: on connect it may send to activation, then resumes a saved session
 * or fetches server config. checkForceUpdate then shows the language picker or calls autoLogin,
 * which picks saved credentials, Facebook or a device login. The prefs field is set in onCreate
 * and must be ready before any other method runs; hasSession and langChosen pick the branches.
 */
package com.ixnevan.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.activation.ActivationActivity;
import com.ixnevan.activation.ActivationManager;
import com.ixnevan.customviews.ButtonHelp;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.us.account.facebook.FacebookDialogListener;
import com.ixnevan.us.account.facebook.FacebookHelper;
import com.ixnevan.us.account.facebook.FacebookRequestListener;
import com.ixnevan.us.account.session.LoginHandler;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.AppLocale;
import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.ViewStyler;
import com.ixnevan.utils.sound.SoundPlayer;
import com.ixnevan.utils.theme.ThemeImageCache;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseActivityBeforeLogin implements
		NotificationListener {
	/**
	 * Static, so it is shared by every instance. It starts empty and is replaced whole by
	 * loadStrings, which also resets loadIndex to 0.
	 */
	static String[] loadedStrings = new String[] {};
	static int loadIndex = 0;

	MyApplication app;
	SharedPreferences prefs;
	TextView messageView;
	RelativeLayout langWrapper;
	private Button langVieButton, langEngButton;
	ProgressBarChipSilver loadingRoll;
	private ButtonHelp helpButton;

	Facebook facebook;
	/**
	 * True when the application holds a non-empty session string. It is passed to openConnection2
	 * and decides in onNotification whether to resume the session or fetch server config.
	 */
	boolean hasSession = false;
	private String username = "";
	String language = "vi";
	/**
	 * Set in onCreate when a language preference already exists or language selection is turned
	 * off. checkForceUpdate uses it to show the picker or to log in at once.
	 */
	private boolean langChosen = false;

	/**
	 * The start task is posted first. initSession gets the same name, password and type that
	 * ApiClient.login sends, and the LoginHandler also receives the login result.
	 */
	private void login(String name, String password, String account_type) {
		handler.post(new LoginStartTask(this));

		final LoginHandler loginHandler = new LoginHandler(this);
		Logger.log("Login: " + name + " " + account_type);
		loginHandler.initSession(name, password, app, account_type);
		ApiClient.login(loginHandler, name, password, getApplicationContext());
	}

	/**
	 * A null array leaves the old table and index as they were. The new array is assigned before
	 * the loop, so an element getString cannot read throws midway and leaves later slots null with
	 * loadIndex unchanged. A 3-element array gives length 3 and index 0.
	 */
	public static void loadStrings(JSONArray strings) throws JSONException {
		if (strings != null) {
			loadedStrings = new String[strings.length()];
			for (int i = 0; i < strings.length(); i++) {
				loadedStrings[i] = strings.getString(i);
			}
			loadIndex = 0;
		}
	}

	/**
	 * Finishing here means Back cannot return to the loading screen.
	 */
	final void showLocationDeny() {
		startActivity(new Intent(getApplicationContext(), LocationDenyActivity.class));
		finish();
	}

	final void startConnecting(String lang) {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// No extras, or force_start set, means a fresh start. Extras without force_start do
		// nothing unless the reconnect flag is set.
		if (extras != null && !intent.getBooleanExtra("force_start", false)) {
			// reconnect request: open the connection again without changing the language
			if (extras.getBoolean("com.ixnevan.loadingActiviy.reconnect")) {
				NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", this);
				ServerConnection.getInstance().init(app);
				ServerConnection.getInstance().setContext(getApplicationContext());
				// A connection that is already open is left alone, so a reconnect request never
				// opens a second one.
				if (!ServerConnection.getInstance().opened) {
					if (app.getSession().length() > 0) {
						hasSession = true;
					} else {
						hasSession = false;
					}
					ServerConnection.getInstance().openConnection2(hasSession);
				}
				loadingRoll.setVisibility(View.VISIBLE);
			}
		} else {
			// The cast selects the setUser overload that takes an ExpiringItem. hasSession is only
			// ever raised to true on this branch, never cleared.
			app.setUser((ExpiringItem) null);
			if (app.getSession().length() > 0) {
				hasSession = true;
			}
			applyLanguage(lang, hasSession);
		}
	}

	/**
	 * The arguments run message, path, flag, message. Decline and close get the same force flag,
	 * so closing the dialog acts as declining.
	 */
	public final Dialog createUpdateDialog(final String messageEn, final String path,
			final boolean isForceUpdate, final String messageMn) {
		DialogBuilder updateDialog = new DialogBuilder(this);
		updateDialog.setTitle(getString(R.string.update_dialog_title));

		updateDialog.setMessage(messageEn + "\n\n" + messageMn);
		updateDialog.setPositiveButton(getString(R.string.general_accept),
				new UpdateAcceptListener(this, path, isForceUpdate));
		updateDialog.setNegativeButton(getString(R.string.general_decline),
				new UpdateDeclineListener(this, isForceUpdate));
		updateDialog.setCloseListener(new UpdateDeclineListener(this,
				isForceUpdate));
		return updateDialog.buildLinearDialog();
	}
	
	/**
	 * Called after an update was cancelled, after a session resume, and from a login response with
	 * no chat server. A forced update leaves the app whichever way langChosen is set.
	 */
	final void checkForceUpdate(boolean isForce) {
		Logger.debug("LoadingActivity", "check force update 1: " + isForce + ", choseLangFlag: " + langChosen);
		if (isForce) {
			// finish if forceupdate
			goHome();
			finish();
			return;
		}
		if (!langChosen) {
			loadingRoll.setVisibility(View.GONE);
			langWrapper.setVisibility(View.VISIBLE);
		} else {
			autoLogin();
		}
	}

	protected final void handleResponse(JsonObjectPacket response)
			throws JSONException {
		if (response.hasKey("ok")) {
			// [cookie_id, [chat_svr, port, is_ssl, dmn], result]
			JSONArray loginResponse = response.getJsonArray("ok");
			String cookieId = loginResponse.getString(0);
			JSONArray serverInfo = loginResponse.getJSONArray(1);
			String chatUrl = "";
			String chatPort = "";
			boolean isSsl = false;
			String dmn = "";

			// An empty server list skips the rest of the array. cookieId is read but not used, and
			// the language picker or autoLogin follows instead.
			if (serverInfo.length() == 0) {
				checkForceUpdate(false);

			} else {
				chatUrl = serverInfo.getString(0);
				chatPort = serverInfo.getString(1);
				isSsl = serverInfo.getBoolean(2);
				dmn = serverInfo.getString(3);
				String loginResult = loginResponse.getString(2);
				// Index 2 of the server info is read as a boolean. The login result string sits at
				// index 2 of the outer array.
				handler.post(new LoginResultTask(this, cookieId,
						chatUrl, chatPort, isSsl, dmn, loginResult));
			}
		} else if (response.hasKey("error")) {

			String errMsg = response.getString("error");
			handler.post(new LoginErrorTask(this, errMsg));
		}
	}

	public final void showChangeIpDialog() {
		DialogBuilder dialog = new DialogBuilder(this);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_ip, null);

		TextView portTxt = (TextView) view
				.findViewById(R.id.dialog_ip_port_txt);
		TextView ipTxt = (TextView) view.findViewById(R.id.dialog_ip_txt);
		Button okButton = (Button) view
				.findViewById(R.id.dialog_default_positivebutton);
		// This local shadows the field but reads the same default preferences store.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		String host = prefs.getString("PREF_HOST", getString(R.string.default_host));
		int port = prefs.getInt("PREF_PORT",
				getResources().getInteger(R.integer.default_port));
		// The int port is turned into text by joining it with an empty string, for example 8080
		// becomes "8080".
		portTxt.setText(port + "");
		ipTxt.setText(host);

		dialog.setCustomView(view);
		dialog.setCloseListener(new DismissDialogListener2(this));
		// The listener gets both text views, so it reads whatever the user edited when OK is
		// pressed.
		okButton.setOnClickListener(new ReconnectClickListener(this, prefs, portTxt,
				ipTxt));
		Dialog result = dialog.buildLinearDialog();
		result.show();
		return;
	}

	final void changeLanguage(String lang) {
		loadingRoll.setVisibility(View.VISIBLE);
		langWrapper.setVisibility(View.GONE);
		language = lang;
		// Both the instance field and the global locale are set before the background thread
		// starts, so the task sees the new language. Each call starts a new thread.
		AppLocale.language = lang;
		Thread triggerInit = new Thread(new LanguageChangeTask(this, lang));
		triggerInit.start();
	}

	final Dialog createMessageDialog(String message) {
		DialogBuilder messageDialog = new DialogBuilder(this);
		messageDialog.setMessage(message);
		messageDialog.setNeutralButton(getString(R.string.general_close),
				new MessageCloseListener(this));
		return messageDialog.buildLinearDialog();
	}

	/**
	 * If the key exists, a non-null sessionId is encoded and written, and null does nothing. If
	 * the key is absent, a fixed built-in value is written and sessionId is not stored. onCreate
	 * calls this with null to seed the key, and onNotification later decodes it and parses it as a
	 * JSON object.
	 */
	final void storeSession(String sessionId) {
		if (prefs.contains("F24JR02J93RJFWJFOIWEJFOWIEF0N234")) {
			if (sessionId != null) {
				sessionId = CryptoUtil.encode(sessionId);
				prefs.edit().putString("F24JR02J93RJFWJFOIWEJFOWIEF0N234", sessionId)
						.commit();
			}
		} else {
			prefs.edit()
					.putString("F24JR02J93RJFWJFOIWEJFOWIEF0N234",
							"Q1IDBRkbR3U1WgdZWAVNCLsIBXDWRyzIEM4PCoJrbMqwRws9VvPsR8LjwOZcGjibgBJzixItncThTWVfZSrMCVZMXsUxVTNgEsmZNsKABtiBJUeTCCuMIFOze2ZdXPmvk1ZKjlfdcJA6YLy3hYSwcwUlOMyFDQStNbAYdiiUT58sxrBgRRyFIsM5Da62Lbg7ZT0nmtY2v7K1MqIeSwvGT17TZxRbQyx+W7CuwSHrKeo+BZctAAX7wI9+EVw5U4o4PvC/auphDKAxOqzPLr5CH4setkuUEuvVL6vLLICTFAgloebyHnrgaDI7GWJfCBy4KAChzq72JBu7OUpGPvvQBk5HZau6BnavDCBJUcgPDYILAGJELURDBM57XMhyOF2iJj6eVgtdwNu5QSnsVTR9mPhdFk5yO5irUVDGUtT=")
					.commit();
		}
	}

	private void fetchServerConfig() throws JSONException {
		// The task is posted before the request is sent, so it is queued ahead of anything the
		// callback posts.
		handler.post(new ConfigFetchTask(this));
		ApiClient.fetchConfig(new ConfigFetchCallback(this), getApplicationContext());
	}

	private void sendDeviceInfo() {
		Bundle extra = new Bundle();

		String release = Build.VERSION.RELEASE;
		String mod = Build.MODEL;

		extra.putString("os", release);
		extra.putString("device", mod);
		TelephonyManager tm = (TelephonyManager) getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String lac = "";
		String cellId = "";
		CellLocation location = tm.getCellLocation();
		// Only a GSM cell location yields a cell id and area code. Any other kind leaves both as
		// empty strings.
		if (location instanceof GsmCellLocation) {
			GsmCellLocation loc = (GsmCellLocation) location;
			if (loc != null) {
				cellId = String.valueOf(loc.getCid());
				lac = String.valueOf(loc.getLac());
			}
		}
		String networkOperator = tm.getNetworkOperator();
		String mcc = "";
		String mnc = "";
		// The operator string is read as three digits of country code followed by the network
		// code, for example "31026" gives "310" and "26". A non-empty string needs at least three
		// characters for substring to work.
		if (networkOperator != null && networkOperator.length() > 0) {
			mcc = networkOperator.substring(0, 3);
			mnc = networkOperator.substring(3);
		}
		LocationRequests.requestCellInfo(new CarrierInfoCallback(this), mcc, mnc,
				lac, cellId);
	}

	private void loginWithAccount() {
		handler.post(new LoginStartTask(this));
		Account[] accounts = AccountManager.get(this).getAccounts();
		String email = "";
		// The first account's name is the default. The first account of type com.google replaces
		// it and ends the loop. With no accounts the email stays empty.
		for (int i = 0; i < accounts.length; i++) {
			if (i == 0) {
				email = accounts[i].name;
			}
			if (accounts[i].type.equals("com.google")) {
				email = accounts[i].name;
				break;
			}
		}
		final TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		String deviceId = tm.getDeviceId();

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// With no device id, the current time in milliseconds is hashed instead, so the id
			// differs on every such launch.
			if (deviceId == null || deviceId.length() == 0) {
				deviceId = System.currentTimeMillis() + "";
			}
			md.update(deviceId.getBytes(), 0, deviceId.length());
			// BigInteger drops leading zeros, so a digest that starts with a zero byte gives fewer
			// than 32 hex characters. If MD5 is unavailable, the raw id is sent unhashed.
			deviceId = new BigInteger(1, md.digest()).toString(16);

		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (final NullPointerException e) {
			e.printStackTrace();
		}

		String channelName = BaseActivity.channel;
		// The id is always sent with the "imei" prefix.
		ApiClient.loginWithDevice(new DeviceLoginHandler(this), email, "imei" + deviceId,
				channelName);
	}

	public final void autoLogin() {
		username = prefs.getString(getString(R.string.pref_saved_username_key), "");
		String password = prefs.getString(getString(R.string.pref_saved_password_key), "");
		// The account type defaults to "ibet". ibet and demo log in the same way. An unknown type
		// falls back to device login, as empty credentials do.
		final String accType = prefs.getString(getString(R.string.pref_saved_acc_type), "ibet");

		if (username.equals("") || password.equals("")) {
			loginWithAccount();
		} else {
			if (accType.equals("ibet")) {
				login(username, password, accType);
			} else if (accType.equals("demo")) {
				login(username, password, accType);
			} else if (accType.equals("facebook")) {
				facebook = new Facebook(getString(R.string.facebook_id));
				FacebookHelper.restore(facebook, this);
				// A restored valid Facebook session asks for /me straight away. Otherwise
				// authorize runs through this activity, and its result comes back in
				// onActivityResult through authorizeCallback.
				if (facebook.isSessionValid()) {
					AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
					mAsyncRunner.request("/me", new FacebookRequestListener(new FacebookDialogListener(this, facebook)));
				} else {
					facebook.authorize(this, new FacebookDialogListener(this, facebook));
				}
			} else {
				loginWithAccount();
			}
		}
	}

	protected final void applyLanguage(String language, boolean switchbuyin) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(getString(R.string.pref_lang), language);
		// commit writes synchronously, so the prefs.getString below reads the value just stored.
		editor.commit();
		AppLocale.language = language;
		// Registration happens before openConnection2 so that a connect event raised while the
		// connection opens can reach onNotification.
		NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", this);
		ServerConnection.getInstance().init(app);
		ServerConnection.getInstance().setContext(this.getApplicationContext());
		ServerConnection.getInstance().openConnection2(switchbuyin);
		loadingRoll.setVisibility(View.VISIBLE);
		String languageToLoad = prefs.getString(getString(R.string.pref_lang),
				language);
		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Updating the base context's resources makes later getString calls, such as the
		// connecting text below, use the new locale.
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		messageView.setVisibility(View.VISIBLE);
		messageView.setText(getString(R.string.general_connecting));
		// ConnectingHintRunnable runs 15000 ms, or 15 seconds, later.
		handler.postDelayed(new ConnectingHintRunnable(this), 15000);
	}

	@Override
	public final void onNotification(String notificationName, int eventType,
			String data) {
		Logger.info("LoadingActivity",
				"receiveNotification " + notificationName + " "
						+ NotificationCenter.getNetworkEventName(eventType));
		if (notificationName.equals("NETWORK_NOTIFICATION")) {
			// runOnUiThread is used because UI work must run on the main thread, whichever thread
			// delivers the notification.
			runOnUiThread(new NotifyUiTask(this));
			if (eventType == 0) {
				Logger.log("network connect success " + hasSession);
				String listServer = prefs.getString(
						"F24JR02J93RJFWJFOIWEJFOWIEF0N234", "");
				// This reads the value seeded by storeSession. A value that fails to parse is
				// logged, and the connect flow still goes on.
				listServer = CryptoUtil.decode(listServer);
				JSONArray responses = new JSONArray();

				try {
					JSONObject nKey = new JSONObject(listServer);
					ApiClient.sendKeys(nKey.names(), new NamesCallback(this));

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// A missing force_activate extra counts as true. Activation is only checked for
				// active types 1, 2 and 4, and an unactivated device leaves here before any device
				// info is sent.
				if ((getIntent() == null || getIntent().getBooleanExtra(
						"force_activate", true))
						&& (ActivationManager.activeType.equals("1")
								|| ActivationManager.activeType.equals("2") || ActivationManager.activeType
									.equals("4"))) {
					Bundle params = new Bundle();
					params.putString("type_active", ActivationManager.activeType);
					params.putString("dt_id", BaseActivity.retail);
					boolean ACTIVATED = ActivationManager
							.isActivated(getApplicationContext());
					Logger.debug("Active", ACTIVATED + "");
					if (!ACTIVATED) {
						startActivity(new Intent(getApplicationContext(),
								ActivationActivity.class));
						finish();
						return;
					}
				}
				sendDeviceInfo();
				// This matches the activation result path in onActivityResult, except that this
				// one also calls checkForceUpdate after resuming.
				if (hasSession) {
					ApiClient.resumeSession(getApplicationContext());
					checkForceUpdate(false);
				} else {
					try {
						fetchServerConfig();

					} catch (JSONException e) {
						Logger.error("LoadingActivity_DUYNT",
								"Error@receiveNotification:" + e.getMessage(), e);
					}
				}

			} else if (eventType == 2) {
				handler.post(new ShowProgressTask(this));

			} else if (eventType == 4) {
				// network lost session
				Logger.log("network reconnect lost session");
				autoLogin();
			} else if (eventType == 3) {
				Logger.log("network reconnect success: " + hashCode());
				try {
					String ipport = data;

					String[] ipportParts = ipport.split("@@");
					if (ipportParts[0].length() > 0 && ipportParts[1].length() > 0) {
						final String ip = ipportParts[0];
						final String port = ipportParts[1];
						ServerRequests.sendProfileRequest(new ReconnectCallback(this, ip, port), ip, port, -1, 1);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				finish();

			} else if (eventType == 6) {
				handler.post(new ShowMessageTask(this, data));
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		loadingRoll.setVisibility(View.GONE);
		// Unregistering stops a hidden activity from acting on network events. onRestart registers
		// again when the activity returns.
		NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", this);
	}

	@Override
	public void finish() {
		super.finish();
		Logger.log("LOADING FINISH " + hashCode());
	}

	public final Dialog createConnectionLostDialog() {
		DialogBuilder errorDialog = new DialogBuilder(this);
		// The dialog cannot be dismissed, so the user must pick retry or exit. The text comes from
		// a stored preference, or from the resource string when none is stored.
		errorDialog.setCancelable(false);
		errorDialog.setMessage(prefs.getString("9283Y8F2NFIO32NF239TRHJ239RJ2", getString(R.string.general_lost_connection)));
		errorDialog.setPositiveButton(getString(R.string.general_retry),
				new ConnectionRetryListener(this));
		errorDialog.setNegativeButton(getString(R.string.general_exit),
				new ConnectionExitListener(this));

		return errorDialog.buildLinearDialog();
	}

	protected final void openUpdateActivity(String path, boolean isForceUpdate) {
		Intent intent = new Intent(this.getApplicationContext(),
				UpdateActivity.class);
		intent.putExtra(
				"com.ixnevan.UpdateActivity.Extras.ForceUpdate",
				isForceUpdate);
		intent.putExtra("com.ixnevan.UpdateActivity.Extras.URL", path);
		// Request code 0 is the one onActivityResult handles for update results.
		startActivityForResult(intent, 0);
	}

	protected final void loadSounds() {
		// Seventeen sounds are loaded into fixed slots 0 to 16. Changing an index changes which
		// sound that slot plays.
		SoundPlayer.getInstance(getApplicationContext()).load(0, R.raw.booted);
		SoundPlayer.getInstance(getApplicationContext()).load(1, R.raw.call2);
		SoundPlayer.getInstance(getApplicationContext()).load(2, R.raw.check2);
		SoundPlayer.getInstance(getApplicationContext()).load(3, R.raw.deal2);
		SoundPlayer.getInstance(getApplicationContext()).load(4, R.raw.flip_a);
		SoundPlayer.getInstance(getApplicationContext()).load(5, R.raw.flip_b);
		SoundPlayer.getInstance(getApplicationContext()).load(6, R.raw.flip_c);
		SoundPlayer.getInstance(getApplicationContext()).load(7, R.raw.fold4);
		SoundPlayer.getInstance(getApplicationContext()).load(8, R.raw.gasp);
		SoundPlayer.getInstance(getApplicationContext()).load(9, R.raw.raise);
		SoundPlayer.getInstance(getApplicationContext()).load(10, R.raw.shuffle);
		SoundPlayer.getInstance(getApplicationContext()).load(11, R.raw.turnhurryup2);
		SoundPlayer.getInstance(getApplicationContext()).load(12, R.raw.turnreminder);
		SoundPlayer.getInstance(getApplicationContext()).load(13, R.raw.turnstart);
		SoundPlayer.getInstance(getApplicationContext()).load(14, R.raw.winchips);
		SoundPlayer.getInstance(getApplicationContext()).load(15, R.raw.youlose);
		SoundPlayer.getInstance(getApplicationContext()).load(16, R.raw.youwin);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			switch (resultCode) {
			case Activity.RESULT_OK:
				break;
			case Activity.RESULT_CANCELED:
				// A cancelled update reads the force flag from data, so this path expects a
				// non-null result intent.
				boolean forceUpdate = data
						.getBooleanExtra(
								"com.ixnevan.UpdateActivity.Extras.ForceUpdate",
								false);
				Logger.debug("LoadingActivity", "check force update 1: " + forceUpdate);
				checkForceUpdate(forceUpdate);
				break;
			default:
				break;
			}
			break;
		case 100:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// A successful activation is recorded first, then the flow continues as on
				// connect. Any other result closes the screen. Both cases return before the
				// Facebook callback runs.
				ActivationManager.markActivated(getApplicationContext());
				sendDeviceInfo();
				if (hasSession) {
					ApiClient.resumeSession(getApplicationContext());
				} else {
					try {
						fetchServerConfig();
					} catch (JSONException e) {
						Logger.error("LoadingActivity_DUYNT",
								"Error@receiveNotification:" + e.getMessage(), e);
					}
				}
				return;
			default:
				finish();
				return;
			}
		}
		// Request code 0 and any unhandled request codes reach this point, which passes Facebook
		// login results on.
		if (facebook != null) {
			facebook.authorizeCallback(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes to the home path instead of the default behaviour.
		goHome();
	}

	@Override
	protected void onDestroy() {
		// Unregistering happens before super.onDestroy, so no notification reaches a destroyed
		// activity.
		NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
		Logger.log("LOADING ONDESTROY: "+hashCode());
		super.onDestroy();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		messageView = (TextView) findViewById(R.id.message);
		loadingRoll = (ProgressBarChipSilver) findViewById(R.id.loading_roll);
		langWrapper = (RelativeLayout) findViewById(R.id.loading_lang_wrapper);
		helpButton = (ButtonHelp) findViewById(R.id.loading_help);
		
		langVieButton = (Button) findViewById(R.id.loading_selectlang_vie);
		langEngButton = (Button) findViewById(R.id.loading_selectlang_eng);

		Bitmap defaultbm = ThemeImageCache.getInstance().getBackground();
		BitmapDrawable bmap = new BitmapDrawable(getResources(), defaultbm);
		View root = findViewById(R.id.activity_root);
		root.setBackgroundDrawable(bmap);
		Logger.log("LoadingActivity: getLoadingBitmap");
		((ImageView) findViewById(R.id.splash_img)).setImageBitmap(
				ThemeImageCache.getInstance().getLoadingBitmap());
		// prefs must be assigned here before storeSession and every later method that reads it.
		app = (MyApplication) getApplication();
		prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		ImageCache.getInstance();
		ImageCache.init(getApplicationContext());
		// Passing null only seeds the stored key the first time and changes nothing after that.
		storeSession(null);
		if (prefs.contains("092U3JFW4F904H09JOFGM340JG292T")) {
			String temp = prefs.getString(
					"092U3JFW4F904H09JOFGM340JG292T", "");
			try {
				temp = CryptoUtil.decode(temp);
				// A value that fails to decode or parse leaves the host list as it was.
				JSONArray serverList = new JSONArray(temp);
				ServerConnection.setHostList(serverList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (prefs.contains("0FH2394HJ0R2J3JRNIEOHGW8YT928TR4J0")) {
			String temp = prefs.getString(
					"0FH2394HJ0R2J3JRNIEOHGW8YT928TR4J0", "");
			JSONArray responses;

			try {
				temp = CryptoUtil.decode(temp);
				responses = new JSONArray(temp);
				loadStrings(responses);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				String string = "Y3IjJTk7ZyZmPD5/OjcgIHZsISk1KzR+dS9/KW98IX4ra29yd3BxJDl0aycpKm11dig1NDVrLjE4NTQtZXg3K3kzZTNkeGljPD5qcS0mdmk9Omk1JCY6IDlzZHgoKmxobTtsbi1zbnZ+MzhgYSg1Pio2aTE1ND4ncSRyImY2OCI5ejJybml/JmNoPSd/f2k3cnYkcitjY38lMjYofH5+LjU0YWAkf25uIyZkNmg3bXcxKSMyeS5xZCImLnotLmQzLyIhOmU/anQlJDstcTkM";
				JSONArray responses = new JSONArray(CryptoUtil.decode(string));
				loadStrings(responses);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		langVieButton.setOnClickListener(new ViLanguageClickListener(this));
		langEngButton.setOnClickListener(new EnLanguageClickListener(this));
		helpButton.setOnClickListener(new LoadingActionClickListener(this));


		if (AppConfig.canChangeIp) {
			TextView changeIpButton = (TextView) findViewById(R.id.loading_change_ip);
			changeIpButton.setVisibility(View.VISIBLE);
			changeIpButton.setOnClickListener(new LoadingCancelClickListener(this));
		}
		ViewGroup root1 = (ViewGroup) findViewById(android.R.id.content)
				.getRootView();
		ViewStyler.applyTypeface(root1, MyApplication.regularTypeface);
		Logger.log("LOADING ON CREATE: " + hashCode() + " Connected: "
				+ ServerConnection.getInstance().isConnected());
		// Any connection left from a previous run is dropped before the language step opens a new
		// one.
		ServerConnection.getInstance().disconnect();		
		
		if (prefs.contains(getString(R.string.pref_lang)) || !AppConfig.langSelection) {
			langChosen = true;
		}
		Logger.debug("LoadingActivity", "Oncreate: choseLangFlag = " + langChosen);
		if (AppConfig.checkIp) {
			// When the check has not run yet, the spinner shows and ChipCheckThread runs.
			// Otherwise Vietnamese is applied at once, and the return skips the soft input setting
			// below.
			if (!prefs.getBoolean("CHECK_IP", false)) {
				loadingRoll.setVisibility(View.VISIBLE);
				langWrapper.setVisibility(View.GONE);
				ChipCheckThread ccThread = new ChipCheckThread(this);
				ccThread.start();
			} else {
				langWrapper.setVisibility(View.VISIBLE);
				changeLanguage("vi");
				return;
			}
		} else {
			// Without IP checking, the saved language is used, falling back to "vi".
			String language = prefs.getString(getString(R.string.pref_lang), "vi");
			changeLanguage(language);
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Facebook app event logging is activated on every resume.
		AppEventsLogger.activateApp(this.getApplicationContext(),
				getString(R.string.fb_app_id));
	}
}
