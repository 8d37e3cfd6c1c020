/*
 * Walks the launcher flow against a stub game server whose address is stored in the app's
 * preferences. Choosing a language posts it as LGI 6. The device lookup (LGI 2) fails, so the
 * login screen opens, and its name and password go out as LGI 0. The tests check the path to the
 * home screen, the server's error text, the stop at activation for an unknown device id, and that
 * the chosen language reaches later server paths such as the gift shop's category request.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.activation.ActivationManager;
import com.ixnevan.stub.GameServer;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the launcher: choose a language, then log in with a name and password. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private GameServer server;

	@Before
	public void startServer() throws Exception {
		server = Host.startServer(0);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Host and port preferences point the app at the stub server's local port.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREF_HOST", "127.0.0.1")
				.putInt("PREF_PORT", server.getPort()).commit();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		ActivationManager.markActivated(app);
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The first start: the language choice, then the device has no account and the login screen opens. */
	private Activity loginScreen() throws Exception {
		server.reply("LGI 6", "{\"data\":{\"language\":\"vi\"}}");
		// The error answer to LGI 2 is what routes the app on to the login screen in this flow.
		server.reply("LGI 2", "{\"error_code\":1,\"msg\":\"This device has no account\"}");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity front = Host.settle(Host.start(LoadingActivity.class, launcher), 2000);
		TextView vietnamese = (TextView) front.findViewById(R.id.loading_selectlang_vie);
		assertTrue(vietnamese.isShown() && front.findViewById(R.id.loading_selectlang_eng).isShown());
		assertEquals(front.getString(R.string.loading_lang_vie), vietnamese.getText().toString());
		Host.tap(vietnamese);
		front = Host.settle(front, 2000);
		// Once a language is chosen, both language buttons are hidden and the code is posted as a
		// one-element JSON array.
		assertFalse(vietnamese.isShown() || front.findViewById(R.id.loading_selectlang_eng).isShown());
		assertEquals("[\"vi\"]", server.lastRequest("LGI", 6).body);
		assertTrue(Host.clickText(front, front.getString(R.string.general_close)));
		front = Host.settle(front, 2000);
		assertEquals(LoginActivity.class, front.getClass());
		return front;
	}

	/**
	 * Each field is a composite view, so the text goes into its inner edittextwithclear_edittext.
	 * The method returns whatever activity is in front once the login tap settles, and callers
	 * check its class.
	 */
	private static Activity logIn(Activity screen, String name, String password) throws Exception {
		((EditText) screen.findViewById(R.id.login_username).findViewById(R.id.edittextwithclear_edittext)).setText(name);
		((EditText) screen.findViewById(R.id.login_password).findViewById(R.id.edittextwithclear_edittext)).setText(password);
		Host.tap(screen.findViewById(R.id.button_login));
		return Host.settle(screen, 2000);
	}

	@Test
	public void aDeviceNotActivatedStopsAtTheActivationScreen() throws Exception {
		// Replaces the id that setUp marked activated, so activation no longer matches this
		// device.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity front = Host.settle(Host.start(LoadingActivity.class, launcher), 2000);
		assertEquals(com.ixnevan.activation.ActivationActivity.class, front.getClass());
		// lastRequest returns null because LGI 2 was never sent before the activation screen.
		assertEquals(null, server.lastRequest("LGI", 2));
	}

	@Test
	public void nameAndPasswordLogInToTheHomeScreenWithTheServersChips() throws Exception {
		// The reply's second element, 125000, is the chip count the home screen must show.
		server.reply("LGI 0", "{\"ok\":[\"session-7\",125000,\"\",\"m7\"]}");
		Activity home = logIn(loginScreen(), "Alice", "secret");
		// The typed name "Alice" is sent lowercased as "alice", while the home screen shows it
		// uppercased as "ALICE".
		assertEquals("[\"alice\",\"secret\"]", server.lastRequest("LGI", 0).body);
		assertEquals(HomeActivity.class, home.getClass());
		assertEquals("ALICE", ((TextView) home.findViewById(R.id.profilepanel_username)).getText().toString());
		assertEquals(MoneyFormatter.format(125000), ((TextView) home.findViewById(R.id.chipcount)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		server.reply("LGI 0", "{\"error_code\":2,\"msg\":\"Wrong name or password\"}");
		Activity front = logIn(loginScreen(), "alice", "nope");
		assertEquals(LoginActivity.class, front.getClass());
		// The server's msg text is shown as is, and the login screen stays in front.
		assertTrue(Host.visibleTexts(front).contains("Wrong name or password"));
	}

	/** A Bài cào table where alice sits with 5000 chips and bob deals, between rounds: the server's reply to the lobby's join (SBI 2). */
	private static final String BAICAO_TABLE = "[0,20,100,0,76,0,[false,50000,5000,4,\"\",0,\"\",[],\"{}\"],[[\"bob\",false,8000,2,\"\"]],[0,0,0,0,0],null,0,\"bob\",5]";

	@Test
	public void englishChosenAtTheLauncherIsTheLanguageOfTheTablesMenuAndOfTheServersPaths() throws Exception {
		server.reply("LGI 6", "{\"data\":{\"language\":\"en\"}}");
		server.reply("LGI 2", "{\"error_code\":1,\"msg\":\"This device has no account\"}");
		server.reply("LGI 0", "{\"ok\":[\"session-7\",125000,\"\",\"m7\"]}");
		server.reply("HME 0", "{\"ok\":[]}");
		server.reply("ANC 2", "{\"ok\":[]}");
		// Every reply this flow uses is registered before the launcher starts.
		server.reply("BCA 1", "{\"ok\":[]}");
		server.reply("SBI 4", "{\"ok\":[]}");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity front = Host.settle(Host.start(LoadingActivity.class, launcher), 2000);
		Host.tap(front.findViewById(R.id.loading_selectlang_eng));
		front = Host.settle(front, 2000);
		assertEquals("[\"en\"]", server.lastRequest("LGI", 6).body);
		// The literal English "Close" is clicked instead of the string resource, which only
		// matches if English took effect.
		assertTrue(Host.clickText(front, "Close"));
		Activity home = logIn(Host.settle(front, 2000), "alice", "secret");
		assertTrue(Host.clickText(home, "No, thanks"));
		com.ixnevan.games.GameActivity table = (com.ixnevan.games.GameActivity) Host.openTable("BAICAO", "t-12", BAICAO_TABLE);
		Host.tap(table.findViewById(R.id.buttonBack));
		// The gift tap waits until the Loading… text is gone, for up to 3000 ms.
		assertTrue(Host.clickInPopup("Stand up"));
		assertTrue(Host.waitFor(() -> !Host.visibleTexts(table).contains("Loading…"), 3000));
		// the gift shop, opened from bob's seat, asks the server for its categories in English
		Host.tap(table.seats.get("bob").findViewById(R.id.gift));
		// seats maps player names to seat views; tapping bob's gift button must bring ShopActivity
		// to the front.
		assertEquals(ShopActivity.class, Host.settle(table, 1000).getClass());
		String categories = server.lastRequest("PRX", 88).body;
		// The body is the assertion message, so a failure shows what was actually sent.
		assertTrue(categories, categories.contains("listcates") && categories.contains("\"language\":\"en\""));
	}
}
