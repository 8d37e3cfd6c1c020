/*
 * Runs the settings screen: three checkboxes read their initial state from the default
 * SharedPreferences, and the current language is shown from the language preference. Each control
 * gets its own listener object in the package, and a language choice reaches changeLanguage. That
 * method saves the choice, applies it to this screen, broadcasts the change and reports it to the
 * server. Closing the screen plays a slide-out animation.
 */
package com.ixnevan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.customviews.ButtonDialogBuilder;
import com.ixnevan.customviews.ButtonHelp;
import com.ixnevan.net.http.ApiClient;

import org.json.JSONArray;

public class PreferencesActivity extends BaseActivityOutGame {
    SharedPreferences prefs;
    CheckBox cameraCheckBox;
    CheckBox soundCheckBox;
    CheckBox vibrateCheckBox;
    TextView langText;
    private Button changePasswordButton;
    private Button logoutButton;
    private LinearLayout langLayout;

    /**
     * The language is committed before applyLanguage and before the broadcast, so anything
     * reacting to them finds the new value already stored. The server is told last, and its reply
     * goes to a PreferencesApiCallback.
     */
    static void changeLanguage(PreferencesActivity activity, String lang) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString(activity.getString(R.string.pref_lang), lang);
        editor.commit();
        activity.applyLanguage();
        activity.sendBroadcast(new Intent("com.ixnevan.us.PrefenrecesActivity.ACTION_CHANGE_LANGUAGE"));
        ApiClient.requestLanguage(new PreferencesApiCallback(activity), lang);
    }

    /**
     * Reads each label again from string resources, so calling it after a language change updates
     * the visible text. onCreate and onSetup both call it.
     */
    private void applyLabels() {
        ((TextView) findViewById(R.id.preferences_title)).setText(R.string.preferences_title);
        ((TextView) findViewById(R.id.using_default_camera_title)).setText(R.string.pref_using_advance_camera_title);
        ((TextView) findViewById(R.id.enable_sound_title)).setText(R.string.preferences_enable_sound);
        ((TextView) findViewById(R.id.enable_vibrate_title)).setText(R.string.preferences_enable_vibrate);
        ((TextView) findViewById(R.id.change_lang_title)).setText(R.string.preferences_change_lang_title);
        ((Button) findViewById(R.id.change_password)).setText(R.string.preferences_change_password);
        ((Button) findViewById(R.id.change_info)).setText(R.string.preferences_change_account);
        ((Button) findViewById(R.id.logout)).setText(R.string.preferences_logout);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so it applies to this close: no enter animation and
        // push_bottom_out for the leaving screen.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    final boolean isDemoAccount() {
        // A missing account type counts as demo.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getString(R.string.pref_saved_acc_type), "demo").equals("demo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_preferences);
        ((ButtonHelp) findViewById(R.id.login_help)).setOnClickListener(new PreferencesOnClickListener(this));
        this.changePasswordButton = (Button) findViewById(R.id.change_password);
        this.logoutButton = (Button) findViewById(R.id.logout);
        this.cameraCheckBox = (CheckBox) findViewById(R.id.using_default_camera);
        this.soundCheckBox = (CheckBox) findViewById(R.id.enable_sound);
        this.vibrateCheckBox = (CheckBox) findViewById(R.id.enable_vibrate);
        this.langLayout = (LinearLayout) findViewById(R.id.change_lang);
        this.settingButton.setVisibility(View.GONE);
        this.langText = (TextView) findViewById(R.id.change_lang_current);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // All three options are on by default when nothing has been saved.
        this.cameraCheckBox.setChecked(this.prefs.getBoolean(getString(R.string.pref_using_advance_camera_key), true));
        this.soundCheckBox.setChecked(this.prefs.getBoolean(getString(R.string.pref_enable_sound), true));
        this.vibrateCheckBox.setChecked(this.prefs.getBoolean(getString(R.string.pref_enable_vibration), true));
        String lang = this.prefs.getString(getString(R.string.pref_lang), "vi");
        // Any code other than "vi" or "en" leaves the current-language text as it is in the
        // layout.
        if (lang.equals("vi")) {
            this.langText.setText("Ti\u1ebfng Vi\u1ec7t");
        } else if (lang.equals("en")) {
            this.langText.setText("English");
        }
        applyLanguage();
        applyLabels();
        this.changePasswordButton.setOnClickListener(new ChangePasswordClickListener(this));
        findViewById(R.id.change_info).setOnClickListener(new AccountInfoClickListener(this));
        this.logoutButton.setOnClickListener(new LogoutClickListener(this));
        this.cameraCheckBox.setOnClickListener(new AdvanceCameraToggleListener(this));
        this.langLayout.setOnClickListener(new PreferencesRefreshListener(this));
        this.soundCheckBox.setOnClickListener(new SoundToggleListener(this));
        this.vibrateCheckBox.setOnClickListener(new VibrationToggleListener(this));
    }

    @Override
    protected final void onSetup() {
        applyLabels();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of -1 (RESULT_OK) from request 4 closes the settings screen as well.
        if (requestCode == 4 && resultCode == -1) {
            finish();
        }
    }

    protected final void showLanguageDialog() {
        // Offers one button per supported language and a cancel button, each with its own
        // listener.
        ButtonDialogBuilder buttonDialogBuilder = new ButtonDialogBuilder(this);
        buttonDialogBuilder.addGreenButton("Ti\u1ebfng Vi\u1ec7t", new VietnameseLanguageListener(this));
        buttonDialogBuilder.addGreenButton("English", new EnglishLanguageListener(this));
        buttonDialogBuilder.addBlackButton(getString(R.string.general_cancel), new DialogDismissListener2(this));
        buttonDialogBuilder.build().show();
    }

    @Override
    public final void onArrayResponse(JSONArray jsonData) {
    }
}
