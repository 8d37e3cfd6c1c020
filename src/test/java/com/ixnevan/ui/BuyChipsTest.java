/*
 * Drives the lobby's chip-buying screens end to end under Robolectric against a stub game server
 * that answers each request code with a canned JSON reply. Each test starts at the home screen,
 * taps the cash panel, and walks forward through screens started for a result: the method grid,
 * the amount grid, then the card form, the SMS composer or the free-chips list. open() builds each
 * child from the intent its parent started and records that parent in openers, so giveResult() can
 * later pass results back up the same chain in reverse. The reply for a step must be registered
 * with server.reply before the tap that sends its request.
 */
package com.ixnevan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.activation.ActivationManager;
import com.ixnevan.customviews.GetChipGridItem;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.stub.GameServer;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** From the lobby's cash panel: the payment methods, the amounts, SMS, scratch cards and free chips. */
@RunWith(RobolectricTestRunner.class)
public class BuyChipsTest {
	/**
	 * The reply to PAY 1. Each entry is a method code, a number and the title the grid shows.
	 * Choosing an entry sends its code and number back, so the card entry yields the body
	 * ["Viettel",1] and the free entry yields ["free",-1].
	 */
	private static final String METHODS = "{\"ok\":[[\"free\",-1,\"Free chips\"],[\"sms\",0,\"SMS\"],"
			+ "[\"Viettel\",1,\"Viettel card\"],[\"store\",2,\"Google Play\"]]}";

	/**
	 * A fresh stub for each test, started in startServer and stopped in stopServer.
	 */
	private GameServer server;
	private MyApplication app;
	/** Each screen opened for a result: the screen that opened it and the intent it used. */
	private final Map<Activity, Object[]> openers = new HashMap<Activity, Object[]>();

	/**
	 * The device id, activation, session and user must be in place before home() starts
	 * HomeActivity. The home, announcement and method-list replies are registered up front, so
	 * those screens find their answers whenever they ask.
	 */
	@Before
	public void startServer() throws Exception {
		server = Host.startServer(0);
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// Gives the device a fixed ANDROID_ID before any screen reads it.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		ActivationManager.markActivated(app);
		app.setSession("session-7");
		// The user starts with 125000 chips. The balance test later expects the refreshed 135000
		// to replace this figure.
		app.setUser(new ExpiringItem("alice", 125000, ""));
		server.reply("HME 0", "{\"ok\":[]}");
		server.reply("ANC 2", "{\"ok\":[]}");
		server.reply("PAY 1", METHODS);
	}

	@After
	public void stopServer() throws Exception {
		Host.leave(server);
	}

	/** The logged-in user's home screen, connected to the server. */
	private Activity home() throws Exception {
		// Connects before starting the activity, so the requests the home screen sends while
		// loading reach this stub.
		Host.connect(server);
		return Host.settle(Host.start(HomeActivity.class, new Intent()), 1000);
	}

	/** Opens the screen the parent started for a result, and lets it load. */
	private Activity open(Activity parent) throws Exception {
		// Takes the intent the parent most recently started for a result. If the parent started
		// nothing, this is null and the next line throws.
		ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
		// Resolves the screen class from the intent's component, so one helper can open any screen
		// in the chain.
		Class<? extends Activity> screen = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity child = Robolectric.buildActivity(screen, started.intent).setup().get();
		// Also drains the same start from the plain started-activity queue. Later
		// peekNextStartedActivity checks, such as the SMS test's assertNull, then see only newer
		// starts.
		shadowOf(parent).getNextStartedActivity();
		// Keeps the parent and the exact intent. receiveResult matches that intent to its request
		// code.
		openers.put(child, new Object[] {parent, started.intent});
		Activity front = Host.settle(child, 1000);
		if (front instanceof BuyChipSelectAmountActivity) {
			// the amounts screen tells a device without the store's billing so; the user closes that first
			assertTrue(Host.clickText(front, front.getString(android.R.string.ok)));
		}
		return front;
	}

	/** Hands the finished screen's result to the screen that opened it, as the system does. */
	private Activity giveResult(Activity child) throws Exception {
		// The child must already have finished. A result from a screen that is still open would
		// not be a real result.
		assertTrue(child.isFinishing());
		Activity parent = (Activity) openers.get(child)[0];
		// Routes the child's result code and data into the parent's onActivityResult, using the
		// request code that the parent's intent was started with.
		shadowOf(parent).receiveResult((Intent) openers.get(child)[1], shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		// Returns the settled parent so calls can chain. For example,
		// giveResult(giveResult(giveResult(form))) climbs form, then amounts, then methods, then
		// home.
		return Host.settle(parent, 1000);
	}

	/** Touches the grid item (method or amount) with this title. */
	private static void clickItem(Activity screen, String title) {
		// Finds the label by its exact text, then climbs to the enclosing GetChipGridItem. The tap
		// goes to the item's icon, not to the label.
		View item = find(screen.getWindow().getDecorView(), title);
		while (item != null && !(item instanceof GetChipGridItem)) {
			ViewParent parent = item.getParent();
			// At the window root the parent is not a View, so item becomes null and the assertion
			// below fails with the title.
			item = parent instanceof View ? (View) parent : null;
		}
		assertTrue("no item " + title, item != null);
		Host.tap(item.findViewById(R.id.get_chips_grid_item_icon));
	}

	/**
	 * Depth-first search that returns the first TextView, in child order, whose text equals the
	 * given text exactly. contentEquals accepts any CharSequence, so styled text matches as well.
	 * Returns null when nothing matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		// The ViewGroup check sits in the loop condition, so leaf views skip the loop and fall
		// through to null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private Activity methods(Activity home) throws Exception {
		// The cash panel starts the method screen for a result, which open() then picks up.
		Host.tap(home.findViewById(R.id.cashinfo));
		return open(home);
	}

	/** Viettel card, the 10.000 card: the card form. */
	private Activity cardForm(Activity methods) throws Exception {
		// Amount rows are three numbers. The first row shows the title for 10.000, the price
		// 10.000 and the chips 12.000, as the provider test asserts. PAY 3 supplies the card
		// form's hint text.
		server.reply("PAY 2", "{\"ok\":[[10000,10000,12000],[20000,20000,20000]]}");
		server.reply("PAY 3", "{\"ok\":[\"Scratch the card to see its code\",true]}");
		clickItem(methods, "Viettel card");
		Activity amounts = open(methods);
		// An amount item's title is its price, formatted by MoneyFormatter, inside
		// dialog_top_up_name. For example, 10000 becomes "10.000".
		clickItem(amounts, amounts.getString(R.string.dialog_top_up_name, MoneyFormatter.format(10000)));
		return open(amounts);
	}

	/**
	 * Each form row contains its own field view, so the lookup is scoped to a row. Row 0 holds the
	 * card code and row 1 the serial, in the order the submit body sends them.
	 */
	private static EditText field(Activity form, int row) {
		return (EditText) form.findViewById(row).findViewById(R.id.field);
	}

	@Test
	public void theCashPanelShowsTheServersPaymentMethods() throws Exception {
		Activity methods = methods(home());
		assertEquals(BuyChipSelectCardProviderActivity.class, methods.getClass());
		// The method-list request carries an empty JSON array as its body.
		assertEquals("[]", server.lastRequest("PAY", 1).body);
		assertTrue(Host.visibleTexts(methods).containsAll(java.util.Arrays.asList("Free chips", "SMS", "Viettel card", "Google Play")));
		// The message view stays hidden while methods are listed.
		assertEquals(View.GONE, methods.findViewById(R.id.message).getVisibility());
	}

	@Test
	public void aCardProviderShowsItsAmountsWithTheirChips() throws Exception {
		Activity methods = methods(home());
		server.reply("PAY 2", "{\"ok\":[[10000,10000,12000],[20000,20000,20000]]}");
		clickItem(methods, "Viettel card");
		Activity amounts = open(methods);
		assertEquals(BuyChipSelectAmountActivity.class, amounts.getClass());
		// The amounts request echoes the chosen method's code and number from METHODS.
		assertEquals("[\"Viettel\",1]", server.lastRequest("PAY", 2).body);
		assertTrue(Host.visibleTexts(amounts).containsAll(java.util.Arrays.asList(
				amounts.getString(R.string.dialog_top_up_name, "10.000"), "10.000", "12.000",
				amounts.getString(R.string.dialog_top_up_name, "20.000"), "20.000", "Viettel card")));
	}

	@Test
	public void paymentBySmsAsksThenOpensTheComposerWithTheServersNumberAndText() throws Exception {
		Activity methods = methods(home());
		// An SMS amount row holds a number, the title shown, the short number and the message
		// text. The confirmation splits the title at " - ", so "10.000 - 5.000 VND" yields
		// "10.000" and "5.000 VND".
		server.reply("PAY 2", "{\"ok\":[[1,\"10.000 - 5.000 VND\",\"8755\",\"NAP alice\"]]}");
		clickItem(methods, "SMS");
		Activity amounts = open(methods);
		assertEquals("[\"sms\",0]", server.lastRequest("PAY", 2).body);
		clickItem(amounts, "10.000 - 5.000 VND");
		Host.settle(amounts, 300);
		assertTrue(Host.visibleTexts(amounts).contains(amounts.getString(R.string.mwork_confirm_pay_to_smspayment, "8755", "10.000", "5.000 VND")));
		// Nothing is started until the user accepts the confirmation.
		assertNull(shadowOf(amounts).peekNextStartedActivity());
		assertTrue(Host.clickText(amounts, amounts.getString(R.string.general_accept)));
		Intent sms = shadowOf(amounts).getNextStartedActivity();
		// The composer is a VIEW intent with the SMS MIME type. The address and sms_body extras
		// carry the server's short number and text unchanged.
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals("8755", sms.getStringExtra("address"));
		assertEquals("NAP alice", sms.getStringExtra("sms_body"));
	}

	@Test
	public void aScratchCardIsSentAndTheServersAnswerLetsTheUserEnterAnother() throws Exception {
		Activity form = cardForm(methods(home()));
		assertEquals(BuyChipFillCardData.class, form.getClass());
		// The card form's own request repeats the method code and number that the amounts request
		// sent.
		assertEquals("[\"Viettel\",1]", server.lastRequest("PAY", 3).body);
		assertTrue(Host.visibleTexts(form).contains("Scratch the card to see its code"));
		field(form, R.id.fill_card_info_row0).setText("123456789012");
		field(form, R.id.fill_card_info_row1).setText("SER42");
		// Registered before submitting, since the tap sends PAY 4 straight away.
		server.reply("PAY 4", "{\"ok\":[\"Your card gave you 10.000 chips\"]}");
		Host.tap(form.findViewById(R.id.submit));
		Host.settle(form, 1000);
		// Submit sends the method code, the number, the card code and the serial, in that order.
		assertEquals("[\"Viettel\",1,\"123456789012\",\"SER42\"]", server.lastRequest("PAY", 4).body);
		assertTrue(Host.visibleTexts(form).contains("Your card gave you 10.000 chips"));
		assertTrue(Host.visibleTexts(form).contains(form.getString(R.string.general_close)));
		// Continue clears both fields and keeps the form open for another card. Close finishes the
		// form instead, as the balance test shows.
		assertTrue(Host.clickText(form, form.getString(R.string.general_continue)));
		assertEquals("", field(form, R.id.fill_card_info_row0).getText().toString());
		assertEquals("", field(form, R.id.fill_card_info_row1).getText().toString());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void aCardWithoutItsCodeOrSerialIsNotSent() throws Exception {
		Activity form = cardForm(methods(home()));
		Host.tap(form.findViewById(R.id.submit));
		Host.settle(form, 300);
		// With both fields empty, one dialog lists both errors joined by a newline. With only the
		// code filled, only the serial error shows. PAY 4 is never sent in either case.
		assertTrue(Host.visibleTexts(form).contains(form.getString(R.string.buychipfillcard_cardid_not_filled) + "\n"
				+ form.getString(R.string.buychipfillcard_serial_not_filled)));
		assertTrue(Host.clickText(form, form.getString(R.string.general_close)));
		field(form, R.id.fill_card_info_row0).setText("123456789012");
		Host.tap(form.findViewById(R.id.submit));
		Host.settle(form, 300);
		assertTrue(Host.visibleTexts(form).contains(form.getString(R.string.buychipfillcard_serial_not_filled)));
		assertNull(server.lastRequest("PAY", 4));
	}

	@Test
	public void backInTheLobbyAfterBuyingTheBalanceIsRefreshed() throws Exception {
		Activity home = home();
		Activity methods = methods(home);
		Activity form = cardForm(methods);
		field(form, R.id.fill_card_info_row0).setText("123456789012");
		field(form, R.id.fill_card_info_row1).setText("SER42");
		server.reply("PAY 4", "{\"ok\":[\"Your card gave you 10.000 chips\"]}");
		Host.tap(form.findViewById(R.id.submit));
		Host.settle(form, 1000);
		// Counts balance requests before closing, because earlier screens may already have asked.
		// Exactly one more must follow.
		int refreshes = count("MWE", 0);
		// Registered before Close, so the refresh after returning gets 135000.
		server.reply("MWE 0", "{\"ok\":[135000]}");
		assertTrue(Host.clickText(form, form.getString(R.string.general_close)));
		// Three hops: the form returns to amounts, amounts to methods, and methods to home.
		Activity back = giveResult(giveResult(giveResult(form)));
		assertEquals(home, back);
		assertEquals(refreshes + 1, count("MWE", 0));
		assertEquals(MoneyFormatter.format(135000), ((TextView) home.findViewById(R.id.chipcount)).getText().toString());
	}

	/**
	 * Counts recorded requests that match both the code and the command number. Returns 0 when
	 * there are none.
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
	public void freeChipsListsTheServersOffersAndOpensTheSmsInvite() throws Exception {
		Activity methods = methods(home());
		// A free-chips offer holds a number, a title, a subtitle and an SMS template with a %s
		// slot. The template is passed on untouched.
		server.reply("PAY 2", "{\"ok\":[[1,\"Invite friends by SMS\",\"1.000 chips a friend\",\"Play with me: %s\"]]}");
		clickItem(methods, "Free chips");
		Activity free = open(methods);
		assertEquals(FreeChipsListActivity.class, free.getClass());
		assertEquals("[\"free\",-1]", server.lastRequest("PAY", 2).body);
		assertTrue(Host.visibleTexts(free).contains("Invite friends by SMS"));
		ListView list = (ListView) free.findViewById(R.id.list);
		Host.tap(list.getChildAt(0));
		// a list runs its row's click once the row has shown itself pressed
		assertTrue(Host.waitFor(() -> shadowOf(free).peekNextStartedActivity() != null, 1000));
		Intent invite = shadowOf(free).getNextStartedActivity();
		assertEquals(ContactActivity.class.getName(), invite.getComponent().getClassName());
		// The contact screen opens in mode 2 and receives the offer's template as its SMS format.
		assertEquals(2, invite.getIntExtra("com.ixnevan.friendlistactivity.mode", -1));
		assertEquals("Play with me: %s", invite.getStringExtra("com.ixnevan.friendlistactivity.sms_format"));
	}
}
