/*
 * Drives one Liêng table activity at a time against a scripted game server: a reply is queued
 * under its command key before the action that sends it, and a push arrives as if the game sent
 * it. The server and the logged-in application come fresh for each test from TableTestBase. Each
 * test opens the table from a join reply string, acts through taps, pushes or activity results,
 * then checks what the table shows, the bodies of the requests the server recorded and the intents
 * the table started. Timers that depend on time passing are driven by idling the main looper for a
 * set number of seconds.
 */
package com.ixnevan.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.game.GameLevelView;
import com.ixnevan.games.songbai.LiengActivity;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ShopItem;
import com.ixnevan.ui.BuyChipSelectCardProviderActivity;
import com.ixnevan.ui.ContactActivity;
import com.ixnevan.ui.HomeActivity;
import com.ixnevan.ui.R;
import com.ixnevan.ui.ShopActivity;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The table every game shares, in a Liêng game: opened with the table data the lobby's join makes of the
 * server's SBI 2 reply, then sitting down, standing up, leaving, chat, gifts, buying in, the screenshot,
 * level and signal, and the seat's turn timer.
 */
@RunWith(RobolectricTestRunner.class)
public class TableTest extends TableTestBase {
	/** Bob at server seat 2 and carol at 3 of a 5-seat table with a stake of 1000; alice watches. */
	private static final String WATCHING = "[1,20,1000,0,101,0,null,[[\"bob\",false,5000,2,\"\"],[\"carol\",false,7000,3,\"\"]],"
			+ "[0,0,0,0,0],null,0,\"bob\",5,1000,10000]";

	/** The lobby's join: the SBI 2 reply made into the table's data and the game's intent, as ui/JoinTableCallback and OpenGameRunnable do. */
	private LiengActivity openTable(String reply) throws Exception {
		// Every request body below that names the table carries this same table id "t-12", so the
		// asserts on bodies compare against it.
		return (LiengActivity) Host.openTable("LIENG", "t-12", reply);
	}

	@Test
	public void theTableShowsTheJoinReplyAndReloadsWhenTheServerGoesQuiet() throws Exception {
		LiengActivity table = openTable(WATCHING);
		List<String> texts = Host.visibleTexts(table);
		// Money is formatted with the app's own MoneyFormatter, so the expectations follow
		// whatever grouping the table uses for 5000 and 7000.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("bob", MoneyFormatter.format(5000), "carol", MoneyFormatter.format(7000))));
		assertTrue(texts.toString(), texts.contains(table.getString(R.string.gamename_lieng) + ": " + MoneyFormatter.format(1000)));

		// The reload reply is queued first and differs from the join: a player at seat 4 replaces
		// the one at seat 3. The checks below can therefore tell reloaded data from the first
		// data.
		server.reply("SBI 5", "{\"ok\":[1,20,1000,0,102,0,[[\"bob\",false,5000,2,\"\"],[\"dave\",false,9000,4,\"\"]],[0,0,0,0,0],null,0,\"bob\",5]}");
		// A push from the game followed by a short pause: the condition never holds, so waitFor is
		// used only to let the push be handled before the clock is advanced.
		server.push("LIE", 1, "[\"bob\",200]");
		Host.waitFor(() -> false, 300);
		// Advancing the main looper by 41 seconds with no further pushes is what makes the table
		// reload.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("dave"), 3000));
		// A watcher reloads with SBI 5 and only the table id, where a seated user joins again with
		// SBI 2.
		assertEquals("[\"t-12\"]", server.lastRequest("SBI", 5).body);
		assertFalse(Host.visibleTexts(table).contains("carol"));
	}

	@Test
	public void anotherPlayersProfileSendsAFriendRequestAndShowsTheServersAnswer() throws Exception {
		LiengActivity table = openTable(WATCHING);
		// The reply's text is shown as it comes, so the assert below looks for it word for word.
		server.reply("INV 2", "{\"ok\":[\"Your friend request was sent to bob\"]}");
		SeatGeneral bob = table.seats.get("bob");
		Host.tap(bob.findViewById(R.id.avatar));
		// The pause lets the profile dialog open before its button is looked up.
		Host.waitFor(() -> false, 300);
		View friend = table.findViewById(R.id.dialog_profile_make_friend_btn);
		assertTrue(friend.isShown() && friend.isEnabled());
		Host.tap(friend);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Your friend request was sent to bob"), 3000));
		// The friend request names the player whose avatar was tapped, followed by an empty
		// string.
		assertEquals("[\"bob\",\"\"]", server.lastRequest("INV", 2).body);
	}

	/** Alice at server seat 4 with no chips at the table yet: the join reply with her own data. */
	private static final String SEATED = "[1,20,1000,0,101,0,[false,50000,0,4,\"\",0,\"\",[],\"{}\"],"
			+ "[[\"bob\",false,5000,2,\"\"],[\"carol\",false,7000,3,\"\"]],[0,0,0,0,0],null,0,\"bob\",5,1000,10000]";

	/** The empty seats' buttons, in the order the table shows them. */
	private static List<View> emptySeats(LiengActivity table) {
		// The children of this layout are the empty-seat buttons. Their count falls as seats fill:
		// 3 while watching a 5-seat table with two players, 2 once the user sits.
		ViewGroup holders = (ViewGroup) table.findViewById(R.id.RelativeLayout1);
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < holders.getChildCount(); i++) {
			views.add(holders.getChildAt(i));
		}
		return views;
	}

	@Test
	public void anEmptySeatSeatsTheUserOrShowsTheServersRefusalAndThenInvitesAFriend() throws Exception {
		LiengActivity table = openTable(WATCHING);
		assertEquals(3, emptySeats(table).size());
		// A refusal comes back as an error_code reply, and its msg is what the table shows.
		server.reply("SBI 2", "{\"error_code\":3,\"msg\":\"The seat is taken\"}");
		Host.tap(emptySeats(table).get(0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("The seat is taken"), 3000));
		// The first empty-seat button asks the server for seat 4 of table "t-12".
		assertEquals("[\"LIENG\",null,null,\"t-12\",4,0]", server.lastRequest("SBI", 2).body);
		// The refusal dialog is closed so the next tap reaches the seat button and not the dialog.
		assertTrue(Host.clickText(table, table.getString(R.string.general_close)));

		// The same button tapped again now gets the join reply with the user's own data, and she
		// appears in the seat.
		server.reply("SBI 2", "{\"ok\":" + SEATED + "}");
		Host.tap(emptySeats(table).get(0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("alice"), 3000));
		assertEquals(2, emptySeats(table).size());
		// seated with no chips, she buys in (the buy-in dialog's Close leaves the table)
		server.reply("LIE 1", "{\"ok\":[5000,\"\"]}");
		// Seated with no chips, the buy-in dialog opens. Buying keeps the table open for the next
		// tap, while the dialog's Close would leave the table.
		assertTrue(Host.clickText(table, table.getString(R.string.dialogbuychip_buybutton)));

		// Once the user sits, an empty seat invites a friend instead of seating her: the contact
		// screen in mode 1, given the position 1.
		Host.tap(emptySeats(table).get(1));
		Intent invite = shadowOf(table).getNextStartedActivity();
		assertEquals(ContactActivity.class.getName(), invite.getComponent().getClassName());
		assertEquals(1, invite.getIntExtra("com.ixnevan.friendlistactivity.mode", 0));
		assertEquals("the server's seat of the button", 1, invite.getIntExtra("com.ixnevan.friendlistactivity.position", -1));
	}

	@Test
	public void seatedWithNoChipsTheUserBuysInWithTheDialog() throws Exception {
		LiengActivity table = openTable(SEATED);
		List<String> texts = Host.visibleTexts(table);
		// The buy-in dialog shows the stake 1000, the upper limit 10000 and a starting amount of
		// 5000.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(MoneyFormatter.format(1000), MoneyFormatter.format(10000), MoneyFormatter.format(5000))));
		server.reply("LIE 1", "{\"ok\":[6000,\"\"]}");
		// One tap on plus raises the amount from 5000 to 6000, which is both the body of the
		// buy-in request and the seat's new chips.
		Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_chip_plus_btn));
		assertTrue(Host.clickText(table, table.getString(R.string.dialogbuychip_buybutton)));
		assertTrue(Host.waitFor(() -> server.lastRequest("LIE", 1) != null, 3000));
		assertEquals("[6000]", server.lastRequest("LIE", 1).body);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("alice", MoneyFormatter.format(6000))), 3000));
	}

	@Test
	public void outOfChipsTheServersPromptOpensTheBuyChipsScreenAndItsResultRefreshesTheBalance() throws Exception {
		// SEATED_BETWEEN_ROUNDS is SEATED with the first value changed from 1 to 0 and the user's
		// chips from 0 to 5000.
		LiengActivity table = openTable(SEATED_BETWEEN_ROUNDS);
		// The run-out push takes the user out of her seat, shows its message, and sets her money
		// to the 300 it carries.
		server.push("SBI", 7, "[0,0,\"alice\",0,0,null,1,\"You have run out of chips\",300]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("You have run out of chips"), 3000));
		assertFalse(Host.visibleTexts(table).contains("alice"));
		assertEquals(300, app.getCurrentUser().money);

		// The buy-chips entry opens the card-provider screen for a result, with request code
		// 10000.
		assertTrue(Host.clickText(table, table.getString(R.string.buychip_title)));
		ShadowActivity.IntentForResult buy = shadowOf(table).getNextStartedActivityForResult();
		assertEquals(BuyChipSelectCardProviderActivity.class.getName(), buy.intent.getComponent().getClassName());
		assertEquals(10000, buy.requestCode);

		server.reply("MWE 0", "{\"ok\":[80000]}");
		// A RESULT_OK carrying the result_ok extra makes the table ask MWE 0 for the balance, and
		// the reply's 80000 becomes the user's money.
		shadowOf(table).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("com.ixnevan.buychipselectmethod.result_ok", true));
		assertTrue(Host.waitFor(() -> app.getCurrentUser().money == 80000, 3000));

		// The get-chip button opens the same screen with the same request code 10000, so one
		// result handler serves both ways in.
		Host.tap(table.findViewById(R.id.buttonGetChip));
		assertEquals(10000, shadowOf(table).getNextStartedActivityForResult().requestCode);
	}

	/** Clicks the entry of the back menu (a pop-up list over the table) showing this text; false if none. */
	private static boolean clickMenu(String text) {
		// Returns false when no pop-up has been shown or the latest one is closed, instead of
		// throwing, so a missing menu fails the caller's assert.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return menu != null && menu.isShowing() && clickIn(menu.getContentView(), text);
	}

	/**
	 * Searches depth-first and taps the first TextView whose text matches. contentEquals also
	 * compares styled CharSequence text. A false tap on a match lets the search go on to the later
	 * siblings.
	 */
	private static boolean clickIn(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return Host.tap(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickIn(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Alice at server seat 4 with 5000 chips at a table between rounds. */
	private static final String SEATED_BETWEEN_ROUNDS = SEATED.replaceFirst("^\\[1,", "[0,").replace("[false,50000,0,4,", "[false,50000,5000,4,");

	@Test
	public void theBackMenuStandsTheUserUp() throws Exception {
		// With chips at the table the user sits; two of the five seats hold other players, so two
		// stay empty.
		LiengActivity table = openTable(SEATED_BETWEEN_ROUNDS);
		assertTrue(Host.visibleTexts(table).contains("alice"));
		assertEquals(2, emptySeats(table).size());
		server.reply("SBI 4", "{\"ok\":[]}");
		Host.tap(table.findViewById(R.id.buttonBack));
		// Stand up is an entry of the back button's pop-up menu, not of a dialog.
		assertTrue(clickMenu(table.getString(R.string.backmenu_standup)));
		assertTrue(Host.waitFor(() -> server.lastRequest("SBI", 4) != null, 3000));
		// Standing up sends SBI 4 with an empty array.
		assertEquals("[]", server.lastRequest("SBI", 4).body);
		// The seat is freed only when the server's SBI 7 push for the user arrives; the request
		// alone leaves her in her seat.
		server.push("SBI", 7, "[0,0,\"alice\",0,0,null,0,\"\",50000]");
		assertTrue(Host.waitFor(() -> !Host.visibleTexts(table).contains("alice"), 3000));
		assertEquals(3, emptySeats(table).size());
	}

	@Test
	public void leavingTheTableTellsTheServerAndGoesBackOrHome() throws Exception {
		// One queued GME 0 reply serves the leave request that the home entry of the menu sends.
		server.reply("GME 0", "{\"ok\":[]}");
		LiengActivity watching = openTable(WATCHING);
		Host.tap(watching.findViewById(R.id.buttonBack));
		assertTrue(clickMenu(watching.getString(R.string.backmenu_to_home)));
		assertTrue(Host.waitFor(() -> watching.isFinishing(), 3000));
		// Leaving tells the server which table, then the table finishes and starts the home
		// screen.
		assertEquals("[\"t-12\"]", server.lastRequest("GME", 0).body);
		assertEquals(HomeActivity.class.getName(), shadowOf(watching).getNextStartedActivity().getComponent().getClassName());

		LiengActivity seated = openTable(SEATED_BETWEEN_ROUNDS);
		// Back pressed while seated asks for confirmation first. OK finishes the table without
		// starting any other activity.
		seated.onBackPressed();
		assertTrue(Host.waitFor(() -> Host.visibleTexts(seated).contains(seated.getString(R.string.backmenu_message)), 3000));
		assertTrue(Host.clickText(seated, seated.getString(R.string.general_ok)));
		assertTrue(Host.waitFor(() -> seated.isFinishing(), 3000));
		assertEquals(null, shadowOf(seated).getNextStartedActivity());
	}

	@Test
	public void chatNeedsASeatThenSendsAPhraseAsABubbleAndShowsTheOthersMessages() throws Exception {
		LiengActivity watching = openTable(WATCHING);
		Host.tap(watching.findViewById(R.id.buttonChat));
		Host.waitFor(() -> false, 100);
		// A watcher gets only a toast, and no chat dialog opens.
		assertEquals(watching.getString(R.string.game_you_need_to_sitdown_to_chat), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

		// Saved phrases live as a JSON array in shared preferences under a key ending in the game
		// code. The pref is written before the table opens, so the chat dialog reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_chat_template_LIENG", "[\"Saved line\"]").commit();
		LiengActivity table = openTable(SEATED_BETWEEN_ROUNDS);
		Host.tap(table.findViewById(R.id.buttonChat));
		assertTrue(Host.clickText(table, table.getString(R.string.chat_tab_templates)));
		// The templates tab lists the game's own phrases, the general phrases and the saved ones
		// together.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList(table.getResources().getStringArray(R.array.template_chat_lie)[0],
				table.getResources().getStringArray(R.array.template_chat_general)[0], "Saved line")));
		Dialog chat = ShadowDialog.getLatestDialog();
		ViewGroup templates = (ViewGroup) chat.findViewById(R.id.scroll_chat_template);
		templates.scrollTo(0, templates.getChildAt(0).getHeight()); // the add button is below the list's end
		assertTrue(Host.clickText(table, table.getString(R.string.chat_add_template)));
		Dialog adding = ShadowDialog.getLatestDialog();
		EditText line = (EditText) adding.findViewById(R.id.edittextwithclear_edittext);
		line.requestFocus();
		line.setText("Nice table");
		Host.tap(adding.findViewById(R.id.btn_accept_add));
		// Adding a phrase appends it to the saved array, after the phrase that was there. The chat
		// dialog stays open.
		assertEquals("[\"Saved line\",\"Nice table\"]", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_chat_template_LIENG", ""));
		assertTrue(chat.isShowing());

		server.reply("GME 0", "{\"ok\":[]}");
		// Tapping a phrase closes the dialog, sends it with GME 0 and shows it at once as the
		// user's bubble, without waiting for the server.
		assertTrue(clickIn(chat.getWindow().getDecorView(), "Nice table"));
		assertFalse(chat.isShowing());
		assertTrue(Host.waitFor(() -> server.lastRequest("GME", 0) != null, 3000));
		assertEquals("[\"Nice table\"]", server.lastRequest("GME", 0).body);
		assertTrue(Host.visibleTexts(table).contains("Nice table"));

		// Another player's chat arrives as a GME 0 push of name and text.
		server.push("GME", 0, "[\"bob\",\"Call me then\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Call me then"), 3000));
		Host.tap(table.findViewById(R.id.buttonChat));
		TextView history = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ln_chat_history);
		assertTrue(history.isShown());
		// The history joins the lines as "name: text" in the order sent or received, one per line.
		assertEquals("alice: Nice table\nbob: Call me then", history.getText().toString());
	}

	@Test
	public void aGiftFromTheShopGoesToTheSeatAndAnIncomingGiftFlies() throws Exception {
		LiengActivity table = openTable(SEATED_BETWEEN_ROUNDS);
		// The gift button of another player's seat opens the shop for a result with request code
		// 700. It names that player and passes all three player ids at the table.
		Host.tap(table.seats.get("bob").findViewById(R.id.gift));
		ShadowActivity.IntentForResult shop = shadowOf(table).getNextStartedActivityForResult();
		assertEquals(ShopActivity.class.getName(), shop.intent.getComponent().getClassName());
		assertEquals(700, shop.requestCode);
		assertEquals("bob", shop.intent.getStringExtra("com.ixnevan.us.ShopActivity.EXTRA_PLAYER"));
		assertEquals(3, shop.intent.getStringArrayExtra("com.ixnevan.us.ShopActivity.EXTRA_ALLPLAYERID").length);

		// The reply's 4950 is the seat's 5000 less the gift's price of 50. The table shows the
		// server's figure, not one of its own.
		server.reply("TSA 0", "{\"code\":0,\"data\":{\"table_money\":4950}}");
		server.reply("GME 0", "{\"ok\":[]}");
		ShopItem rose = new ShopItem(new JSONObject("{\"item_id\":7,\"ncoin\":50,\"url\":\"http://gifts/rose.png\",\"url_large\":\"http://gifts/rose-l.png\",\"message\":\"A rose for you\"}"));
		// The shop's result gives the item and the list of receivers, and the table sends TSA 0
		// with them.
		shadowOf(table).receiveResult(shop.intent, Activity.RESULT_OK, new Intent().putExtra("com.ixnevan.us.ShopActivity.EXTRA_SHOPITEM", rose)
				.putExtra("com.ixnevan.us.ShopActivity.EXTRA_TO", new String[] { "bob" }));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(4950), "A rose for you")), 3000));
		JSONObject sent = new JSONObject(server.lastRequest("TSA", 0).body);
		assertEquals("[\"bob\"]", sent.getJSONArray("to").toString());
		assertEquals(7, sent.getInt("item_id"));
		assertEquals(50, sent.getInt("price"));
		assertEquals("http://gifts/rose.png", sent.getString("url"));

		// the gift's picture, as the shop screen left it in the image cache
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 12 by 12 PNG is put in the image cache under the gift's URL. The incoming gift's
		// picture is then recognised by its width of 12.
		Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		ImageCache.getInstance().put("http://gifts/tulip.png", png.toByteArray());
		ViewGroup flying = (ViewGroup) table.findViewById(R.id.giftcontroller);
		// The listener is set before the push, so the flying view is recorded even after the table
		// takes it away again.
		List<View> flown = watchChildren(flying);
		server.push("TSA", 0, "{\"from\":{\"userid\":\"carol\",\"table_money\":6900},\"to\":[\"alice\"],\"url\":\"http://gifts/tulip.png\",\"url_large\":\"http://gifts/tulip.png\"}");
		ImageView alicesGift = (ImageView) table.seats.get("alice").findViewById(R.id.gift);
		assertTrue(Host.waitFor(() -> alicesGift.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) alicesGift.getDrawable()).getBitmap().getWidth() == 12, 3000));
		// One view flew and none is left in the holder, so the animation ran to its end. The
		// sender's seat shows the 6900 from the push.
		assertEquals(1, flown.size());
		assertEquals(0, flying.getChildCount());
		assertTrue(Host.visibleTexts(table).contains(MoneyFormatter.format(6900)));
	}

	@Test
	public void theScreenshotButtonSavesTheTableAsAJpgAndSaysWhere() throws Exception {
		LiengActivity table = openTable(WATCHING);
		// The table saves into a folder named by default_folder_name under external storage. The
		// test expects exactly one file there.
		File folder = new File(Environment.getExternalStorageDirectory(), table.getString(R.string.default_folder_name));
		Host.tap(table.findViewById(R.id.btn_screenshot));
		assertTrue(Host.waitFor(() -> ShadowToast.getLatestToast() != null, 3000));
		// The toast uses its own layout, so its text is read from the R.id.msg view and not from
		// the toast's text.
		TextView message = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
		assertEquals(table.getString(R.string.game_save_screenshot, table.getString(R.string.default_folder_name) + File.separator), message.getText().toString());
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		// Decoding the saved file proves it is a real image and not an empty file.
		assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > 0);
	}

	@Test
	public void experienceLevelSignalAndServerNoticesShowOnTheTable() throws Exception {
		LiengActivity table = openTable(SEATED_BETWEEN_ROUNDS);
		// Experience and level alerts are added to the root view and may be removed later, so they
		// are counted through watchChildren.
		List<View> shown = watchChildren((ViewGroup) table.findViewById(R.id.activity_root));
		server.push("LVL", 0, "{\"exp_add\":15}");
		assertTrue(Host.waitFor(() -> shown.size() == 1, 3000));
		// An exp_add of 15 is shown as "+ 15XP".
		assertEquals("+ 15XP", ((TextView) shown.get(0).findViewById(R.id.game_alert_exp_txt)).getText().toString());
		server.push("LVL", 1, "{\"level\":12}");
		assertTrue(Host.waitFor(() -> shown.size() == 2, 3000));
		assertTrue(shown.get(1) instanceof GameLevelView);
		// Level 12 is shown digit by digit: the first digit view gets game_level_1 and the second
		// game_level_2.
		assertEquals(R.drawable.game_level_1, shadowOf(shown.get(1).findViewById(R.id.game_level_no0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.game_level_2, shadowOf(shown.get(1).findViewById(R.id.game_level_no1).getBackground()).getCreatedFromResId());

		List<View> notices = watchChildren((ViewGroup) table.findViewById(R.id.panel_game_noti));
		// A server notice sent to MSG -4 is added to the notice panel, and the text sits in the
		// first child of the added view.
		server.push("MSG", -4, "{\"msg\":\"The server restarts in 5 minutes\",\"disp_time\":1}");
		assertTrue(Host.waitFor(() -> notices.size() == 1, 3000));
		assertEquals("The server restarts in 5 minutes", ((TextView) ((ViewGroup) notices.get(0)).getChildAt(0)).getText().toString());

		// the keep-alive's reply took 7 s, as net/KeepAliveCallback reports it
		ImageView signal = (ImageView) table.findViewById(R.id.signal_level);
		// A latency of 500 ms shows signal level 3 and no warning. One of 7000 ms shows level 0
		// and the weak-connection message.
		table.checkLatency(500, "PNG 0");
		assertTrue(Host.waitFor(() -> shadowOf(signal.getDrawable()).getCreatedFromResId() == R.drawable.signal_level_3, 3000));
		assertFalse(Host.visibleTexts(table).contains(table.getString(R.string.weak_connect_message)));
		table.checkLatency(7000, "PNG 0");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.weak_connect_message)), 3000));
		assertEquals(R.drawable.signal_level_0, shadowOf(signal.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void seatedTheTableJoinsAgainWhenTheServerGoesQuiet() throws Exception {
		LiengActivity table = openTable(SEATED_BETWEEN_ROUNDS);
		// The rejoin reply keeps the user's seat and chips but puts a new player at seat 3, so the
		// checks can tell the new data from the old.
		server.reply("SBI 2", "{\"ok\":" + SEATED_BETWEEN_ROUNDS.replace("[\"carol\",false,7000,3,\"\"]", "[\"dave\",false,9000,3,\"\"]") + "}");
		server.push("LIE", 1, "[\"bob\",200]");
		Host.waitFor(() -> false, 300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("dave"), 3000));
		// A seated user joins again with SBI 2, giving -1 and 1 where a new sit-down gives a seat
		// number and 0. No SBI 5 reload is sent.
		assertEquals("[\"LIENG\",null,null,\"t-12\",-1,1]", server.lastRequest("SBI", 2).body);
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("alice", MoneyFormatter.format(5000))));
		assertFalse(Host.visibleTexts(table).contains("carol"));
		assertEquals(null, server.lastRequest("SBI", 5));
	}

	@Test
	public void whenTheUsersTurnTimerRunsOutTheSeatFoldsForHer() throws Exception {
		// The user is in a round with 5000 chips, and the other player's fold push below passes
		// the turn to her.
		LiengActivity table = openTable("[1,20,1000,0,101,0,[true,50000,5000,4,\"\",1,\"\",[],\"{}\"],"
				+ "[[\"bob\",true,5000,2,\"\",1,\"\",\"{}\"],[\"carol\",false,7000,3,\"\"]],[0,0,100,0,100],\"bob\",1,\"bob\",5,1000,10000]");
		server.reply("LIE 3", "{\"ok\":[0,\"\",false,\"bob\"]}");
		server.push("LIE", 3, "[\"bob\",0,\"Fold\",false,\"alice\"]");
		ProgressView timer = (ProgressView) table.seats.get("alice").findViewById(R.id.progressview);
		// Her seat's timer runs once the turn is hers, but the fold request is not sent yet.
		assertTrue(Host.waitFor(() -> timer.getState() == ProgressView.STATE_RUNNING, 3000));
		assertEquals(null, server.lastRequest("LIE", 3));
		// Twenty-one seconds of looper time run the timer out, and the seat then sends LIE 3 with
		// the single value 0 for her.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertTrue(Host.waitFor(() -> server.lastRequest("LIE", 3) != null, 3000));
		assertEquals("[0]", server.lastRequest("LIE", 3).body);
	}

	/** The views the app adds to this group from now on, kept even after it takes them away again. */
	private static List<View> watchChildren(ViewGroup group) {
		// Records every view added to the group and ignores removals, so a view stays in the list
		// after the app takes it away. Setting the listener replaces any hierarchy listener the
		// group had.
		final List<View> added = new ArrayList<View>();
		group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				added.add(child);
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});
		return added;
	}
}
