/*
 * Drives the app's screens before login under Robolectric against a local stub game server. Each
 * test scripts the server's replies, keyed by request code and command number, then checks the
 * request bodies the app sent and the screens, dialogs, toasts and saved preferences that follow.
 * Most tests reach the login screen through loginScreen, which first makes the device login fail.
 * A reply registered again for the same key answers the requests after it, which is how the retry
 * and second-refusal cases switch answers mid-test. The teardown clears static switches such as
 * the Facebook test account and canChangeIp so one test's settings do not reach the next.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.android.Facebook;
import com.ixnevan.Host;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.net.ServerConnection;
import com.ixnevan.stub.GameServer;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.CryptoUtil;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

/** The account jobs before a login: register, reset the password, guest and Facebook sign-in, help, server address, update. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * A fresh stub server per test, so replies and recorded requests from one test never show up
	 * in another.
	 */
	private GameServer server;
	private MyApplication app;
	private SharedPreferences prefs;

	@Before
	public void startServer() throws Exception {
		server = Host.startServerInEnglish();
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// The default shared preferences, where the app keeps the saved account and the PREF_PORT
		// and PREF_HOST address that the server tests read and write.
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
		// The Facebook test account is static, so it is cleared here;
		// facebookSignInWithoutAnAccountShowsThatItFailed relies on no account being set when it
		// starts.
		Facebook.setTestAccount(null, null);
		// Static switch that only the change-IP test turns on; resetting it keeps the loading
		// screen of later tests unchanged.
		AppConfig.canChangeIp = false;
	}

	/**
	 * Starts the loading screen with a main/launcher intent, as tapping the app icon would;
	 * callers settle it to let it reach the server.
	 */
	private static Activity launch() {
		return Host.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	/** A start on a device with no account: the device login fails, and closing its message opens the login screen. */
	private Activity loginScreen() throws Exception {
		// An error reply to LGI 2 makes the start-up device login fail, so the app shows its
		// message dialog instead of moving on. Tests that need a different LGI 2 answer register
		// it only after this call.
		server.reply("LGI 2", "{\"error_code\":1,\"msg\":\"This device has no account\"}");
		Activity front = Host.settle(launch(), 2000);
		// Closing the message is what opens LoginActivity; clickText returns false, failing the
		// test, when no Close text is on screen.
		assertTrue(Host.clickText(front, front.getString(R.string.general_close)));
		front = Host.settle(front, 500);
		assertEquals(LoginActivity.class, front.getClass());
		return front;
	}

	/**
	 * The fields on these screens are either EditTextWithClear or EditText, and the instanceof
	 * check picks which setText to call; any other view at that id fails the cast with
	 * ClassCastException.
	 */
	private static void type(Activity screen, int id, String text) {
		Object field = screen.findViewById(id);
		if (field instanceof EditTextWithClear) {
			((EditTextWithClear) field).setText(text);
		} else {
			((EditText) field).setText(text);
		}
	}

	/**
	 * The preference key is itself a string resource; the result is null when the app has saved
	 * nothing under it.
	 */
	private String saved(int key) {
		return prefs.getString(app.getString(key), null);
	}

	@Test
	public void registerFillsBothPagesThenLogsInToTheHomeScreen() throws Exception {
		// The success reply carries the name and password through CryptoUtil.encode, while the
		// later login body and the saved preferences are expected to hold the plain "bob_1" and
		// "pw123", so the app must decode the reply before logging in with it.
		server.reply("ACC 2", "{\"ok\":[\"" + CryptoUtil.encode("bob_1") + "\",\"" + CryptoUtil.encode("pw123") + "\"]}");
		// The "m5" in the fourth slot of this login reply is what the last assertion expects saved
		// as the user's mark id.
		server.reply("LGI 0", "{\"ok\":[\"session-5\",5000,\"\",\"m5\"]}");
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.button_register));
		Activity register = Host.settle(login, 300);
		assertEquals(RegisterActivity.class, register.getClass());
		type(register, R.id.username_txt, "bob_1");
		type(register, R.id.password_txt, "pw123");
		type(register, R.id.re_enter_password_txt, "pw123");
		type(register, R.id.phone_txt, "0912345678");
		type(register, R.id.email_txt, "bob@example.com");
		// Continue moves the flipper to its second page only when the first page is valid; the
		// next line expects page 1 right away, without settling.
		Host.tap(register.findViewById(R.id.register_continue_btn));
		assertEquals(1, ((ViewFlipper) register.findViewById(R.id.register_view_flipper)).getDisplayedChild());
		type(register, R.id.fullname, "Bob");
		type(register, R.id.city, "Hanoi");
		Host.tap(register.findViewById(R.id.button_register));
		// The long wait covers the register request, the login request that follows it and the
		// start of HomeActivity.
		Activity home = Host.settle(register, 2000);

		// The register body is a positional JSON array: 0 name, 1 password, 2 email, 3 phone, 4
		// full name, 7 city, 8 channel. Slots 5 and 6 are not checked here.
		JSONArray sent = new JSONArray(server.lastRequest("ACC", 2).body);
		assertEquals("bob_1", sent.getString(0));
		assertEquals("pw123", sent.getString(1));
		assertEquals("bob@example.com", sent.getString(2));
		assertEquals("0912345678", sent.getString(3));
		assertEquals("Bob", sent.getString(4));
		assertEquals("Hanoi", sent.getString(7));
		assertEquals(BaseActivity.channel, sent.getString(8));
		assertEquals("[\"bob_1\",\"pw123\"]", server.lastRequest("LGI", 0).body);
		assertEquals(HomeActivity.class, home.getClass());
		assertEquals("bob_1", saved(R.string.pref_saved_username_key));
		assertEquals("pw123", saved(R.string.pref_saved_password_key));
		// The account type saved after a registered login is "ibet"; the guest test expects "demo"
		// and the Facebook test "facebook" under the same key.
		assertEquals("ibet", saved(R.string.pref_saved_acc_type));
		assertEquals("m5", saved(R.string.pref_user_markid));
	}

	@Test
	public void registerRefusesAnEmptyFieldAndDifferentPasswordsAndShowsTheServersError() throws Exception {
		// A refusal with an error code and a message; the screen is expected to show the message
		// text as sent.
		server.reply("ACC 2", "{\"error_code\":3,\"msg\":\"This name is taken\"}");
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.button_register));
		Activity register = Host.settle(login, 300);
		ViewFlipper pages = (ViewFlipper) register.findViewById(R.id.register_view_flipper);

		// With every field empty the username error comes first, so it is checked before the
		// password mismatch case.
		Host.tap(register.findViewById(R.id.register_continue_btn));
		Host.settle(register, 200);
		assertTrue(Host.visibleTexts(register).contains(register.getString(R.string.login_error_username_not_filled)));
		assertTrue(Host.clickText(register, register.getString(R.string.general_close)));

		type(register, R.id.username_txt, "bob_1");
		type(register, R.id.password_txt, "pw123");
		type(register, R.id.re_enter_password_txt, "pw124");
		type(register, R.id.phone_txt, "0912345678");
		Host.tap(register.findViewById(R.id.register_continue_btn));
		Host.settle(register, 200);
		assertTrue(Host.visibleTexts(register).contains(register.getString(R.string.register_error_password_not_match)));
		// A mismatch keeps the flipper on page 0, so no request is sent yet.
		assertEquals(0, pages.getDisplayedChild());
		assertTrue(Host.clickText(register, register.getString(R.string.general_close)));

		type(register, R.id.re_enter_password_txt, "pw123");
		// Continue flips the page at once, so register can be tapped right after it without
		// settling in between.
		Host.tap(register.findViewById(R.id.register_continue_btn));
		Host.tap(register.findViewById(R.id.button_register));
		Host.settle(register, 1000);
		assertNotNull(server.lastRequest("ACC", 2));
		// lastRequest gives null when no such request was recorded: a refused registration never
		// leads to a login.
		assertEquals(null, server.lastRequest("LGI", 0));
		assertTrue(Host.visibleTexts(register).contains("This name is taken"));

		// a refusal with only the server's message
		assertTrue(Host.clickText(register, register.getString(R.string.general_close)));
		// This reply replaces the earlier one and has no error_code; the message alone still
		// counts as a refusal.
		server.reply("ACC 2", "{\"msg\":\"Try another name\"}");
		// The second page is still showing after the refusal, so register is tapped again without
		// going back through Continue.
		Host.tap(register.findViewById(R.id.button_register));
		Host.settle(register, 1000);
		assertEquals(null, server.lastRequest("LGI", 0));
		assertTrue(Host.visibleTexts(register).contains("Try another name"));
	}

	@Test
	public void aFailedLoginAfterRegisteringOffersToTryAgain() throws Exception {
		server.reply("ACC 2", "{\"ok\":[\"" + CryptoUtil.encode("bob_1") + "\",\"" + CryptoUtil.encode("pw123") + "\"]}");
		// The registration succeeds but the login after it fails, which shows login_error with a
		// Yes choice to try again.
		server.reply("LGI 0", "{\"error_code\":5,\"msg\":\"Server busy\"}");
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.button_register));
		Activity register = Host.settle(login, 300);
		type(register, R.id.username_txt, "bob_1");
		type(register, R.id.password_txt, "pw123");
		type(register, R.id.re_enter_password_txt, "pw123");
		type(register, R.id.phone_txt, "0912345678");
		Host.tap(register.findViewById(R.id.register_continue_btn));
		Host.tap(register.findViewById(R.id.button_register));
		Host.settle(register, 1000);
		assertTrue(Host.visibleTexts(register).contains(register.getString(R.string.login_error)));
		// The success reply is registered before Yes is clicked, so the retry gets it; the count
		// of 2 below is the failed login plus the retry.
		server.reply("LGI 0", "{\"ok\":[\"session-5\",5000,\"\",\"m5\"]}");
		assertTrue(Host.clickText(register, register.getString(R.string.general_yes)));
		Activity home = Host.settle(register, 1000);
		assertEquals(2, count("LGI", 0));
		assertEquals(HomeActivity.class, home.getClass());
	}

	@Test
	public void resetPasswordNeedsANameOrEmailThenShowsTheServersMessage() throws Exception {
		server.reply("ACC 3", "{\"ok\":[\"A new password was sent to your email\"]}");
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.button_forget_pass));
		Activity reset = Host.settle(login, 300);
		assertEquals(ResetPassActivity.class, reset.getClass());
		// The send control is the first child of this container, tapped through getChildAt(0).
		ViewGroup getPass = (ViewGroup) reset.findViewById(R.id.login_get_pass);

		// With both name and email empty the screen shows its error and sends no ACC 3 request.
		Host.tap(getPass.getChildAt(0));
		Host.settle(reset, 200);
		assertTrue(Host.visibleTexts(reset).contains(reset.getString(R.string.resetpassword_error_info_not_filled)));
		assertEquals(null, server.lastRequest("ACC", 3));
		assertTrue(Host.clickText(reset, reset.getString(R.string.general_close)));

		type(reset, R.id.forgetpassword_user, "alice");
		Host.tap(getPass.getChildAt(0));
		Host.settle(reset, 1000);
		// The body is [name, email]; the email slot is an empty string when only the name was
		// typed.
		assertEquals("[\"alice\",\"\"]", server.lastRequest("ACC", 3).body);
		assertTrue(Host.visibleTexts(reset).contains("A new password was sent to your email"));
		// The send control is enabled again once the server's answer is shown.
		assertTrue(getPass.isEnabled());
	}

	@Test
	public void playAsGuestFromTheLoginScreenOpensTheHomeScreenWithTheGuestAccount() throws Exception {
		// loginScreen uses the failing LGI 2 reply; the guest replies are registered afterwards so
		// they answer the next device login, started by the tap below.
		Activity login = loginScreen();
		server.reply("LGI 2", "{\"ok\":[\"guest_77\",\"gpw\"]}");
		server.reply("LGI 5", "{\"ok\":[\"session-g\",300,\"\",\"mg\"]}");
		server.reply("HME 0", "{\"ok\":[[[\"SONGBAI\",\"Song bai\"]]]}");
		// The back button acts as play-as-guest: LGI 2 returns a guest name and password, which
		// are then sent as the LGI 5 body.
		Host.tap(login.findViewById(R.id.login_back));
		Activity home = Host.settle(login, 2000);
		assertEquals("[\"guest_77\",\"gpw\"]", server.lastRequest("LGI", 5).body);
		assertEquals(HomeActivity.class, home.getClass());
		assertTrue(home.getIntent().getBooleanExtra("LOGIN_AS_GUEST", false));
		// A rate-the-app dialog appears on the home screen; clickText succeeding proves it was
		// shown, and dismissing it clears the way for the next tap.
		assertTrue(Host.clickText(home, home.getString(R.string.dialog_rateapp_nothanks)));
		assertEquals("demo", saved(R.string.pref_saved_acc_type));
		assertEquals("guest_77", saved(R.string.pref_saved_username_key));

		// the guest's session is lost: the next screen logs in as the device's guest again
		server.reply("LGI 5", "{\"ok\":[\"session-h\",300,\"\",\"mg\"]}");
		// Counting before the tap means the later assertion measures only the device logins caused
		// by opening the settings screen.
		int deviceLogins = count("LGI", 2);
		// An empty session stands for a lost one; the next screen then logs in as the device's
		// guest again and stores the new session.
		app.setSession("");
		Host.tap(home.findViewById(R.id.btn_base_setting));
		Activity again = Host.settle(home, 1500);
		assertEquals(deviceLogins + 1, count("LGI", 2));
		assertEquals("session-h", app.getSession());
		assertEquals(HomeActivity.class, again.getClass());
		// A new HomeActivity instance, not the old one, is in front after the re-login.
		assertTrue(again != home);
	}

	/**
	 * Counts every recorded request matching both code and command, including those from earlier
	 * in the same test; 0 when none match.
	 */
	private int count(String code, int command) {
		int n = 0;
		for (GameServer.Request request : server.getRequests()) {
			if (request.code.equals(code) && request.command == command) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void facebookSignInVerifiesTheAccountThenLogsInAsFacebook() throws Exception {
		// A token plus a profile whose name is "Carol"; the second test passes a null profile to
		// make the profile request fail.
		Facebook.setTestAccount("fb-token", "{\"id\":\"42\",\"name\":\"Carol\",\"verified\":true}");
		server.reply("ACC 4", "{\"data\":{\"userid\":\"fb_42\",\"password\":\"fbpw\"}}");
		server.reply("LGI 0", "{\"ok\":[\"session-f\",800,\"\",\"mf\"]}");
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.button_facebook_login));
		Activity home = Host.settle(login, 2000);
		// The token is kept in the "facebook-session" preferences under access_token.
		assertEquals("fb-token", app.getSharedPreferences("facebook-session", 0).getString("access_token", null));
		// The verify body is ["facebook", profile], with the profile sent as a JSON string in slot
		// 1, which is why it is parsed again to read the name.
		JSONArray verify = new JSONArray(server.lastRequest("ACC", 4).body);
		assertEquals("facebook", verify.getString(0));
		assertEquals("Carol", new org.json.JSONObject(verify.getString(1)).getString("name"));
		// The login uses the userid and password from the verify reply's data object, not the
		// Facebook token.
		assertEquals("[\"fb_42\",\"fbpw\"]", server.lastRequest("LGI", 0).body);
		assertEquals(HomeActivity.class, home.getClass());
		assertEquals("facebook", saved(R.string.pref_saved_acc_type));
	}

	@Test
	public void facebookSignInWithoutAnAccountShowsThatItFailed() throws Exception {
		// No test account is set, so sign-in fails before any ACC 4 request is sent.
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.button_facebook_login));
		Activity front = Host.settle(login, 500);
		assertEquals(LoginActivity.class, front.getClass());
		assertEquals(null, server.lastRequest("ACC", 4));
		// The joined list of visible texts doubles as the assertion message, so a failure shows
		// what was on screen.
		String shown = Host.visibleTexts(front).toString();
		assertTrue(shown, shown.contains("Facebook login failed"));

		// signed in, but the profile request fails
		assertTrue(Host.clickText(front, front.getString(R.string.general_close)));
		// Signed in with a token but a null profile, so the failure comes from the profile
		// request.
		Facebook.setTestAccount("fb-token", null);
		Host.tap(login.findViewById(R.id.button_facebook_login));
		Host.settle(login, 500);
		assertEquals(null, server.lastRequest("ACC", 4));
		List<String> texts = Host.visibleTexts(login);
		// The error text is login_error formatted with "false"; the loading text being gone shows
		// the progress dialog was closed.
		assertTrue(texts.toString(), texts.contains(login.getString(R.string.login_facebook_error, "false")));
		assertFalse(texts.contains(login.getString(R.string.general_loading)));
	}

	@Test
	public void helpOnTheLoginScreenShowsAboutAndSendsFeedback() throws Exception {
		server.reply("MSG 0", "{\"ok\":[\"Thanks for your feedback\"]}");
		Activity login = loginScreen();
		Host.tap(login.findViewById(R.id.login_help));
		Host.settle(login, 200);
		String shown = Host.visibleTexts(login).toString();
		assertTrue(shown, shown.contains(login.getString(R.string.customer_care)));
		// The feedback tab opens inside the help dialog, and getLatestDialog returns that dialog
		// to reach its text field.
		assertTrue(Host.clickText(login, login.getString(R.string.help_tab_feedback)));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.feedback_content)).setText("Great game");
		assertTrue(Host.clickText(login, login.getString(R.string.feedback_send)));
		Host.settle(login, 1000);
		// The feedback body is a two-slot array with the typed text in slot 1.
		assertEquals("[1,\"Great game\"]", server.lastRequest("MSG", 0).body);
		// The server's ok message is shown as a toast, not in a dialog.
		assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theChangeIpDialogSavesTheAddressAndTheAppConnectsThere() throws Exception {
		// Turns on the change-IP link on the loading screen; stopServer turns it off again.
		AppConfig.canChangeIp = true;
		GameServer other = Host.startServer(0);
		// the saved server does not answer: the loading screen waits and the user changes the address
		ServerSocket silent = new ServerSocket(0);
		// commit writes at once, so the app reads this port when it launches below.
		prefs.edit().putInt("PREF_PORT", silent.getLocalPort()).commit();
		try {
			Activity loading = launch();
			TextView changeIp = (TextView) loading.findViewById(R.id.loading_change_ip);
			Host.tap(changeIp);
			ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
			((EditText) dialog.findViewById(R.id.dialog_ip_port_txt)).setText(String.valueOf(other.getPort()));
			Host.tap(dialog.findViewById(R.id.dialog_default_positivebutton));
			assertEquals(other.getPort(), prefs.getInt("PREF_PORT", 0));
			assertEquals("127.0.0.1", prefs.getString("PREF_HOST", null));
			// After saving, LoadingActivity is in front with the reconnect extra, and the new
			// server must have received THM 0.
			Activity front = Host.settle(loading, 2000);
			assertEquals(LoadingActivity.class, front.getClass());
			assertTrue(front.getIntent().getBooleanExtra("com.ixnevan.loadingActiviy.reconnect", false));
			assertNotNull(other.lastRequest("THM", 0));
			// The shared connection now uses the second server's port.
			assertEquals(other.getPort(), ServerConnection.getInstance().port);
		} finally {
			// The silent socket and the second server are stopped even when an assertion fails;
			// the main server is left in stopServer.
			silent.close();
			other.stop();
		}
	}

	@Test
	public void theServerScreenRefusesAnEmptyPortAndSavesTheAddressAndChannelAndTheAppConnectsThere() throws Exception {
		GameServer other = Host.startServer(0);
		try {
			Activity screen = Host.start(SelectingServerActivity.class, new Intent());
			// The port field starts with the port the app currently uses.
			assertEquals(String.valueOf(server.getPort()), ((TextView) screen.findViewById(R.id.dialog_ip_port_txt)).getText().toString());
			((EditText) screen.findViewById(R.id.dialog_ip_port_txt)).setText("");
			// An empty port is refused: the screen stays open, the saved port is unchanged and no
			// activity is started.
			Host.tap(screen.findViewById(R.id.dialog_default_positivebutton));
			assertFalse(screen.isFinishing());
			assertEquals(server.getPort(), prefs.getInt("PREF_PORT", 0));
			assertNull(shadowOf(screen).peekNextStartedActivity());
			((EditText) screen.findViewById(R.id.dialog_ip_port_txt)).setText(String.valueOf(other.getPort()));
			((EditText) screen.findViewById(R.id.dialog_channel_txt)).setText("test-channel");
			Host.tap(screen.findViewById(R.id.dialog_default_positivebutton));
			assertEquals(other.getPort(), prefs.getInt("PREF_PORT", 0));
			// The channel is a static field read by other code, such as slot 8 of the register
			// body.
			assertEquals("test-channel", BaseActivity.channel);
			Activity front = Host.settle(screen, 2000);
			assertEquals(LoadingActivity.class, front.getClass());
			assertNotNull(other.lastRequest("THM", 0));
		} finally {
			other.stop();
			// Resetting the static channel keeps test-channel out of later tests.
			BaseActivity.channel = "";
		}
	}

	@Test
	public void aForcedUpdateOpensTheDownloadThenLeavesTheApp() throws Exception {
		// The THM 0 reply carries an update array of a message, a download URL, a flag and a
		// second message; the dialog shows both messages joined by a blank line.
		server.reply("THM 0", "{\"ok\":[\"cookie-1\",[\"Please update\",\"http://127.0.0.1/app.apk\",true,\"Vui long cap nhat\"],\"\"]}");
		Activity loading = Host.settle(launch(), 2000);
		assertTrue(Host.visibleTexts(loading).contains("Please update\n\nVui long cap nhat"));
		assertTrue(Host.clickText(loading, loading.getString(R.string.general_accept)));
		// getNextStartedActivity takes the intent off Robolectric's queue, so the updater is
		// started by hand from it.
		Intent update = shadowOf(loading).getNextStartedActivity();
		assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
		Activity updater = Host.start(UpdateActivity.class, update);
		assertEquals("http://127.0.0.1/app.apk", shadowOf(updater).getNextStartedActivity().getDataString());
		// Handing the updater's result back makes the loading screen finish and start a
		// home-category intent, leaving the app.
		Host.returnResult(loading, updater);
		assertTrue(loading.isFinishing());
		assertEquals(Intent.CATEGORY_HOME, shadowOf(loading).getNextStartedActivity().getCategories().iterator().next());
		// No device login is ever sent when the update is accepted.
		assertEquals(null, server.lastRequest("LGI", 2));
	}
}
