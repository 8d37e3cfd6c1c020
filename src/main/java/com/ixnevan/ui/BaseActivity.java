/*
 * Base for the app's screens: it recovers the server session by logging in again, handles server
 * pushes and announcements, builds the shared dialogs and applies the saved language and
 * connection notices. onCreate reads the channel, retail and cnf raw resources into static strings
 * once per process, then registers the network-notice listener and the connectivity receiver.
 * onStart re-registers the listener, joins ClientSession and, when the socket is up but the
 * session is lost, shows a reconnecting dialog and calls autoLogin. The started and visible flags
 * follow the lifecycle and gate announcements. Subclasses must implement onResponse for server
 * packets.
 */
package com.ixnevan.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.ixnevan.customviews.ButtonSpinner;
import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.customviews.ProgressDialog;
import com.ixnevan.customviews.ProgressDialogBuilder;
import com.ixnevan.games.GameActivity;
import com.ixnevan.net.ClientSession;
import com.ixnevan.net.PushListener;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.net.ServerEventListener;
import com.ixnevan.net.http.ApiClient;
import com.ixnevan.net.http.LocationRequests;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.net.http.NotificationListener;
import com.ixnevan.net.http.ServerRequests;
import com.ixnevan.net.http.SocialRequest;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.object.ActivityEntry;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.NamedValue;
import com.ixnevan.us.account.facebook.FacebookHelper;
import com.ixnevan.us.adapter.HelpGuideAdapter;
import com.ixnevan.us.crash.CrashHandler;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.AppLocale;
import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.notification.NotificationRegistrar;
import com.ixnevan.utils.theme.ThemeImageCache;
import com.ixnevan.vip.session.VipConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity implements ServerEventListener {
    /**
     * Filled in onCreate from the raw channel resource, or from the string resource when that is
     * missing or blank; sent with guest logins and shown in the about text.
     */
    public static String channel = "";
    /**
     * Read from the raw retail resource; stays empty when the resource is missing or blank, so
     * each later onCreate tries the read again.
     */
    public static String retail = "";
    public static String extraConfig = "";
    /**
     * Loaded only when AppConfig.cnfEnabled; empty when the resource is missing or blank.
     */
    public static String cnfData = "";
    public static String referrerSource = "";
    static String pendingText = "";
    public MyApplication app;
    public Dialog dialog;
    /**
     * Set by createHelpDialog to the dialog it builds.
     */
    protected Dialog helpDialog;
    public NotificationListener networkListener;
    /**
     * Holds the most recent dialog built for ids -3, -2 or -1 in onCreateDialog; onDestroy
     * dismisses only that one.
     */
    Dialog connectingDialog;
    protected ProgressDialog alertDialog;
    protected ProgressDialog confirmDialog;
    public TextView networkNotifyView;
    boolean resumePending = false;
    /**
     * True from the end of onStart until onPause; handleAnnouncement ignores announcements while
     * it is false.
     */
    boolean started = false;
    /**
     * True after onStart and onResume, false after onPause, onStop and onDestroy; read through
     * isVisible.
     */
    boolean visible = false;
    /**
     * Bound to the looper of the thread that constructs the activity, which the framework does on
     * the main thread, so runnables posted here run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Passed as the callback to ApiClient.logout in logoutAndFallback.
     */
    public ResponseCallback sessionListener = new BaseActivityCallback(this);
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or
     * unregisterReceiver throws.
     */
    private final BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    /**
     * Added to ClientSession as a push listener in onStart.
     */
    public PushListener connectionListener = new ConnectionListener(this);
    /**
     * Guards networkNotifyView creation and notifyState in showWeakConnectNotice.
     */
    protected final Object notifyLock = new Object();
    /**
     * Starts at -1. showWeakConnectNotice sets 1 before posting the slide-in. When the view
     * already exists, 0 makes the next call wait up to 720 ms before it shows, and 1 makes it post
     * ShowNoticeRunnable and return.
     */
    protected int notifyState = -1;

    /**
     * createReconnectDialog is private, so this package-level static lets other classes in the
     * package build the reconnect dialog for a given activity.
     */
    static Dialog buildReconnectDialog(BaseActivity activity, String message) {
        return activity.createReconnectDialog(message);
    }

    /**
     * The neutral Close button wraps the given callback in BaseDialogClickListener, so the caller
     * hears when the dialog is closed.
     */
    static Dialog buildCloseDialog(BaseActivity activity, String message, OnCompleteListener callback) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setMessage(message);
        builder.setNeutralButton(activity.getString(R.string.general_close), new BaseDialogClickListener(activity, callback));
        return builder.buildLinearDialog();
    }

    /**
     * Accept gets toId, extra and status, and Decline gets source and extra. Cancelling goes to a
     * separate listener that receives only the activity. onRoomMembers supplies these values from
     * a pushed array.
     */
    static Dialog buildNotificationDialog(BaseActivity activity, String message, String toId, String extra, int status,
            String source) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(activity.getString(R.string.general_accept),
                new NotificationAcceptListener(activity, toId, extra, status));
        builder.setNegativeButton(activity.getString(R.string.general_decline),
                new NotificationDeclineListener(activity, source, extra));
        builder.setOnCancelListener(new NotificationCancelListener(activity));
        return builder.buildLinearDialog();
    }

    /**
     * Creates a dialog that is shown while the socket connection is reconnecting
     *
     * @param message the message to show
     * @return the created dialog
     */
    private Dialog createReconnectDialog(String message) {
        // Cancel is disabled, so the dialog stays up until code dismisses it. The listener
        // receives the dialog and is registered for NETWORK_NOTIFICATION; nothing here unregisters
        // it.
        ProgressDialogBuilder builder = new ProgressDialogBuilder(this);
        builder.setMessage(message).disableCancel();
        ProgressDialog dialog = builder.build();
        ReconnectDialogListener listener = new ReconnectDialogListener(this, dialog);
        NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", listener);
        return dialog;
    }

    /**
     * Expects an object shaped like
     * {"ip2location":[...],"dns":[...],"server":{"ip":"...","port":n}}. Each array is encoded with
     * CryptoUtil, committed synchronously under its own fixed preference key and applied at once.
     * A missing key throws JSONException partway through, so the parts already saved stay saved.
     */
    static void saveServerConfig(BaseActivity activity, JSONObject config) throws JSONException {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        JSONArray locations = config.getJSONArray("ip2location");
        String encodedLocations = CryptoUtil.encode(locations.toString());
        pref.edit().putString("0FH2394HJ0R2J3JRNIEOHGW8YT928TR4J0", encodedLocations).commit();
        LoadingActivity.loadStrings(locations);
        JSONArray dns = config.getJSONArray("dns");
        String encodedDns = CryptoUtil.encode(dns.toString());
        pref.edit().putString("092U3JFW4F904H09JOFGM340JG292T", encodedDns).commit();
        // The decoded dns list becomes the host list for later socket connections.
        ServerConnection.setHostList(dns);
        JSONObject server = config.getJSONObject("server");
        String ip = server.getString("ip");
        int port = server.getInt("port");
        // Makes the server block the host and port of the application object.
        activity.app.setHost(ip, port);
        Logger.debug("BaseActivity", "-----------------Saved UDT5-----------------");
    }

    /**
     * Gives other package classes a way to run the private autoLogin.
     */
    static void performAutoLogin(BaseActivity activity) {
        activity.autoLogin();
    }

    static void postServerMessage(BaseActivity activity, String message) {
        // Posted to the UI-thread handler, so this may be called from a network thread.
        activity.handler.post(new ServerMessageRunnable(activity, message));
    }

    static void restartHome(BaseActivity activity) {
        // Hides the loading indicator before leaving this screen.
        activity.setLoadingVisible(false);
        // Only the activity class of this entry is used here.
        ActivityEntry entry = new ActivityEntry(HomeActivity.class, "HOME", "Song bai", R.drawable.icon_lieng);
        Intent intent = new Intent(activity.getApplicationContext(), entry.getActivityClass());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // The login panel is hidden unless the saved account type is "demo", and LOGIN_AS_GUEST is
        // the inverse. Example: type "demo" gives loginPanelHidden false and LOGIN_AS_GUEST true;
        // a saved "fb" type gives true and false.
        HomeActivity.loginPanelHidden = !pref.getString(activity.getString(R.string.pref_saved_acc_type), "")
                .equals("demo");
        intent.putExtra("LOGIN_AS_GUEST", !HomeActivity.loginPanelHidden);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Goes through the startActivity override, which also unregisters networkListener.
        activity.startActivity(intent);
        if (activity instanceof HomeActivity) {
            // The exit flag is reset only when the caller is the home screen itself.
            pref.edit().putBoolean("isexitapp", false).commit();
        }
        NotificationRegistrar.initNotifications(activity);
        // Closes this screen after the new home screen starts; the finish override adds the slide
        // transition.
        activity.finish();
    }

    static void openLogin(BaseActivity activity) {
        activity.goToLogin();
    }

    /**
     * Logs in again with the saved account, or as a guest when there is none
     */
    private void autoLogin() {
        // Priority order: a saved type of "demo" always means guest login, even when credentials
        // are saved. Otherwise a login is made only when username and password are both non-empty,
        // and all other cases fall back to guest login.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String username = pref.getString(getString(R.string.pref_saved_username_key), "");
        String password = pref.getString(getString(R.string.pref_saved_password_key), "");
        if (pref.getString(getString(R.string.pref_saved_acc_type), "").equals("demo")) {
            loginAsGuest();
        } else if (!username.equals("") && !password.equals("")) {
            try {
                // Any exception thrown while starting the login is only printed, with no guest
                // fallback.
                ApiClient.login(new AccountLoginCallback(this, username), username, password, getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loginAsGuest();
        }
    }

    /**
     * Logs in as a guest identified by the device account and a hash of the device id
     */
    private void loginAsGuest() {
        // Picks the first account as the default, then replaces it with the first account of type
        // "com.google". Example: accounts [a(other), b(com.google), c(com.google)] give "b". With
        // no accounts the name stays "".
        Account[] accounts = AccountManager.get(this).getAccounts();
        String accountName = "";
        for (int i = 0; i < accounts.length; i++) {
            if (i == 0) {
                accountName = accounts[i].name;
            }
            if (accounts[i].type.equals("com.google")) {
                accountName = accounts[i].name;
                break;
            }
        }
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.getDeviceId();
        String deviceId = telephony.getDeviceId();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // With no device id the current time in milliseconds is hashed instead, so the guest
            // identity differs on every such call.
            if (deviceId == null || deviceId.length() == 0) {
                deviceId = "" + System.currentTimeMillis();
            }
            digest.update(deviceId.getBytes(), 0, deviceId.length());
            // Hex string of the MD5 digest as an unsigned number; BigInteger drops leading zeros,
            // so the result can be shorter than 32 characters.
            deviceId = new BigInteger(1, digest.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The device identity is sent with an "imei" prefix together with the static channel.
        ApiClient.loginWithDevice(new AutoCreateAccountCallback(this), accountName, "imei" + deviceId, channel);
    }

    /**
     * Return to the login screen
     */
    private void goToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the login screen becomes
        // its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(LoginActivity.EXTRA_NEW_TASK, true);
        startActivity(intent);
        finish();
    }

    /**
     * Acts only for code -1 while started. The array holds the message at [0], a flag at [2], an
     * object with "url" at [3] and an optional target at [4]. Example: ["hi", x, 1, {"url":u}]
     * opens u outside games and does nothing inside a GameActivity. Any exception, such as a
     * missing index, is printed and the announcement dropped.
     */
    protected final void handleAnnouncement(int code, JSONArray array) {
        try {
            if (code == -1 && started) {
                String message = StringUtils.translate(getApplicationContext(), array.getString(0));
                if (!isFinishing()) {
                    // The target field is read only when the array has more than four elements.
                    if (array.length() > 4) {
                        // 1: shown only inside games, 2: shown only outside games
                        int target = array.getInt(4);
                        // Example: target 1 in a non-game screen returns here, and so does target
                        // 2 inside a GameActivity; any other target value shows everywhere.
                        if (target == 1 && !(this instanceof GameActivity) || target == 2 && this instanceof GameActivity) {
                            return;
                        }
                    }
                    // When [2] is null or not 1, the translated message is posted as a dialog
                    // instead.
                    if (!array.isNull(2) && array.getInt(2) == 1) {
                        if (!(this instanceof GameActivity)) {
                            String url = array.getJSONObject(3).getString("url");
                            runOnUiThread(new OpenUrlRunnable(this, url));
                        }
                    } else {
                        handler.post(new AnnouncementRunnable(this, message));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intervals over 6000 ms show the weak-connection notice. Example: 6500 shows it, and exactly
     * 6000 does not.
     */
    public synchronized void checkLatency(long interval, String tag) {
        Logger.debug("BaseActivity", tag + ": interval = " + interval);
        if (interval > 6000L) {
            showWeakConnectNotice(getString(R.string.weak_connect_message));
        }
    }

    public void openActivity(ActivityEntry entry) {
        Intent intent = new Intent(getApplicationContext(), entry.getActivityClass());
        // Records the entry title as the current section before the screen starts.
        ServerRequests.setCurrentSection(entry.getTitle());
        // The whole entry is passed under this key for the target screen to read.
        intent.putExtra("com.iwin.homegalleryitem.id", entry);
        startActivity(intent);
    }

    @Override
    public void onRoomInfo(String first, String second) {
    }

    @Override
    public void onGameCreated(JSONArray game) throws JSONException {
    }

    /**
     * Both branches use AnswerRequestCallback with from and requestId. Accepting also sends type
     * and option, while rejecting sends only requestId. A JSONException from the reject call is
     * ignored.
     */
    public final void answerRequest(String from, String requestId, int type, boolean accepted, int option) {
        if (accepted) {
            ServerRequests.acceptRequest(new AnswerRequestCallback(this, from, requestId), from, requestId, type, option);
        } else {
            AnswerRequestCallback callback = new AnswerRequestCallback(this, from, requestId);
            try {
                ServerRequests.rejectRequest(callback, requestId);
            } catch (JSONException e) {
            }
        }
    }

    public void onRequestDone(String first, String second, boolean success) {
        // Hides the loading indicator whatever the request and outcome.
        setLoadingVisible(false);
    }

    /**
     * Show the topmost dialog with the given arguments if the activity is not finishing
     *
     * @param args the dialog arguments
     */
    protected final boolean showDialogIfAlive(Bundle args) {
        // Uses dialog id -2, which onCreateDialog builds from the bundle key "message_normal".
        // Returns false without showing when the activity is finishing. The framework builds a
        // dialog for an id once and reuses it while the activity lives.
        boolean result = false;
        if (!isFinishing()) {
            result = super.showDialog(-2, args);
        }
        return result;
    }

    /**
     * Every subclass must handle server packets here.
     */
    public abstract void onResponse(JsonObjectPacket packet) throws JSONException;

    public void onArrayResponse(JSONArray response) {
    }

    public void onError(JsonObjectPacket error) {
    }

    public final void resetVipState() {
        // Clears VIP mode first, then asks for a "NORMAL" location lookup with
        // VipConnectionManager as the callback.
        AppConfig.vipMode = false;
        LocationRequests.requestLookup(new VipConnectionManager(this), "NORMAL");
    }

    /**
     * Create a dialog showing the app's about info
     *
     * @return the created dialog
     */
    protected final Dialog createAboutDialog() {
        final DialogBuilder builder = new DialogBuilder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = (View) inflater.inflate(R.layout.dialog_about, null);
        TextView aboutView = (TextView) customView.findViewById(R.id.about);
        // The format arguments are filled in this order, with the static channel in fifth place;
        // createHelpDialog builds the same text.
        aboutView.setText(Html.fromHtml(String.format(getString(R.string.about), getString(R.string.update), getString(R.string.version), getString(R.string.build), getString(R.string.filesize), channel, getString(R.string.homepage), getString(R.string.customer_care), getString(R.string.app_copyright))));

        builder.setCustomView(customView);
        // set listener for "Close" button
        builder.setCloseListener(new CloseClickListener(this));
        Dialog dialog = builder.buildLinearDialog();
        return dialog;
    }

    /**
     * apply selected language from the menu
     */
    protected final void applyLanguage() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults to "vi" when no language has been saved.
        String lang = pref.getString(getString(R.string.pref_lang), "vi");
        AppLocale.language = lang;
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the base context's resources, so strings read after this call use the saved
        // language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Returns the dialog that is served to show the extra custom dialog, by default it's <code>null</code>
     *
     * @return the dialog served by child class
     */
    protected Dialog createExtraDialog() {
        // Subclasses override this to supply an extra dialog.
        return null;
    }

    /**
     * Logout and clear the saved session
     */
    protected final void logoutAndFallback() {
        try {
            // A failed server logout is ignored so that local cleanup still runs.
            ApiClient.logout(sessionListener);
        } catch (Exception e) {
        }
        try {
            // Restores the saved Facebook session so that it can be logged out when still valid,
            // then clears the saved Facebook data.
            Facebook facebook = new Facebook(getString(R.string.facebook_id));
            FacebookHelper.restore(facebook, this);
            if (facebook.isSessionValid()) {
                facebook.logout(this);
            }
            FacebookHelper.clear(this);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wipes the saved password and session but keeps the username.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putString(getString(R.string.pref_saved_password_key), "");
        edit.putString(getString(R.string.pref_session), "");
        // "demo" makes the next autoLogin use guest login and makes restartHome show the guest
        // login option.
        edit.putString(getString(R.string.pref_saved_acc_type), "demo");
        // Reset the exit flag
        edit.putBoolean("isexitapp", false);
        // Committed synchronously before the login screen starts, so it sees the cleared values.
        edit.commit();
        goToLogin();
    }

    /**
     * Creates the help dialog shown to user
     *
     * @return the help dialog
     */
    public final Dialog createHelpDialog() {
        // Create dialog
        final DialogBuilder builder = new DialogBuilder(this);
        // Three tabs share one container: guide, feedback and about. Each tab listener receives
        // the container, its own layout and all three tab views, so it can swap the content and
        // move the highlight.
        builder.setCloseListener(new HelpCloseListener(this));

        // The same pixel padding is used for the placeholder text and passed to the guide
        // listeners.
        final int padding = getResources().getDimensionPixelOffset(R.dimen.dimen10);
        // Create custom view from resource
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout customView = (LinearLayout) inflater.inflate(R.layout.dialog_help, null);

        final TextView guideTab = (TextView) customView.findViewById(R.id.dialoghelp_guide);
        final TextView feedbackTab = (TextView) customView.findViewById(R.id.dialoghelp_feedback);
        final TextView aboutTab = (TextView) customView.findViewById(R.id.dialoghelp_about);
        final RelativeLayout container = (RelativeLayout) customView.findViewById(R.id.content);
        // guide tab
        final RelativeLayout guideTab_layout = (RelativeLayout) inflater.inflate(R.layout.help_guide, null);
        final ListView mGuideList = (ListView) guideTab_layout.findViewById(R.id.guidelist);
        final ScrollView mContent = (ScrollView) guideTab_layout.findViewById(R.id.guidecontent);
        // feedback tab
        final RelativeLayout feedbackTab_layout = (RelativeLayout) inflater.inflate(R.layout.help_feedback, null);
        final ButtonSpinner topic = (ButtonSpinner) feedbackTab_layout.findViewById(R.id.feedback_topic);
        final EditText content = (EditText) feedbackTab_layout.findViewById(R.id.feedback_content);
        final Button send = (Button) feedbackTab_layout.findViewById(R.id.send);
        // about tab
        final TextView aboutTab_layout = (TextView) inflater.inflate(R.layout.about, null);
        // Fills the RelativeLayout container when the about tab is shown.
        aboutTab_layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        aboutTab_layout.setText(Html.fromHtml(String.format(getString(R.string.about), getString(R.string.update), getString(R.string.version), getString(R.string.build), getString(R.string.filesize), channel, getString(R.string.homepage), getString(R.string.customer_care), getString(R.string.app_copyright))));
        // guide list items
        // Create helpAdapter
        final HelpGuideAdapter helpAdapter = new HelpGuideAdapter(getApplicationContext(), new ArrayList<NamedValue>());
        // items visibility
        if (AppConfig.vipMode) {
            // The VIP topic is added first and only in VIP mode, so every later topic moves down
            // one position. Example: with VIP on, the lieng guide is at index 1 instead of 0.
            helpAdapter.add(new NamedValue(getString(R.string.guide_topic_vip_title), StringUtils.translate(getApplicationContext(), getString(R.string.vip_introduction))));
        }

        // add items to the list view

        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_lieng_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_lieng))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_phom_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_phom))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_poker_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_poker))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_tlmb_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_tlmb))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_tlmn_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_tlmn))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_xito_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_xito))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_chuong_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_chuong))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_bacay_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_bacay))));
        helpAdapter.add(new NamedValue(getString(R.string.guide_topic_xam_title), StringUtils.translate(getApplicationContext(), getString(R.string.guide_topic_xam))));
        helpAdapter.add(new NamedValue(getString(R.string.help_liengmautay_title), StringUtils.translate(getApplicationContext(), getString(R.string.help_liengmautay))));
        helpAdapter.add(new NamedValue(getString(R.string.help_bacayga_title), StringUtils.translate(getApplicationContext(), getString(R.string.help_bacayga))));

        // Placeholder text shown in the guide content area until a topic is picked.
        TextView firstView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        firstView.setLayoutParams(lp);
        firstView.setTextColor(Color.parseColor("#FFFFFF"));
        firstView.setPadding(padding, padding, padding, padding);
        firstView.setText(getString(R.string.guide_firstline));
        mContent.addView(firstView);

        mGuideList.setAdapter(helpAdapter);
        // click listener for guide items
        mGuideList.setOnItemClickListener(new HelpItemClickListener(this, mContent, helpAdapter, padding));

        // feedback tab
        // topic spinner
        topic.addItem(1, getString(R.string.feedback_thich_ibet));
        topic.addItem(2, getString(R.string.feedback_ghet_ibet));
        topic.addItem(3, getString(R.string.feedback_khong_chay));
        topic.addItem(4, getString(R.string.feedback_chay_loi));
        topic.addItem(5, getString(R.string.feedback_loi_nhieu));
        topic.addItem(6, getString(R.string.feedback_khong_download));
        topic.addItem(7, getString(R.string.feedback_cai_tien));
        topic.addItem(8, getString(R.string.feedback_khong_co));

        topic.selectItem(0, false);

        // FeedbackTopicListener gets the spinner so it can read the selection.
        topic.setOnSelectListener(new FeedbackTopicListener(this, topic));

        // send button
        send.setOnClickListener(new SendFeedbackClickListener(this, topic, content));
        // tabs
        feedbackTab.setOnClickListener(new FirstTabClickListener(this, container, feedbackTab_layout, guideTab, feedbackTab, aboutTab));
        guideTab.setOnClickListener(new HelpTabSwitchListener(this, container, guideTab_layout, guideTab, feedbackTab, aboutTab, mContent, helpAdapter, padding));
        // about tab
        aboutTab.setOnClickListener(new ThirdTabClickListener(this, container, aboutTab_layout, guideTab, feedbackTab, aboutTab));

        // default selected tab is "about"
        container.addView(aboutTab_layout);
        aboutTab.setBackgroundResource(R.drawable.dialoghelp_title_selected);

        // set custom view
        builder.setCustomView(customView);
        builder.setCloseListener(new HelpCloseListener(this));
        // Kept in helpDialog as well as returned.
        Dialog dialog = helpDialog = builder.buildLinearDialog();
        return dialog;
    }

    /**
     * Create the logout dialog
     *
     * @return the dialog
     */
    protected final Dialog createLogoutDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(getString(R.string.dialoglogout_message));
        // Yes goes to LogoutConfirmListener, and No only closes the dialog.
        builder.setPositiveButton(getString(R.string.general_yes), new LogoutConfirmListener(this));
        builder.setNegativeButton(getString(R.string.general_no), new CloseClickListener(this));
        return builder.buildLinearDialog();
    }

    /**
     * Create the dialog shown when connection is lost
     *
     * @return the dialog
     */
    public final Dialog createConnectionLostDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        // Not cancelable, so the user must pick Retry or Exit.
        builder.setCancelable(false);
        builder.setMessage(StringUtils.getString(this, R.string.general_lost_connection));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A message stored under this preference key replaces the default lost-connection text;
        // the default is used when the key is absent.
        String message = pref.getString("9283Y8F2NFIO32NF239TRHJ239RJ2",
                StringUtils.getString(this, R.string.general_lost_connection));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.general_retry), new RetryListener(this));
        builder.setNegativeButton(getString(R.string.general_exit), new ExitListener(this));
        return builder.buildLinearDialog();
    }

    public final void exitToHome() {
        // Return Home screen
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The home screen is launched first so that the device shows it while this process shuts
        // down.
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Disconnect and cleanup
        ServerConnection.getInstance().disconnect();
        ImageCache.getInstance().clearPending();
        NotificationCenter.getInstance().clearListeners("NETWORK_NOTIFICATION");
        MyApplication app = (MyApplication) getApplication();
        app.setSession("");
        BaseActivity.this.finish();
        // Kill process for complete exit
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final void fetchConfig() {
        // Sends an empty social request; FetchConfigCallback handles the reply.
        SocialRequest.sendEmpty(new FetchConfigCallback(this));
    }

    public final boolean isVisible() {
        return visible;
    }

    public void applyBackground() {
        try {
            // Errors such as a missing root view or running out of memory are printed, and the
            // background is left unchanged.
            BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), ThemeImageCache.getInstance().getBackground());
            findViewById(R.id.activity_root).setBackgroundDrawable(backgroundDrawable);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    public void setLoadingVisible(final boolean isVisible) {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so network
        // threads can call this.
        runOnUiThread(new SetLoadingRunnable(this, isVisible));
    }

    @Override
    public void onMessagePush(final JsonObjectPacket packet) {
        final String message;
        try {
            // A packet without "msg" is logged and dropped.
            message = StringUtils.translate(getApplicationContext(), packet.getString("msg"));
        } catch (JSONException e) {
            Logger.error("BaseActivity", packet.toString(), e);
            return;
        }
        runOnUiThread(new ServerMessageRunnable(this, message));

    }

    public void showErrorMessage(String errorMessage, int errorCode) {
        // The error code is ignored; only the text is shown.
        showMessage(errorMessage);
    }

    @Override
    public void onRoomMembers(JSONArray json) throws JSONException {
        // Positions used: 0 source, 1 toId, 4 extra, 5 status and 6 message; 2 and 3 are not read.
        // A missing position throws to the caller before anything is posted.
        String source = json.getString(0);
        String toId = json.getString(1);
        String extra = json.getString(4);
        int status = json.getInt(5);
        String message = json.getString(6);
        handler.post(new ShowDialogRunnable3(this, message, toId, extra, status, source));
    }

    public final void showDialogById(int id) {
        // Skipped while the activity is finishing, since the dialog could not be shown.
        if (!isFinishing()) {
            super.showDialog(id);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the close uses the left-in, right-out slide.
        overridePendingTransition(R.anim.android_push_left_in, R.anim.android_push_right_out);
    }

    /**
     * Show the encapsulated message from server
     *
     * @param message the message to show
     */
    protected final void showMessage(String message) {
        // Always posted, so the dialog appears later on the UI thread even when called from it.
        handler.post(new ShowDialogRunnable(this, message));
    }

    public final void notifyMessage(String message) {
        showMessage(message);
    }

    public final void showReconnecting(String message) {
        // ReplaceDialogRunnable receives the message and runs on the UI thread.
        runOnUiThread(new ReplaceDialogRunnable(this, message));
    }

    /**
     * Show an overlaid text on top of the activity with simple animations
     *
     * @param message the text to show
     */
    public final synchronized void showWeakConnectNotice(String message) {
        // Builds a slide-in from one view height above its place and a slide-out back up, each 500
        // ms. The slide-in's listener holds the slide-out and the slide-out's listener holds the
        // parent, so a notice slides in then out. The wait below releases notifyLock but keeps
        // this activity's monitor, so other synchronized methods here block meanwhile.
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.activity_root);
        TranslateAnimation endAm = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        endAm.setDuration(500);
        endAm.setAnimationListener(new HideNoticeListener(this, parent));
        TranslateAnimation startAm = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        startAm.setDuration(500);
        startAm.setAnimationListener(new ShowNoticeListener(this, endAm));
        synchronized (notifyLock) {
            if (networkNotifyView == null) {
                // Create the notice text view
                networkNotifyView = new TextView(getApplicationContext());
                networkNotifyView.setBackgroundResource(R.drawable.bg_network_notify_img);
                // Horizontal padding is hp and vertical is hp / 3 in integer division. Example: 75
                // px gives 25 px top and bottom, and 50 px gives 16 px.
                int hp = getResources().getDimensionPixelOffset(R.dimen.dimen50);
                networkNotifyView.setPadding(hp, hp / 3, hp, hp / 3);
                networkNotifyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ((RelativeLayout.LayoutParams) networkNotifyView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                // The view starts with the resource text; the message argument is handed to the
                // show runnables.
                networkNotifyView.setText(getString(R.string.weak_connect_message));
                networkNotifyView.setTextColor(Color.WHITE);
                // Style 1 is Typeface.BOLD.
                networkNotifyView.setTypeface(Typeface.SANS_SERIF, 1);
                networkNotifyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                networkNotifyView.setGravity(Gravity.CENTER);
            } else {
                if (notifyState == 0) {
                    // Wait briefly before showing the notice again
                    try {
                        notifyLock.wait(720);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (notifyState == 1) {
                    runOnUiThread(new ShowNoticeRunnable(this, message));
                    return;
                }
            }
        }
        synchronized (notifyLock) {
            // Set before the slide-in is posted, so a call arriving meanwhile only updates the
            // text.
            notifyState = 1;
        }
        runOnUiThread(new ShowNoticeRunnable2(this, parent, message, startAm));
    }

    public void onBackBtnClicked(View view) {
        // Target for layout onClick attributes on back buttons.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        Logger.log("ON CREATE: " + getClass().toString());
        DisplayUtil.init(this);

        // default handler of uncaught exceptions
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        // read and parse channel configs here so other code can use it
        if (channel.length() == 0) {
            // Reads the whole raw resource into a buffer sized by available() and decodes it with
            // the default charset. Non-blank content is kept as read, including any trailing
            // newline. A missing or blank resource falls back to the string resource.
            InputStream raw;
            try {
                raw = getResources().openRawResource(R.raw.channel);
                byte[] ch = new byte[raw.available()];
                raw.read(ch);
                channel = new String(ch);
            } catch (Exception e) {
                channel = getString(R.string.channel);
            } finally {
                raw = null;
                // Get channel from R.string if it is empty
                if (channel.trim().length() == 0) {
                    channel = getString(R.string.channel);
                }
            }
        }
        if (retail.length() == 0) {
            // Same read as channel, but the fallback is the empty string.
            InputStream raw;
            try {
                raw = getResources().openRawResource(R.raw.retail);
                byte[] ch = new byte[raw.available()];
                raw.read(ch);
                retail = new String(ch);
            } catch (Exception e) {
                retail = "";
            } finally {
                raw = null;
                if (retail.trim().length() == 0) {
                    retail = "";
                }
            }
        }
        // fetch configs from file
        if (AppConfig.cnfEnabled) {
            if (cnfData.length() == 0) {
                // Same read pattern, done only when cnf loading is enabled.
                InputStream raw;
                try {
                    raw = getResources().openRawResource(R.raw.cnf);
                    byte[] buff = new byte[raw.available()];
                    raw.read(buff);
                    cnfData = new String(buff);
                } catch (Exception e) {
                    cnfData = "";
                } finally {
                    raw = null;
                    if (cnfData.trim().length() == 0) {
                        cnfData = "";
                    }
                }
            }
        }

        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // initiate listeners first
        networkListener = new NetworkNotifyListener(this);
        // A new listener is made on each create. startActivity unregisters it, onStart registers
        // it again and onDestroy removes it.
        NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", networkListener);
        Logger.logClass(getClass().getName() + "-CREATE", BaseActivity.class);

        // Applied here so strings loaded by the subclass after super.onCreate use the saved
        // language.
        applyLanguage();

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ImageCache.getInstance();
        // Initialised with the application context, so the cache does not hold this activity.
        ImageCache.init(getApplicationContext());
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Ids map as follows: -5 avatar failure, -3 reconnecting progress, -2 non-cancelable
        // message from the bundle, -1 cancelable message from the bundle, 1 about. Other ids go to
        // the framework default, which subclasses may override. Ids -2 and -1 read
        // "message_normal" from args.
        Dialog dialog = null;
        switch (id) {
            case -5: {
                DialogBuilder builder = new DialogBuilder(this);
                builder.setMessage(getString(R.string.update_avatar_fail));
                builder.setNeutralButton(getString(R.string.general_close), new CloseClickListener(this));
                dialog = builder.buildLinearDialog();
                break;
            }
            case -3:
                // Registers a network listener through createReconnectDialog and keeps the dialog
                // for onDestroy.
                connectingDialog = createReconnectDialog(getString(R.string.connection_reconnecting));
                Logger.debug("BaseActivity", "Dialog connecting: " + connectingDialog.toString());
                dialog = connectingDialog;
                break;
            case -2: {
                // Show the dialog from the bundle
                DialogBuilder builder = new DialogBuilder(this);
                // Only the Close button, handled by TopmostCloseClickListener, can remove this
                // one.
                builder.setCancelable(false);
                builder.setMessage(args.getString("message_normal"));
                builder.setNeutralButton(getString(R.string.general_close), new TopmostCloseClickListener(this));
                connectingDialog = builder.buildLinearDialog();
                dialog = connectingDialog;
                break;
            }
            case -1: {
                DialogBuilder builder = new DialogBuilder(this);
                builder.setMessage(args.getString("message_normal"));
                builder.setNeutralButton(getString(R.string.general_close), new DismissClickListener(this));
                connectingDialog = builder.buildLinearDialog();
                dialog = connectingDialog;
                break;
            }
            case 1:
                // Show a dialog displaying about information
                dialog = createAboutDialog();
                break;
            default:
                dialog = super.onCreateDialog(id, args);
                break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log("ON DESTROY: " + getClass().toString());
        // Dismissed so that its window is not left attached after the activity goes.
        if (connectingDialog != null) {
            connectingDialog.dismiss();
        }
        // Undoes the registrations from onCreate and onStart: network listener, session listener
        // and connectivity receiver.
        NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", networkListener);
        ClientSession.getInstance().removeListener(this);
        unregisterReceiver(connectivityReceiver);
        visible = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing started here means announcements are ignored from the moment of pausing, before
        // onStop.
        started = false;
        visible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // visible is set again on resume, since onPause cleared it.
        visible = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
        Logger.debug("BaseActivity", "--------------------Flurry StartSession----------------------" + toString());
        // These calls on com.flurry.android.t are paired with the single call in onStop.
        com.flurry.android.t.b();
        com.flurry.android.t.a(this, "YOUR_FLURRY_API_KEY");
        com.flurry.android.t.c();
        // Applied again so a language chosen on another screen takes effect when this one returns.
        applyLanguage();
        Logger.debug("BaseActivity", "Test Lang: " + getString(R.string.backmenu_leave_table) + ", " + getResources().getConfiguration().locale.getLanguage() + ", "
                + getResources().getConfiguration().toString());
        // Register global listeners to this client
        NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", networkListener);
        ClientSession.getInstance().addPushListener(connectionListener);
        ClientSession.getInstance().addListener(this);
        // Set before the session check so announcements arriving during recovery are handled.
        started = true;
        // Recovery runs only when the socket is connected but the server session is lost.
        if (ServerConnection.getInstance().isConnected()) {
            if (ServerConnection.getInstance().isLostSession()) {
                showReconnecting(StringUtils.getString(this, R.string.connection_reconnecting));
                // Log in again to restore the session
                this.autoLogin();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug("BaseActivity", "--------------------Flurry EndSession----------------------" + toString());
        com.flurry.android.t.a(this);
        // Removes the notice from the root layout; the field keeps the view, so a later notice
        // reuses it instead of making a new one.
        if (networkNotifyView != null)
            ((RelativeLayout) findViewById(R.id.activity_root)).removeView(networkNotifyView);
        visible = false;
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch through this activity stops its network notices until onStart registers the
        // listener again.
        super.startActivity(intent);
        // Disable listening to notification
        NotificationCenter.getInstance().unregister("NETWORK_NOTIFICATION", networkListener);
    }

    @Override
    public void startActivityForResult(Intent data, int requestCode) {
        super.startActivityForResult(data, requestCode);
        // Adds the right-in, left-out slide to launches made with a request code.
        overridePendingTransition(R.anim.android_push_right_in, R.anim.android_push_left_out);
    }

    public void attachSession() {
        // Hands this activity to the connection singleton.
        ServerConnection.getInstance().setActivity(this);
    }
}
