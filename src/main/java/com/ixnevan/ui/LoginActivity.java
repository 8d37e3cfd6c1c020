/*
 * Handles sign-in with a username and password, with saved-credential or device-identity auto
 * login, and with a Facebook authorization flow. onStart sends the user to LoadingActivity when
 * the server connection is down, and otherwise registers for network notifications, which onStop
 * removes. Those notifications clear the loading state, show dialogs or re-trigger a login. A
 * manual login first logs out any API and Facebook session and wipes the saved password and
 * session in shared preferences, then sends the credentials through the reused LoginHandler.
 * autoLogin, reached from the back button or a login_retry intent extra, falls back to
 * loginWithDevice when no credentials are saved.
 */
package com.ixnevan.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.android.Facebook;
import com.ixnevan.customviews.ButtonBack;
import com.ixnevan.customviews.ButtonHelp;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.us.account.facebook.FacebookDialogListener;
import com.ixnevan.us.account.facebook.FacebookHelper;
import com.ixnevan.us.account.session.LoginHandler;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.theme.ThemeImageCache;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Allows the user to login
 */
public class LoginActivity extends BaseActivityBeforeLogin implements NotificationListener {

    // Extra flag: go home when back is pressed
    public static String EXTRA_NEW_TASK = "com.ixnevan.us.LoginActivity.NEW_TASK";

    private EditTextWithClear usernameInput;
    private EditTextWithClear passwordInput;
    /**
     * Default shared preferences, set in onCreate and read by autoLogin for saved credentials.
     */
    SharedPreferences prefs;
    private ButtonHelp helpButton;
    private ButtonBack backButton;
    MyApplication application;
    /**
     * Holds the last value typed or loaded; both the login button and autoLogin overwrite it.
     */
    private String username;
    private String password;
    private final String logTag = "LoginActivity";
    /**
     * Set from EXTRA_NEW_TASK on each onStart; when true, pressing back also calls goHome.
     */
    private boolean exitOnBack = false;

    /**
     * Register as {@link NotificationListener} with {@link NotificationCenter}
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Check Network connection
        if (!(ServerConnection.getInstance().isConnected())) {
            // Without a connection, the login screen is replaced by LoadingActivity with the
            // reconnect flag, and no notification registration happens.
            Intent i = new Intent(getApplicationContext(), LoadingActivity.class);
            i.putExtra("com.ixnevan.loadingActiviy.reconnect", true);
            startActivity(i);
            finish();
        } else {
            // Paired with the unregister in onStop, so notifications arrive only between onStart
            // and onStop.
            NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", this);
            // The password is cleared each time the screen starts, and focus goes to the username
            // field if it is blank, otherwise to the password field.
            passwordInput.setText("");
            if (usernameInput.getText().toString().trim().length() == 0) {
                usernameInput.requestFocus();
            } else {
                passwordInput.requestFocus();
            }
            Bundle b = getIntent().getExtras();
            if (b != null) {
                exitOnBack = b.getBoolean(EXTRA_NEW_TASK);
            }
        }
    }

    /**
     * Un register from {@link NotificationCenter}
     */
    @Override
    protected void onStop() {
        super.onStop();
        NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log("ON DESTROY LOGIN ACTIVITY");
    }

    /**
     * Listen network notifications
     */
    @Override
    public final void onNotification(String name, int event, String object) {
        // Only the network notification is handled. Code 0 reinitialises ApiClient before clearing
        // loading, 2 posts ConnectFailedRunnable through handler, 3 only clears loading, and 4
        // repeats the full login with the current field values; other codes are ignored.
        if (name.equals("NETWORK_NOTIFICATION")) {
            Logger.log(logTag, "receiveNotification " + NotificationCenter.getNetworkEventName(event));
            switch (event) {
                case 0: // connected
                    ApiClient.init(getApplicationContext());
                    setLoading(false);
                    break;
                case 1: // connecting
                    showDialog(getString(R.string.general_connecting));
                    break;
                case 2:
                    handler.post(new ConnectFailedRunnable(this));
                    break;
                case 3:
                    setLoading(false);
                    break;
                case 4:
                    // A null view is fine because onLoginBtnClicked never reads its argument.
                    onLoginBtnClicked(null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the help dialog
     * 
     * @param v The help button
     */
    public void onHelpBtnClicked(View v) {
        showHelpDialog();
    }

    /**
     * Shows register activity. Allows user to register a new account
     * 
     * @param v The register button
     */
    public void onRegisterBtnClicked(View v) {
        startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
    }

    /**
     * Logs out of previous sessions and sends login request<br>
     * Show up when click on the "Login" button
     * 
     * @param v Login button
     */
    public void onLoginBtnClicked(View v) {
        // Logout and Facebook cleanup are best effort: their exceptions are swallowed or printed,
        // so the new login still goes ahead.
        try {
            ApiClient.logout(new LogoutRequestHandler(this));
        } catch (Exception e) {
            // a failed logout does not stop the login
        }

        try {
            Facebook facebookToLogout = new Facebook(getString(R.string.facebook_id));
            FacebookHelper.restore(facebookToLogout, this);
            if (facebookToLogout.isSessionValid()) {
                facebookToLogout.logout(LoginActivity.this);
            }
            FacebookHelper.clear(LoginActivity.this);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wipes the saved password and session and marks the account type as demo before the new
        // attempt, so unless new values are saved later, autoLogin finds an empty password and
        // uses device login.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putString(getString(R.string.pref_saved_password_key), "");
        editor.putString(getString(R.string.pref_session), "");
        editor.putString(getString(R.string.pref_saved_acc_type), "demo");
        editor.commit();

        // The username is trimmed and lower-cased with the default locale, so "  Alice " is sent
        // as "alice"; the password is only trimmed.
        username = usernameInput.getText().toString().trim().toLowerCase(Locale.getDefault());
        password = passwordInput.getText().toString().trim();
        // validateInput returns true when a field is empty, so the login runs only when both
        // fields have text.
        if (!validateInput(username, password)) {
            showDialog(getString(R.string.login_logingin));
            // The same loginCallback instance is reinitialised with account type ibet on each
            // attempt.
            loginCallback.initSession(username, password, application, "ibet");
            ApiClient.login(loginCallback, username, password, getApplicationContext());
        }
    }

    /**
     * Link to the "Forget Password/Username" page
     * 
     * @param v Forget Password/Username hyperlink
     */
    public void onForgetPassBtnClicked(View v) {
        startActivity(new Intent(getApplicationContext(), ResetPassActivity.class));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.android_push_left_in, R.anim.android_push_right_out);
    }

    /**
     * Every navigation from this screen clears the loading state and uses the same push transition
     * that finish uses.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        setLoading(false);
        overridePendingTransition(R.anim.android_push_left_in, R.anim.android_push_right_out);
    }

    /**
     * Validate user input when login
     * 
     * @param username Username keyed in by user. This fields cannot be empty
     * @param password Password keyed in by user. This fields cannot be empty
     * @return true if fields not complete (fields empty), and false if fields are not empty
     */
    private boolean validateInput(String username, String password) {
        Logger.log(logTag, "Validate:" + username);
        // The username is checked first, so with both fields empty only the username message shows
        // and focus moves to the username field.
        if (username.length() == 0) {
            showMessage(getString(R.string.login_error_username_not_filled));
            usernameInput.requestFocus();
            return true;
        }

        if (password.length() == 0) {
            showMessage(getString(R.string.login_error_password_not_filled));
            passwordInput.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Logs in with the saved username and password,<br>
     * or with the device when none are saved
     */
    final void autoLogin() {
        // The saved account type defaults to ibet when absent; a demo value written by
        // onLoginBtnClicked is passed through unchanged.
        username = prefs.getString(getString(R.string.pref_saved_username_key), "");
        String savedPassword = prefs.getString(getString(R.string.pref_saved_password_key), "");
        String shortAccType = prefs.getString(getString(R.string.pref_saved_acc_type), "ibet");
        // Either saved value being empty means device login, for example a saved username whose
        // password was wiped by onLoginBtnClicked.
        if (username.length() == 0 || savedPassword.length() == 0) {
            setLoading(true);
            loginWithDevice();
        } else {

            // Both values are non-empty here, so validateInput returns false and this branch logs
            // in, using a fresh LoginHandler rather than loginCallback.
            if (!validateInput(username, savedPassword)) {
                setLoading(true);
                LoginHandler mLoginHandler = new LoginHandler(this);
                mLoginHandler.initSession(username, savedPassword, application, shortAccType);
                ApiClient.login(mLoginHandler, username, savedPassword, getApplicationContext());
            }

        }
    }

    /**
     * Holds the client from the last Facebook login click so that onActivityResult can pass the
     * authorization result back to it; null until then.
     */
    Facebook facebook = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (facebook != null) {
            facebook.authorizeCallback(requestCode, resultCode, data);
        }

    }

    public void onFacebookLoginClicked(View sender) {
        // A new client is created on each click and replaces the one onActivityResult uses; only
        // the email permission is requested.
        facebook = new Facebook(getString(R.string.facebook_id));
        facebook.authorize(this, new String[] {
            "email"
        }, -1, new FacebookDialogListener(this, facebook));
    }

    protected final void loginWithDevice() {
        // Get mail account
        Account[] accounts = AccountManager.get(this).getAccounts();
        String email = "";
        // Defaults to the first account's name and switches to the first account of type
        // com.google if one exists; for accounts of types other, com.google and com.google, the
        // second account's name is used. With no accounts the email stays empty.
        for (int i = 0; i < accounts.length; i++) {
            if (i == 0) {
                email = accounts[i].name;
            }
            if (accounts[i].type.equals("com.google")) {
                email = accounts[i].name;
                break;
            }
        }

        // Get device token
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        tm.getDeviceId();
        String deviceID = tm.getDeviceId();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A missing or empty identifier is replaced by the current time in milliseconds, so
            // that identifier differs on every call.
            if (deviceID == null || deviceID.length() == 0) {
                deviceID = "" + System.currentTimeMillis();
            }
            // The MD5 digest is read as a positive BigInteger and printed in hexadecimal, which
            // drops leading zero digits, so the result can be shorter than 32 characters. If the
            // digest cannot be made, the unhashed identifier is sent.
            md.update(deviceID.getBytes(), 0, deviceID.length());
            byte[] sha1hash = md.digest();
            BigInteger bigInt = new BigInteger(1, sha1hash);
            deviceID = bigInt.toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The identifier is sent with an imei prefix, together with the app channel from
        // BaseActivity.
        ApiClient.loginWithDevice(new DeviceLoginHandler(this), email, "imei" + deviceID, BaseActivity.channel);
    }

    public void onBackBtnClicked(View v) {
        // The back button here starts auto login rather than leaving the screen.
        autoLogin();
    }

    @Override
    public void onBackPressed() {
        // goHome runs first, and the default back handling still follows and finishes this
        // activity.
        if (exitOnBack) {
            goHome();
        }
        super.onBackPressed();
    }

    /**
     * Created once with this activity and reused for every manual login attempt.
     */
    private LoginHandler loginCallback = new LoginHandler(this);

    @Override
    protected final void applyLanguage() {
        // Vietnamese by default
        String language = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(getString(R.string.pref_lang), "vi");

        // The language preference defaults to vi. Locale.setDefault changes the default for the
        // whole process, which also affects the lower-casing of usernames in onLoginBtnClicked.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        // prefs and application are set first because autoLogin, which can run at the end of this
        // method, reads both.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        application = (MyApplication)getApplication();
        applyLanguage();

        usernameInput = (EditTextWithClear)findViewById(R.id.login_username);
        // Pre-fills the saved username; onStart then focuses the password field when it is
        // non-empty.
        username = prefs.getString(getString(R.string.pref_saved_username_key), "");
        usernameInput.setText(username);

        passwordInput = (EditTextWithClear)findViewById(R.id.login_password);
        helpButton = (ButtonHelp)findViewById(R.id.login_help);
        helpButton.setOnClickListener(new LoginHelpClickListener(this));
        backButton = (ButtonBack)findViewById(R.id.login_back);
        backButton.setOnClickListener(new LoginBackClickListener(this));
        
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), ThemeImageCache.getInstance().getBackground());
        findViewById(R.id.activity_root).setBackgroundDrawable(bgDrawable);

        InputMethodManager inputMethodManager = (InputMethodManager)getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, 0);
        Logger.log("ON CREATE LOGIN ACTIVITY");

        Intent intent = getIntent();
        if (intent != null) {
            // A login_error extra is shown to the user, and login_retry starts autoLogin straight
            // away with the loading state on.
            String loginError = intent.getStringExtra("login_error");
            if (loginError != null && loginError.length() > 0) {
                showMessage(loginError);
            }

            if (intent.getBooleanExtra("login_retry", false)) {
                setLoading(true);
                autoLogin();
            }
        }
    }

}
