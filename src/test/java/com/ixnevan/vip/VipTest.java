package com.ixnevan.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixnevan.Host;
import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.games.data.GameData;
import com.ixnevan.games.songbai.LiengActivity;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.BuyChipSelectCardProviderActivity;
import com.ixnevan.ui.HomeActivity;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.us.transaction.LogActivity;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.MoneyFormatter;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

/**
 * The VIP area, entered with the home screen's VIP button: the lookup of the VIP server (CRT 2), the sign-in
 * there, the PIN screens, the VIP home and the screens of its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
	private GameServer server;
	/**
	 * A second stub server acts as the VIP server; the CRT 2 reply points the app to it.
	 */
	private GameServer vip;
	private HttpServer images;
	private MyApplication app;

	@Before
	public void logIn() throws Exception {
		server = Host.startServer(0);
		vip = Host.startServer(0);
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// English is set, so the literal English texts checked below match.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_lang), "en").commit();
		Host.connect(server);
		app.setSession("session-7");
		app.setUser(new ExpiringItem("alice", 125000, ""));
		// The VIP sign-in sends this password again, checked as ["alice","pw"].
		app.setPassword("pw");
		// the home's and the VIP home's game lists, empty
		server.reply("HME 0", "{\"ok\":[]}");
		vip.reply("HME 3", "{\"ok\":[[]]}");
		// The lookup answers with the VIP stub's own port, so the app's second connection reaches
		// it.
		server.reply("CRT 2", "{\"ok\":[{\"ip\":\"127.0.0.1\",\"port\":" + vip.getPort() + "}]}");
		// the captcha's picture, on the image server the reply names
		images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The picture is 12x12, so assertCaptcha can tell by its width that it came from this
		// server.
		images.createContext("/captcha.png", exchange -> {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
			exchange.sendResponseHeaders(200, png.size());
			OutputStream out = exchange.getResponseBody();
			out.write(png.toByteArray());
			out.close();
		});
		images.start();
		// The captcha reply names the picture on the local image server.
		vip.reply("PRX 88 http://203.0.113.10:8324/acc/getcaptcha",
				"{\"data\":{\"content\":{\"image\":\"http://127.0.0.1:" + images.getAddress().getPort() + "/captcha.png\"}}}");
	}

	@After
	public void stopServers() throws Exception {
		Host.leave(server);
		vip.stop();
		images.stop(0);
		// vipMode is static and entering VIP sets it, so it is reset for the next test.
		AppConfig.vipMode = false;
	}

	/** The VIP button of the home screen: the screen it leads to. */
	private Activity pressVip() throws Exception {
		HomeActivity home = Host.start(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("LOGIN_AS_GUEST", false));
		Host.tap(home.findViewById(R.id.layout_vip));
		Activity front = home;
		// Polls up to 20 times, 250 ms each (5 seconds in all), until another screen is in front;
		// if none comes, the home is returned.
		for (int i = 0; i < 20 && front == home; i++) {
			front = Host.settle(home, 250);
		}
		return front;
	}

	/** The VIP button; the VIP server's sign-in says whether the account has a PIN. */
	private Activity enterVip(int hasPin) throws Exception {
		// The last field of the sign-in reply decides the next screen: 1 leads to the PIN
		// confirmation, 0 to the about screen.
		vip.reply("LGI 0", "{\"ok\":[\"vip-session\",90000,\"\",\"m7\"," + hasPin + "]}");
		Activity front = pressVip();
		// The lookup names "VIP", the sign-in repeats the user's name and password, and the VIP
		// session replaces the one set in logIn.
		assertEquals("[\"VIP\"]", server.lastRequest("CRT", 2).body);
		assertEquals("[\"alice\",\"pw\"]", vip.lastRequest("LGI", 0).body);
		assertEquals("vip-session", app.getSession());
		assertTrue(AppConfig.vipMode);
		return front;
	}

	private static void type(Activity screen, int field, String text) {
		((EditTextWithClear) screen.findViewById(field)).setText(text);
	}

	private static boolean shows(final Activity screen, final String... texts) throws Exception {
		return Host.waitFor(() -> Host.visibleTexts(screen).containsAll(Arrays.asList(texts)), 3000);
	}

	/** The captcha of the screen asks the VIP server for the user's code and shows its picture. */
	private void assertCaptcha(Activity screen, int captcha) throws Exception {
		final ImageView image = (ImageView) screen.findViewById(captcha).findViewById(R.id.captcha_img);
		// The image server's picture is 12 pixels wide, which tells it apart from anything else in
		// the view.
		assertTrue(Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 12, 3000));
		assertEquals("m7", new JSONObject(vip.lastRequest("PRX", 88).body).getJSONObject("query").getString("userid"));
	}

	/** Enters VIP with a PIN and confirms it: the VIP home. */
	private VipHomeActivity vipHome() throws Exception {
		Activity confirm = enterVip(1);
		// A reply carrying idvip accepts the PIN, and its idvip becomes the app's token.
		vip.reply("CPW 7", "{\"data\":{\"idvip\":\"v-1\"}}");
		type(confirm, R.id.vip_pin_confirm_pin_txt, "1234");
		type(confirm, R.id.vip_pin_confirm_captcha_txt, "42");
		Host.tap(confirm.findViewById(R.id.vip_pin_confirm_btn));
		return (VipHomeActivity) Host.settle(confirm, 1000);
	}

	@Test
	public void theVipButtonSignsInOnTheVipServerAndTheRightPinOpensTheVipHome() throws Exception {
		Activity confirm = enterVip(1);
		assertEquals(VipPinConfirmActivity.class, confirm.getClass());
		assertCaptcha(confirm, R.id.vip_pin_confirm_captcha_img);

		// An error reply shows its message and clears the PIN field.
		vip.reply("CPW 7", "{\"error_code\":3,\"msg\":\"Wrong PIN\"}");
		type(confirm, R.id.vip_pin_confirm_pin_txt, "1111");
		type(confirm, R.id.vip_pin_confirm_captcha_txt, "42");
		Host.tap(confirm.findViewById(R.id.vip_pin_confirm_btn));
		assertTrue(shows(confirm, "Wrong PIN"));
		final EditTextWithClear pin = (EditTextWithClear) confirm.findViewById(R.id.vip_pin_confirm_pin_txt);
		assertTrue(Host.waitFor(() -> pin.getText().length() == 0, 3000));
		JSONObject sent = new JSONObject(vip.lastRequest("CPW", 7).body);
		assertEquals("m7 1111 42", sent.getString("userid") + " " + sent.getString("pin_code") + " " + sent.getString("captcha"));

		ShadowDialog.getLatestDialog().dismiss();
		vip.reply("CPW 7", "{\"data\":{\"idvip\":\"v-1\"}}");
		// The captcha field keeps "42" from the first try, so only the PIN is retyped.
		type(confirm, R.id.vip_pin_confirm_pin_txt, "1234");
		Host.tap(confirm.findViewById(R.id.vip_pin_confirm_btn));
		assertEquals(VipHomeActivity.class, Host.settle(confirm, 1000).getClass());
		assertEquals("v-1", app.getToken());
	}

	@Test
	public void theVipHomeShowsTheBalanceAndTheGamesAndAGameOpensItsLobbyAndATable() throws Exception {
		vip.reply("MWE 0", "{\"ok\":[88000]}");
		vip.reply("HME 3", "{\"ok\":[[[\"LIENG\",\"Lieng\"],[\"CHESS\",\"Chess\"],[\"PHOM\",\"Phom\"]]]}");
		VipHomeActivity home = vipHome();
		assertTrue(shows(home, "alice", MoneyFormatter.format(88000)));
		// the games the app has an icon for
		assertTrue(Host.waitFor(() -> ((ViewGroup) home.findViewById(R.id.vip_home_game_list)).getChildCount() == 2, 3000));
		assertEquals(View.GONE, home.findViewById(R.id.vip_home_loading).getVisibility());

		// Replies for the lobby's table list, for play now and for the table join, registered
		// before the tap.
		vip.reply("SBI 1", "{\"ok\":[[\"t1\",2,0,\"1K\",0,false,\"10K\"]]}");
		vip.reply("GME 1", "{\"ok\":[\"t7\",3,0,\"LIENG\"]}");
		vip.reply("SBI 2", "{\"ok\":[1,20,1000,0,101,0,null,[[\"bob\",false,5000,2,\"\"]],[0,0,0,0,0],null,0,\"bob\",5,1000,10000]}");
		Host.tap(((ViewGroup) home.findViewById(R.id.vip_home_game_list)).getChildAt(0).findViewById(R.id.homegalleryitem_icon));
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(VipLobbyActivity.class.getName(), next.getComponent().getClassName());
		// The started intent is only recorded, so the lobby is started from it here.
		final VipLobbyActivity lobby = Host.start(VipLobbyActivity.class, next);
		assertTrue(Host.waitFor(() -> vip.lastRequest("SBI", 1) != null, 3000));
		// The lobby's table request names the first listed game, LIENG.
		assertEquals("[\"LIENG\",null,null]", vip.lastRequest("SBI", 1).body);
		Host.tap(lobby.findViewById(R.id.btn_playnow));
		assertTrue(Host.waitFor(() -> shadowOf(lobby).peekNextStartedActivity() != null, 3000));
		Intent game = shadowOf(lobby).getNextStartedActivity();
		assertEquals(LiengActivity.class.getName(), game.getComponent().getClassName());
		// The table name comes from the GME 1 reply ("t7") and travels as a serialized GameData
		// extra.
		assertEquals("t7", ((GameData) game.getSerializableExtra("com.iwin.games.data.tabledata.id")).tableName);
	}

	@Test
	public void theVipMenuOpensTheTransactionLogAndTheHelpSendsFeedback() throws Exception {
		VipHomeActivity home = vipHome();
		Host.tap(home.findViewById(R.id.vip_outgame_menu_btn));
		assertTrue(Host.clickInPopup(home.getString(R.string.vip_menu_log)));
		assertEquals(LogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		vip.reply("MSG 0", "{\"ok\":[\"Thanks for your feedback\"]}");
		Host.tap(home.findViewById(R.id.vip_outgame_help_btn));
		// Lets the help dialog open before its tab is clicked.
		Host.settle(home, 200);
		assertTrue(Host.clickText(home, home.getString(R.string.help_tab_feedback)));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.feedback_content)).setText("More tables");
		assertTrue(Host.clickText(home, home.getString(R.string.feedback_send)));
		assertTrue(Host.waitFor(() -> "Thanks for your feedback".equals(ShadowToast.getTextOfLatestToast()), 3000));
	}

	@Test
	public void withoutAPinTheAboutScreenLeadsToThePinConfirmation() throws Exception {
		Activity about = enterVip(0);
		assertEquals(VipAboutActivity.class, about.getClass());
		String shown = Host.visibleTexts(about).toString();
		assertTrue(shown, shown.contains("Never share your PIN with anyone."));
		Host.tap(about.findViewById(R.id.vip_have_acc_btn));
		assertEquals(VipPinConfirmActivity.class, Host.settle(about, 300).getClass());
	}

	@Test
	public void registerChecksThePolicyAndTheRepeatedPinThenSendsTheAccount() throws Exception {
		Activity about = enterVip(0);
		Host.tap(about.findViewById(R.id.vip_about_register_btn));
		final Activity register = Host.settle(about, 300);
		assertEquals(VipRegisterActivity.class, register.getClass());
		assertCaptcha(register, R.id.dialog_vip_register_captcha_img);

		type(register, R.id.dialog_vip_register_phoneno_txt, "0912345678");
		type(register, R.id.dialog_vip_register_email_txt, "alice@example.com");
		type(register, R.id.dialog_vip_register_pin_txt, "1234");
		// The PINs differ (1234 against 1243), but the unaccepted policy is reported first.
		type(register, R.id.dialog_vip_register_pin_confirm_txt, "1243");
		type(register, R.id.dialog_vip_register_captcha_txt, "42");
		Host.tap(register.findViewById(R.id.vip_register_confirm_btn));
		assertTrue(shows(register, register.getString(R.string.vip_register_accept_policy_first)));
		ShadowDialog.getLatestDialog().dismiss();

		Host.tap(register.findViewById(R.id.accept_policy));
		Host.tap(register.findViewById(R.id.vip_register_confirm_btn));
		// With the policy accepted, the PIN mismatch is the next refusal.
		assertTrue(shows(register, register.getString(R.string.validate_pin_not_match)));
		ShadowDialog.getLatestDialog().dismiss();

		vip.reply("CPW 8", "{\"code\":0,\"msg\":\"Your VIP account is ready\",\"data\":{\"idvip\":\"v-2\"}}");
		// Only the confirmation is retyped; the other fields keep their values.
		type(register, R.id.dialog_vip_register_pin_confirm_txt, "1234");
		Host.tap(register.findViewById(R.id.vip_register_confirm_btn));
		assertTrue(shows(register, "Your VIP account is ready"));
		JSONObject sent = new JSONObject(vip.lastRequest("CPW", 8).body);
		assertEquals("m7 0912345678 alice@example.com 1234 42", sent.getString("userid") + " " + sent.getString("phone") + " "
				+ sent.getString("email") + " " + sent.getString("pin_code") + " " + sent.getString("captcha"));
		assertEquals("v-2", app.getToken());
		assertTrue(Host.clickText(register, register.getString(R.string.general_close)));
		assertEquals(VipHomeActivity.class, Host.settle(register, 300).getClass());
	}

	@Test
	public void changeThePinFromTheMenuSendsBothPinsAndARefusalClearsTheCurrentOne() throws Exception {
		VipHomeActivity home = vipHome();
		Host.tap(home.findViewById(R.id.vip_outgame_menu_btn));
		assertTrue(Host.clickInPopup(home.getString(R.string.vip_menu_change_pin)));
		Activity change = Host.settle(home, 300);
		assertEquals(VipChangePinActivity.class, change.getClass());

		// A PIN change goes through the proxy command to the changepin path, not through a CPW
		// command.
		vip.reply("PRX 88 http://203.0.113.10:8324/acc/changepin", "{\"data\":{\"content\":{\"error_code\":0,\"error_msg\":\"Your PIN was changed\"}}}");
		type(change, R.id.vip_change_pin_current_txt, "1234");
		type(change, R.id.vip_change_pin_new_txt, "5678");
		Host.tap(change.findViewById(R.id.vip_change_pin_confirm_btn));
		assertTrue(shows(change, "Your PIN was changed"));
		JSONObject query = new JSONObject(vip.lastRequest("PRX", 88).body).getJSONObject("query");
		assertEquals("m7 1234 5678", query.getString("userid") + " " + query.getString("old_pin") + " " + query.getString("new_pin"));

		// a refused change clears the current PIN
		ShadowDialog.getLatestDialog().dismiss();
		// The same fields are sent again; a nonzero error_code refuses the change.
		vip.reply("PRX 88 http://203.0.113.10:8324/acc/changepin", "{\"data\":{\"content\":{\"error_code\":2,\"error_msg\":\"Wrong current PIN\"}}}");
		Host.tap(change.findViewById(R.id.vip_change_pin_confirm_btn));
		assertTrue(shows(change, "Wrong current PIN"));
		final EditTextWithClear current = (EditTextWithClear) change.findViewById(R.id.vip_change_pin_current_txt);
		assertTrue(Host.waitFor(() -> current.getText().length() == 0, 3000));
	}

	@Test
	public void cashOutSendsTheChosenCardAndTheCashPanelOffersTheWaysToGetChips() throws Exception {
		VipHomeActivity home = vipHome();
		Host.tap(home.findViewById(R.id.vip_outgame_menu_btn));
		// Each amount pair is a price and the gold it gives: choosing 200000 sends gold 230000 on
		// submit.
		vip.reply("ACC 8", "{\"data\":{\"note\":\"Cards arrive within a day\",\"amount\":[[100000,120000],[200000,230000]],"
				+ "\"type\":[\"Viettel\",\"Mobifone\"],\"channel\":[\"SMS\",\"Email\"]}}");
		assertTrue(Host.clickInPopup(home.getString(R.string.vip_menu_cash_out)));
		final Activity cashOut = Host.settle(home, 300);
		assertEquals(VipCashOutActivity.class, cashOut.getClass());
		assertTrue(shows(cashOut, "Cards arrive within a day", MoneyFormatter.format(100000), MoneyFormatter.format(120000), "Viettel", "SMS"));

		// Each spinner's popup is opened by tapping its first child view.
		Host.tap(((ViewGroup) cashOut.findViewById(R.id.vip_cash_out_amount_spinner)).getChildAt(0));
		assertTrue(Host.clickInPopup(MoneyFormatter.format(200000)));
		Host.tap(((ViewGroup) cashOut.findViewById(R.id.vip_cash_out_type_spinner)).getChildAt(0));
		assertTrue(Host.clickInPopup("Mobifone"));
		assertTrue(shows(cashOut, MoneyFormatter.format(230000), "Mobifone"));
		vip.reply("ACC 9", "{\"code\":0}");
		Host.tap(cashOut.findViewById(R.id.vip_cash_out_submit_btn));
		assertTrue(Host.waitFor(() -> vip.lastRequest("ACC", 9) != null, 3000));
		// Price and gold are sent as strings, not numbers.
		assertEquals("{\"card_name\":\"Mobifone\",\"price\":\"200000\",\"gold\":\"230000\"}", vip.lastRequest("ACC", 9).body);

		assertTrue(Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000)); // the loading over the screen
		Host.tap(cashOut.findViewById(R.id.button_back));
		assertTrue(cashOut.isFinishing());
		// the system takes the finished screen's window away, which Robolectric leaves over the VIP home
		cashOut.getWindowManager().removeViewImmediate(cashOut.getWindow().getDecorView());
		Host.tap(home.findViewById(R.id.vip_outgame_cash_panel));
		Activity ways = Host.settle(home, 300);
		assertEquals(VipTransferType.class, ways.getClass());
		Host.tap(ways.findViewById(R.id.get_chips_grid_item_icon));
		assertEquals(BuyChipSelectCardProviderActivity.class.getName(), shadowOf(ways).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aServerThatAsksForAKeyCodeOpensThePromotionAndAnAcceptedCodeSignsIn() throws Exception {
		// This THM 0 reply sends the VIP button to the promotion screen instead of the sign-in.
		vip.reply("THM 0", "{\"ok\":[\"cookie-1\",[],\"\",0,0,1]}");
		Activity promotion = pressVip();
		assertEquals(VipPromotionActivity.class, promotion.getClass());
		EditText code = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.udt_confirm_txt);

		vip.reply("ACC 5", "{\"code\":4,\"msg\":\"Unknown key code\"}");
		code.setText("WRONG");
		assertTrue(Host.clickText(promotion, promotion.getString(R.string.general_confirm)));
		assertTrue(shows(promotion, "Unknown key code"));

		vip.reply("ACC 5", "{\"code\":0,\"msg\":\"\"}");
		// After an accepted code the app signs in on the VIP server, and PIN flag 1 leads to the
		// PIN confirmation.
		vip.reply("LGI 0", "{\"ok\":[\"vip-session\",90000,\"\",\"m7\",1]}");
		code.setText("KEY-7");
		assertTrue(Host.clickText(promotion, promotion.getString(R.string.general_confirm)));
		assertEquals(VipPinConfirmActivity.class, Host.settle(promotion, 1000).getClass());
		assertEquals("[\"KEY-7\"]", vip.lastRequest("ACC", 5).body);
		// The accepted code is kept in the preferences.
		assertEquals("KEY-7", PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_UDT_KEYCODE", ""));
	}

	@Test
	public void cashOutWithoutTheServersChoicesIsRefusedWithAMessage() throws Exception {
		VipHomeActivity home = vipHome();
		Host.tap(home.findViewById(R.id.vip_outgame_menu_btn));
		// An error reply leaves the screen without choices, so a later submit sends nothing.
		vip.reply("ACC 8", "{\"error_code\":5,\"msg\":\"Cash-out is closed\"}");
		assertTrue(Host.clickInPopup(home.getString(R.string.vip_menu_cash_out)));
		Activity cashOut = Host.settle(home, 300);
		assertTrue(shows(cashOut, "Cash-out is closed"));
		assertTrue(Host.clickText(cashOut, cashOut.getString(R.string.general_close)));
		Host.tap(cashOut.findViewById(R.id.vip_cash_out_submit_btn));
		assertTrue(shows(cashOut, cashOut.getString(R.string.vip_cash_out_no_choices)));
		assertEquals(null, vip.lastRequest("ACC", 9));
	}
}
