/*
 * Runs the settings screen and the screens it opens against a stub GameServer started in English.
 * Each test first writes a saved account (name, password, account type) into the default
 * preferences and starts LoadingActivity as the launcher would, so the app logs in with LGI 0 and
 * lands on home. Screens are opened by tapping a button and letting the UI settle. Replies are
 * queued before the tap that sends their request, and request bodies, toasts, preferences and
 * finishing state are checked afterwards. The app and prefs fields are set before each test and
 * shared by all helpers.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.stub.GameServer;
import com.ixnevan.utils.StringUtils;
import com.ixnevan.utils.sound.SoundPlayer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The settings screen that the home screen opens, and what it leads to: password, account info, language, sound, log out, help. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private GameServer server;
	private MyApplication app;
	private SharedPreferences prefs;

	@Before
	public void startServer() throws Exception {
		server = Host.startServerInEnglish();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The start with a saved account: the app logs in with it and opens the home screen. */
	private Activity home(String name, String password, String type) throws Exception {
		prefs.edit().putString(app.getString(R.string.pref_saved_username_key), name)
				.putString(app.getString(R.string.pref_saved_password_key), password)
				.putString(app.getString(R.string.pref_saved_acc_type), type).commit();
		// The login reply gives the session session-1, and the home game list holds a single tile.
		server.reply("LGI 0", "{\"ok\":[\"session-1\",1000,\"\",\"m1\"]}");
		server.reply("HME 0", "{\"ok\":[[[\"SONGBAI\",\"Song bai\"]]]}");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Settles for up to 2000 ms so that both the login exchange and the move to HomeActivity
		// complete.
		Activity front = Host.settle(Host.start(LoadingActivity.class, launcher), 2000);
		assertEquals(HomeActivity.class, front.getClass());
		// the rate dialog that opens over the home screen after logging in is closed first
		assertTrue(Host.clickText(front, front.getString(R.string.dialog_rateapp_nothanks)));
		return front;
	}

	/**
	 * Taps the button and returns whichever screen is in front after 300 ms.
	 */
	private static Activity open(Activity screen, int button) throws Exception {
		Host.tap(screen.findViewById(button));
		return Host.settle(screen, 300);
	}

	private Activity settings(Activity home) throws Exception {
		Activity settings = open(home, R.id.btn_base_setting);
		assertEquals(PreferencesActivity.class, settings.getClass());
		return settings;
	}

	/**
	 * The cast fails for any view that is not an EditTextWithClear.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditTextWithClear) screen.findViewById(id)).setText(text);
	}

	/** The SoundPool that the app's SoundPlayer plays from. */
	private SoundPool soundPool() throws Exception {
		// Reads SoundPlayer's private pool field by reflection, so renaming that field breaks this
		// helper.
		Field pool = SoundPlayer.class.getDeclaredField("pool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(SoundPlayer.getInstance(app));
	}

	/**
	 * Returns null when the key was never written.
	 */
	private String saved(int key) {
		return prefs.getString(app.getString(key), null);
	}

	@Test
	public void changePasswordSendsBothPasswordsAndSavesTheNewOne() throws Exception {
		server.reply("CPW 0", "{\"ok\":[\"Your password was changed\"]}");
		// The saved account type is not demo, so change password opens ChangePasswordActivity.
		Activity change = open(settings(home("alice", "old-pw", "ibet")), R.id.change_password);
		assertEquals(ChangePasswordActivity.class, change.getClass());
		type(change, R.id.oldpassword, "old-pw");
		type(change, R.id.newpassword, "new-pw");
		type(change, R.id.retypenewpassword, "new-pw");
		Host.tap(change.findViewById(R.id.submit));
		Host.settle(change, 1000);
		// Both the old and the new password are sent; on success the server's text is toasted, the
		// new password replaces the saved one and the screen finishes.
		assertEquals("[\"old-pw\",\"new-pw\"]", server.lastRequest("CPW", 0).body);
		assertEquals("Your password was changed", ShadowToast.getTextOfLatestToast());
		assertEquals("new-pw", saved(R.string.pref_saved_password_key));
		assertTrue(change.isFinishing());
	}

	@Test
	public void changePasswordIsRefusedForGuestsChecksTheFieldsAndShowsTheServersError() throws Exception {
		// With a demo account, change password and log out both show a refusal dialog instead of
		// going on.
		Activity settings = settings(home("guest_1", "gpw", "demo"));
		Host.tap(settings.findViewById(R.id.change_password));
		Host.settle(settings, 200);
		assertTrue(Host.visibleTexts(settings).contains(settings.getString(R.string.preferences_deny_change_pwd)));
		assertTrue(Host.clickText(settings, settings.getString(R.string.general_close)));
		Host.tap(settings.findViewById(R.id.logout));
		Host.settle(settings, 200);
		assertTrue(Host.visibleTexts(settings).contains(settings.getString(R.string.preferences_deny_logout)));
		assertTrue(Host.clickText(settings, settings.getString(R.string.general_close)));

		// Changing the saved type is enough for the next tap to open the change screen, because
		// the type is read when the button is tapped.
		prefs.edit().putString(app.getString(R.string.pref_saved_acc_type), "ibet").commit();
		Activity change = open(settings, R.id.change_password);
		assertEquals(ChangePasswordActivity.class, change.getClass());
		type(change, R.id.oldpassword, "gpw");
		type(change, R.id.newpassword, "new-pw");
		// A mismatched retype is caught on the device: the not-equal message shows and no CPW 0 is
		// sent.
		type(change, R.id.retypenewpassword, "other-pw");
		Host.tap(change.findViewById(R.id.submit));
		String shown = Host.visibleTexts(change).toString();
		assertTrue(shown, shown.contains(change.getString(R.string.changepassword_error_newpassword_not_equal)));
		assertEquals(null, server.lastRequest("CPW", 0));
		assertTrue(Host.clickText(change, change.getString(R.string.general_close)));

		server.reply("CPW 0", "{\"error_code\":4,\"msg\":\"The old password is wrong\"}");
		// Only the retyped field is corrected; the other fields keep their earlier text.
		type(change, R.id.retypenewpassword, "new-pw");
		Host.tap(change.findViewById(R.id.submit));
		Host.settle(change, 1000);
		// On an error reply its msg is shown, the saved password stays the old one, and the screen
		// stays open.
		assertTrue(Host.visibleTexts(change).contains("The old password is wrong"));
		assertEquals("gpw", saved(R.string.pref_saved_password_key));
		assertFalse(change.isFinishing());
	}

	@Test
	public void accountInfoShowsThePhoneAndEmailAndSubmitsTheChanges() throws Exception {
		server.reply("ACC 0", "{\"ok\":[\"T1\",\"0912345678\",\"alice@example.com\",\"a\",\"b\",\"c\",\"d\"]}");
		server.reply("ACC 1", "{\"ok\":[\"Your account was updated\"]}");
		Activity info = open(settings(home("alice", "pw", "ibet")), R.id.change_info);
		assertEquals(AccountInfoActivity.class, info.getClass());
		Host.settle(info, 1000);
		// Account info loads with ACC 0 for the user name and fills phone and email from the
		// second and third elements of the reply.
		assertEquals("[\"alice\"]", server.lastRequest("ACC", 0).body);
		assertEquals("0912345678", ((EditTextWithClear) info.findViewById(R.id.vip_account_phoneno_txt)).getText().toString());
		assertEquals("alice@example.com", ((EditTextWithClear) info.findViewById(R.id.vip_account_email_txt)).getText().toString());

		type(info, R.id.vip_account_email_txt, "alice-at-example");
		Host.tap(info.findViewById(R.id.vip_account_confirm_btn));
		Host.settle(info, 200);
		// An email without @ fails the check on the device, so no ACC 1 is sent.
		assertTrue(Host.visibleTexts(info).contains(info.getString(R.string.validate_invalid_email)));
		assertEquals(null, server.lastRequest("ACC", 1));
		assertTrue(Host.clickText(info, info.getString(R.string.general_close)));

		type(info, R.id.vip_account_email_txt, "alice@mail.example.com");
		Host.tap(info.findViewById(R.id.vip_account_confirm_btn));
		Host.settle(info, 1000);
		// Submit sends back all seven reply fields in order, with only the email replaced.
		assertEquals("[\"T1\",\"0912345678\",\"alice@mail.example.com\",\"a\",\"b\",\"c\",\"d\"]", server.lastRequest("ACC", 1).body);
		assertTrue(Host.visibleTexts(info).contains("Your account was updated"));
	}

	@Test
	public void switchingTheLanguageRelabelsTheScreenAndTellsTheServer() throws Exception {
		server.reply("LGI 6", "{\"data\":{\"language\":\"vi\"}}");
		Activity settings = settings(home("alice", "pw", "ibet"));
		TextView title = (TextView) settings.findViewById(R.id.preferences_title);
		assertEquals("Settings", title.getText().toString());
		Host.tap(settings.findViewById(R.id.change_lang));
		// Choosing the Vietnamese entry sends LGI 6 with vi, stores vi under pref_lang, and
		// relabels the same title view that was read before the switch.
		assertTrue(Host.clickText(settings, "Ti\u1ebfng Vi\u1ec7t"));
		Host.settle(settings, 1000);
		assertEquals("[\"vi\"]", server.lastRequest("LGI", 6).body);
		assertEquals("vi", prefs.getString(app.getString(R.string.pref_lang), null));
		assertEquals("C\u00e0i \u0111\u1eb7t", title.getText().toString());
		assertEquals("Ti\u1ebfng Vi\u1ec7t", ((TextView) settings.findViewById(R.id.change_lang_current)).getText().toString());
	}

	@Test
	public void theSoundAndVibrationSwitchesAreKeptAndReachTheSoundPlayer() throws Exception {
		Activity settings = settings(home("alice", "pw", "ibet"));
		CheckBox sound = (CheckBox) settings.findViewById(R.id.enable_sound);
		CheckBox vibration = (CheckBox) settings.findViewById(R.id.enable_vibrate);
		// Sound is on when its preference has not been written yet.
		assertTrue(sound.isChecked());
		// Each tap flips the switch and writes its preference at once, with no save step.
		Host.tap(sound);
		Host.tap(vibration);
		assertFalse(prefs.getBoolean(app.getString(R.string.pref_enable_sound), true));
		assertFalse(prefs.getBoolean(app.getString(R.string.pref_enable_vibration), true));
		ShadowSoundPool pool = shadowOf(soundPool());
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		// Sound 12 is expected to play the turnreminder resource; with both switches off, it
		// neither plays nor vibrates.
		SoundPlayer.getInstance(app).play(12);
		assertFalse(pool.wasResourcePlayed(R.raw.turnreminder));
		assertFalse(shadowOf(vibrator).isVibrating());
		Host.tap(sound);
		Host.tap(vibration);
		assertTrue(prefs.getBoolean(app.getString(R.string.pref_enable_sound), false));
		SoundPlayer.getInstance(app).play(12);
		// wasResourcePlayed only turns true after sound is switched back on, so the earlier call
		// played nothing.
		assertTrue(pool.wasResourcePlayed(R.raw.turnreminder));
		assertTrue(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void logOutAsksThenEndsTheSessionAndOpensTheLoginScreen() throws Exception {
		server.reply("LGI 3", "{\"ok\":[]}");
		Activity home = home("alice", "pw", "ibet");
		Activity settings = settings(home);
		Host.tap(settings.findViewById(R.id.logout));
		// Log out asks first; yes finishes the settings screen.
		assertTrue(Host.visibleTexts(settings).contains(settings.getString(R.string.dialoglogout_message)));
		assertTrue(Host.clickText(settings, settings.getString(R.string.general_yes)));
		assertTrue(settings.isFinishing());
		// Host.returnResult hands the settings result to home, which then sends LGI 3 and opens
		// LoginActivity with EXTRA_NEW_TASK set.
		Activity front = Host.settle(Host.returnResult(home, settings), 1000);
		assertNotNull(server.lastRequest("LGI", 3));
		// Log out sets the saved password and session to empty strings rather than removing them,
		// and sets the account type to demo.
		assertEquals("", saved(R.string.pref_saved_password_key));
		assertEquals("", saved(R.string.pref_session));
		assertEquals("demo", saved(R.string.pref_saved_acc_type));
		assertEquals(LoginActivity.class, front.getClass());
		assertTrue(front.getIntent().getBooleanExtra(LoginActivity.EXTRA_NEW_TASK, false));
	}

	@Test
	public void helpOnTheSettingsScreenSendsFeedback() throws Exception {
		server.reply("MSG 0", "{\"ok\":[\"Thanks for your feedback\"]}");
		Activity settings = settings(home("alice", "pw", "ibet"));
		Host.tap(settings.findViewById(R.id.login_help));
		// Help opens a dialog showing customer care; its feedback tab sends the typed text.
		assertTrue(Host.visibleTexts(settings).toString().contains(settings.getString(R.string.customer_care)));
		assertTrue(Host.clickText(settings, settings.getString(R.string.help_tab_feedback)));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.feedback_content)).setText("More tables please");
		assertTrue(Host.clickText(settings, settings.getString(R.string.feedback_send)));
		Host.settle(settings, 1000);
		// The body is 1 followed by the typed text, and the server's reply text is toasted.
		assertEquals("[1,\"More tables please\"]", server.lastRequest("MSG", 0).body);
		assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theHelpGuideShowsATappedGamesRulesBesideTheTopics() throws Exception {
		Activity settings = settings(home("alice", "pw", "ibet"));
		Host.tap(settings.findViewById(R.id.login_help));
		assertTrue(Host.clickText(settings, settings.getString(R.string.help_tab_guide)));
		// The help dialog is the latest ShadowDialog; guidecontent holds the tapped topic's rules
		// as its first child.
		Dialog help = ShadowDialog.getLatestDialog();
		ScrollView content = (ScrollView) help.findViewById(R.id.guidecontent);
		assertTrue(Host.visibleTexts(settings).contains(settings.getString(R.string.guide_topic_lieng_title)));
		assertTrue(Host.clickText(settings, settings.getString(R.string.guide_topic_phom_title)));
		Host.settle(settings, 300);
		TextView rules = (TextView) content.getChildAt(0);
		// The expected text is the topic string run through StringUtils.translate and
		// Html.fromHtml, so markup is stripped on both sides.
		assertEquals(Html.fromHtml(StringUtils.translate(app, settings.getString(R.string.guide_topic_phom))).toString(), rules.getText().toString());
		// the rules lie beside the topics, inside the window, and scroll
		Rect window = new Rect(), topics = new Rect(), shown = new Rect();
		help.getWindow().getDecorView().getGlobalVisibleRect(window);
		help.findViewById(R.id.guidelist).getGlobalVisibleRect(topics);
		assertTrue(content.getGlobalVisibleRect(shown));
		// The rules area must lie wholly inside the dialog window, be over 100 px in each
		// direction, and start at or right of the topic list's right edge.
		assertTrue(shown.toShortString(), window.contains(shown) && shown.height() > 100 && shown.width() > 100 && shown.left >= topics.right);
		// Either all the rules fit, or the ScrollView can still scroll down.
		assertTrue("whole, or it scrolls", rules.getHeight() <= shown.height() || content.canScrollVertically(1));
	}

	@Test
	public void aLostSessionLogsInAgainWithTheSavedAccount() throws Exception {
		Activity home = home("alice", "pw", "ibet");
		server.reply("LGI 0", "{\"ok\":[\"session-2\",2000,\"\",\"m2\"]}");
		// With the session emptied, the next tap on settings logs in again with the saved name and
		// password instead of opening settings.
		app.setSession("");
		Host.tap(home.findViewById(R.id.btn_base_setting));
		// The screen in front afterwards is a new HomeActivity on session-2, not the old instance.
		Activity front = Host.settle(home, 1500);
		assertEquals("[\"alice\",\"pw\"]", server.lastRequest("LGI", 0).body);
		assertEquals("session-2", app.getSession());
		assertEquals(HomeActivity.class, front.getClass());
		assertTrue(front != home);
	}
}
