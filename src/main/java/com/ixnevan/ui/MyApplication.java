/*
 * Application subclass that keeps the signed-in user's session, password, token, mark id and a
 * cached user record in memory, backed by the default SharedPreferences. Setters write through to
 * preferences with commit(), while getSession, getPassword and getCurrentUser reload from
 * preferences when the in-memory value is empty or null. setUser and setSession also tell the
 * ServerConnection singleton whether a session is held. onCreate loads fonts and the theme image
 * cache, and onTerminate removes the stored session and user keys.
 */
package com.ixnevan.ui;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.ixnevan.net.ServerConnection;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.theme.ThemeImageCache;

public class MyApplication extends Application {

    /**
     * Shared fonts, assigned in onCreate and null before it runs.
     */
    public static Typeface boldTypeface = null;
    public static Typeface regularTypeface = null;
    /**
     * Several methods create this on demand when it is null, but setHost, setMarkId, setVipHost
     * and getPassword use it directly, so they rely on onCreate having run.
     */
    SharedPreferences prefs;
    private String session = "";
    private String password = "";
    private String token = "";
    private ExpiringItem user = null;
    private String markId = "";

    public final String getToken() {
        return this.token;
    }

    /**
     * Works only on a user already loaded by getCurrentUser or setUser; while user is null, the
     * cash is neither cached nor stored.
     */
    public final void setCash(long cash) {
        if (user != null) {
            user.money = cash;
            if (this.prefs == null) {
                this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            }
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putLong(getString(R.string.pref_user_cash), user.money);
            editor.commit();
        }
    }

    /**
     * A non-null user saves name, cash, avatar and the current markId field, while null removes
     * those four keys.
     */
    public final void setUser(ExpiringItem user) {
        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        if (user != null) {
            editor.putString(getString(R.string.pref_user_name), user.name);
            editor.putLong(getString(R.string.pref_user_cash), user.money);
            editor.putString(getString(R.string.pref_user_avatar_uri), user.avatar);
            editor.putString(getString(R.string.pref_user_markid), this.markId);
        } else {
            editor.remove(getString(R.string.pref_user_name));
            editor.remove(getString(R.string.pref_user_cash));
            editor.remove(getString(R.string.pref_user_avatar_uri));
            editor.remove(getString(R.string.pref_user_markid));
        }
        editor.commit();
        // Runs after the commit: true for a non-null user, false for null.
        ServerConnection.getInstance().setLostSession(user != null);
        this.user = user;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    /**
     * Host and port use literal keys rather than string resources.
     */
    public final void setHost(String address, int port) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("PREF_HOST", address);
        editor.putInt("PREF_PORT", port);
        editor.commit();
        Logger.log("setNewHost: " + address + " " + port);
    }

    public final String getMarkId() {
        return this.markId;
    }

    public final void setMarkId(String str) {
        this.markId = str;
        this.prefs.edit().putString(getString(R.string.pref_user_markid), str).commit();
    }

    public final void setVipHost(String address, int port) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("PREF_HOST_VIP", address);
        editor.putInt("PREF_PORT_VIP", port);
        editor.commit();
    }

    /**
     * On the first call it builds the user from preferences with defaults, so it never returns
     * null. With nothing stored, the result has name "" and money 0. As a side effect it also
     * reloads markId.
     */
    public final ExpiringItem getCurrentUser() {
        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
        if (this.user == null) {
            this.user = new ExpiringItem();
            this.user.name = this.prefs.getString(getString(R.string.pref_user_name), "");
            this.user.money = this.prefs.getLong(getString(R.string.pref_user_cash), 0);
            this.user.avatar = this.prefs.getString(getString(R.string.pref_user_avatar_uri), "");
            this.markId = this.prefs.getString(getString(R.string.pref_user_markid), "");
        }
        return this.user;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final String getPassword() {
        // An empty cached password triggers a read of the saved one. If the stored value is empty
        // too, the read repeats on every call.
        if (this.password.length() == 0) {
            this.password = this.prefs.getString(getString(R.string.pref_saved_password_key), "");
        }
        return this.password;
    }

    public final void setSession(String session) {
        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        // The flag is true only for a non-empty session. An empty string removes the stored key,
        // and a null session throws at length().
        ServerConnection.getInstance().setLostSession(session.length() > 0);
        if (session.length() > 0) {
            editor.putString(getString(R.string.pref_session), session);
        } else {
            editor.remove(getString(R.string.pref_session));
        }
        editor.commit();
        this.session = session;
    }

    public final String getSession() {
        if (this.session.length() == 0) {
            if (this.prefs == null) {
                this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            }
            if (this.session.length() == 0) {
                // A missing key yields "-1", which is mapped back to "". A stored "-1" therefore
                // also reads as no session.
                this.session = this.prefs.getString(getString(R.string.pref_session), "-1");
                if (this.session.equals("-1")) {
                    this.session = "";
                }
            }
        }
        return this.session;
    }

    @Override
    public void onCreate() {
        Logger.log("MyApplication", "APPLICATION ONCREATE");
        // Set before any other callback, which gives the non-creating methods a usable prefs.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ThemeImageCache.getInstance().init(getApplicationContext());
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/roboto.ttf");
        // The referrer source is read only when both config flags are on.
        if (AppConfig.trackingEnabled && AppConfig.referrerTrackingEnabled) {
            BaseActivity.referrerSource = DbtorReceiver.getReferrerSource(getApplicationContext());
        }
    }

    @Override
    public void onTerminate() {
        if (this.prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        // Only the session and user keys are cleared here; the password, host and VIP entries are
        // left in preferences.
        editor.remove(getString(R.string.pref_session));
        editor.remove(getString(R.string.pref_user_name));
        editor.remove(getString(R.string.pref_user_cash));
        editor.remove(getString(R.string.pref_user_avatar_uri));
        editor.remove(getString(R.string.pref_user_markid));
        editor.commit();
        Logger.log("MyApplication", "APPLICATION ONTERMINATE");
    }
}
