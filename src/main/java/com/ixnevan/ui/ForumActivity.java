/*
 * Shows a web page in a WebView, taking the address, an optional title and an orientation from the
 * launching intent. When the auto-login flag is set and a username and password are saved, the
 * page is opened through an autologin address. That address is signed with a hash over the
 * username, the password hash, the current time and a fixed string, and it carries the target
 * address. Otherwise the address is loaded directly. Back steps through the page history before
 * leaving the screen.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixnevan.customviews.ProgressBarChipSilver;
import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.HashUtil;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;

public class ForumActivity extends BaseActivityOutGame {

    /**
     * Resolved through CryptoUtil; stays null when the intent has no extras.
     */
    private String url;
    private WebView webView;
    /**
     * Set from the forum_flag extra; false when there are no extras.
     */
    private boolean autoLoginEnabled = false;
    ProgressBarChipSilver progressBar;
    String host;

    @Override
    public final void onArrayResponse(JSONArray users) {
    }

    @Override
    public final void applyBackground() {
        // The background is cosmetic: a missing root view, or running out of memory while decoding
        // the image, is only printed and the screen carries on without it.
        try {
            findViewById(R.id.activity_root).setBackgroundResource(R.drawable.bg_buychip);
        } catch (NullPointerException expt) {
            expt.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    @Override
    protected final void onSetup() {
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        switch(requestCode) {
        case 1001:
            // Request 1001 closes this screen too, but only for a successful result whose data has
            // close set to true.
            if(result == RESULT_OK && data != null && data.getBooleanExtra("close", false)) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when there is no earlier page does the
        // activity handle it.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_forum);
        webView = (WebView)findViewById(R.id.web);
        progressBar = (ProgressBarChipSilver)findViewById(R.id.progressbar);
        settingButton.setVisibility(View.GONE);
        imageButton = (ImageButton) findViewById(R.id.btn_home);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Orientation is applied only when the caller supplied one; otherwise the activity's
            // default stays.
            if (extras.containsKey("com.ixnevan.us.forum_orientation")) {
                int orientation = extras.getInt("com.ixnevan.us.forum_orientation");
                setRequestedOrientation(orientation);
            }

            if (extras.containsKey("com.ixnevan.us.forum_title")) {
                findViewById(R.id.web_title).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.web_title)).setText(extras.getString("com.ixnevan.us.forum_title"));
            }

            url = extras.getString("com.ixnevan.us.web_url");
            // The raw address is passed through CryptoUtil.resolveUrl before use, and the host of
            // the resolved address is kept in host.
            url = CryptoUtil.resolveUrl(getApplicationContext(), url);
            Logger.debug("BaseActivity", "Url Forum: " + url);
            Uri uri = Uri.parse(url);
            host = uri.getHost();
            autoLoginEnabled = extras.getBoolean("com.ixnevan.us.forum_flag");
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ForumWebViewClient(this));
        imageButton.setOnClickListener(new ForumHomeClickListener(this));
        String destination;
        if (autoLoginEnabled) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String username = preferences.getString(getString(R.string.pref_saved_username_key), "");
            String password = preferences.getString(getString(R.string.pref_saved_password_key), "");
            // Both saved values must be non-empty; otherwise the address is loaded unchanged,
            // without login data.
            if (!username.equals("") && !password.equals("")) {
                String passwordHash = HashUtil.hash(password);
                // The time in milliseconds goes into both the signature and the query, so each
                // built address carries its own signature.
                String time = String.valueOf(System.currentTimeMillis());
                String signature = HashUtil.hash(username + passwordHash + time + "FORUM_SECRET_PLACEHOLDER");
                // The url already carries the login data
                if (url.indexOf(passwordHash) != -1 && url.indexOf(username) != -1) {
                    destination = url;
                } else {
                    Logger.debug("BaseActivity",
                            "forum login:"
                            + CryptoUtil.resolveUrl(getApplicationContext(), "http://forum.example/autologin.php?"));
                    // The query holds user (encoded), pass (the hash, not the plain password),
                    // time, sec (the signature) and r, the original address encoded so that it
                    // survives inside this query.
                    StringBuffer buffer = new StringBuffer(CryptoUtil.resolveUrl(getApplicationContext(),
                            "http://forum.example/autologin.php?")).append("user=").append(Uri.encode(username)).append("&pass=")
                            .append(passwordHash).append("&time=").append(time).append("&sec=").append(signature)
                            .append("&r=").append(Uri.encode(url));
                    destination = buffer.toString();
                }
            } else {
                destination = url;
            }
            webView.loadUrl(destination);
            // The title bar is shown on this path even when no title extra was given.
            findViewById(R.id.web_title).setVisibility(View.VISIBLE);
        } else {
            // Without auto-login, an empty address leaves the page blank instead of being loaded.
            if (url.length() > 0) {
                webView.loadUrl(url);
            }
        }
    }
}
