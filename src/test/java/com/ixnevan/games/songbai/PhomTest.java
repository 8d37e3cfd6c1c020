package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowUiAutomation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Phỏm table opened from the lobby's join (the SBI 2 reply made into a PhomTableData) against the
 * stand-in: a round played with the controls, the cards of the hand and the pushes of the other player.
 */
@RunWith(RobolectricTestRunner.class)
public class PhomTest extends TableTestBase {
	@Before
	public void touchMode() {
		// a phone used with a finger: its windows open in touch mode
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/**
	 * [status, duration, user [money, owner, ready, seat, avatar, phase, discarded, hand, melds, gift],
	 * others [[name, money, owner, ready, seat, avatar, discarded, taken, melds, gift]], turn's player, turn, seats, stake]
	 */
	private static final String ALICE_OWNS = "[0,20,[50000,true,0,0,\"\",0,[],[],[],\"{}\"],"
			+ "[[\"bob\",7000,false,1,1,\"\",[],[],[],\"{}\"]],null,0,4,1000]";

	private PhomActivity openTable(String reply) throws Exception {
		return (PhomActivity) Host.openTable("PHOM", "t-3", reply);
	}

	@Test
	public void theOwnerPlaysARoundWithTheButtonsTheDeckAndACardDraggedToTheTable() throws Exception {
		PhomActivity table = openTable(ALICE_OWNS);
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("alice", "bob", MoneyFormatter.format(7000))));
		server.push("GME", 12, "[\"t-3\",1]");
		// The result is not checked. The wait only gives the lock's push time to arrive before the
		// tap.
		Host.waitFor(() -> table.dealerIndex == 1, 3000);
		Host.tap(table.lockButton);
		assertTrue(Host.waitFor(() -> server.lastRequest("GME", 12) != null, 3000));
		// Tapping the lock after the server locked the table sends [0].
		assertEquals("unlocks the table the server locked", "[0]", server.lastRequest("GME", 12).body);

		server.reply("SBI 4", "{\"ok\":[\"alice\",[[\"1\",0],[\"2\",0],[\"3\",0],[\"4\",0],[\"5\",1],[\"6\",1],[\"7\",2],[\"8\",2],[\"9\",3],[\"13\",3]],"
				+ "[[\"alice\",0,50000,1],[\"bob\",1,7000,1]]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_batdau)));
		// The start reply deals ten cards. Discard shows once they are in the hand.
		assertTrue(Host.waitFor(() -> hand(table).size() == 10 && isShown(table, R.string.gamecontrol_phom_danh), 8000));

		// discarding takes one selected card
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_danh)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.game_phom_havent_select_card_yet)), 3000));
		assertTrue(Host.clickText(table, table.getString(R.string.general_close)));
		// Two cards selected, so discarding is refused with a message and no request.
		Host.tap(handCard(table, 8));
		Host.tap(handCard(table, 9));
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_danh)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.game_phom_too_many_card)), 3000));
		assertTrue(Host.clickText(table, table.getString(R.string.general_close)));
		// Neither refused attempt sent anything.
		assertEquals(null, server.lastRequest("PHM", 0));
		// Tapping card 8 again deselects it, leaving the one card at 9 selected.
		Host.tap(handCard(table, 8));
		server.reply("PHM 0", "{\"ok\":[false,\"bob\",[\"13\",3]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_danh)));
		assertTrue(Host.waitFor(() -> row(table, "alice", R.id.row_discard).equals(Arrays.asList("[13,3]")), 3000));
		assertEquals("[\"13\",3]", server.lastRequest("PHM", 0).body);
		assertEquals(9, hand(table).size());

		// on bob's turn a card dragged onto the table is no discard, as the disabled Discard is none: it goes back to the hand
		assertTrue(Host.waitFor(() -> !table.findViewById(R.id.danh).isEnabled(), 3000));
		drag(handCard(table, 0), table.seats.get("alice").findViewById(R.id.sendcardzone));
		// The 300 ms give any wrongly sent discard time to arrive before the checks below.
		Host.waitFor(() -> false, 300);
		// The dragged card is back in the hand, in its place.
		assertEquals(Arrays.asList("[1,0]", "[2,0]", "[3,0]", "[4,0]", "[5,1]", "[6,1]", "[7,2]", "[8,2]", "[9,3]"), hand(table));
		assertEquals("nothing is sent", "[\"13\",3]", server.lastRequest("PHM", 0).body);

		// bob discards; the user's turn asks the server about his card, then the user eats it
		server.reply("PHM 5", "{\"ok\":[]}");
		// Queued before the push: the turn passing to alice makes the client ask about bob's
		// discard.
		server.push("PHM", 0, "[false,\"bob\",[\"5\",0],\"alice\"]");
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_phom_an), 3000));
		assertEquals("[[\"5\",0]]", server.lastRequest("PHM", 5).body);
		assertEquals(Arrays.asList("[5,0]"), row(table, "bob", R.id.row_discard));
		server.reply("PHM 3", "{\"ok\":[[[\"5\",0]],[[\"bob\",[]],[\"alice\",[[\"13\",3]]]],\"alice\"]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_an)));
		assertTrue(Host.waitFor(() -> row(table, "alice", R.id.row_takecard).equals(Arrays.asList("[5,0]")), 3000));
		assertEquals("[]", server.lastRequest("PHM", 3).body);
		// The eaten card leaves bob's discards.
		assertTrue(Host.waitFor(() -> row(table, "bob", R.id.row_discard).isEmpty(), 3000));
		// After eating, the user must discard and cannot draw, so no deck card is offered.
		assertTrue("after eating the user discards", Host.waitFor(() -> isShown(table, R.string.gamecontrol_phom_danh) && deck(table) == null, 3000));

		// a card held down and dragged onto the table is discarded
		server.reply("PHM 0", "{\"ok\":[false,\"bob\",[\"9\",3]]}");
		drag(handCard(table, 8), table.seats.get("alice").findViewById(R.id.sendcardzone));
		// Checked at once, before the reply arrives: the card leaves the hand as soon as it is
		// dropped.
		assertEquals("the dragged card leaves the hand", 8, ((ViewGroup) table.seats.get("alice").findViewById(R.id.cardsarray)).getChildCount());
		assertTrue(Host.waitFor(() -> row(table, "alice", R.id.row_discard).equals(Arrays.asList("[13,3]", "[9,3]")), 3000));
		assertEquals("[\"9\",3]", server.lastRequest("PHM", 0).body);

		// bob lays down and discards; the user draws with a tap on the deck's card, lays down the card he ate in a meld, sends a card to bob's meld and discards
		server.push("PHM", 1, "[\"bob\",[[[\"1\",1],[\"1\",2],[\"1\",3]]]]");
		server.push("PHM", 0, "[false,\"bob\",[\"6\",2],\"alice\"]");
		// Bob's discard passing the turn offers the deck's card to draw.
		assertTrue(Host.waitFor(() -> deck(table) != null, 3000));
		assertEquals(Arrays.asList("[1,1]", "[1,2]", "[1,3]"), row(table, "bob", R.id.phom));
		server.reply("PHM 1", "{\"ok\":[\"10\",1]}");
		Host.tap(deck(table));
		assertTrue(Host.waitFor(() -> hand(table).contains("[10,1]") && isShown(table, R.string.gamecontrol_phom_habai), 3000));
		// Drawing sends an empty body. The card drawn comes in the reply.
		assertEquals("[]", server.lastRequest("PHM", 1).body);

		server.reply("PHM 2", "{\"ok\":[[\"1\",0],[\"2\",0],[\"5\",1],[\"6\",1],[\"7\",2],[\"8\",2],[\"10\",1]]}");
		// Cards 2 and 3 are [3,0] and [4,0]. With the eaten [5,0] they make the meld.
		Host.tap(handCard(table, 2));
		Host.tap(handCard(table, 3));
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_habai)));
		assertTrue(Host.waitFor(() -> server.lastRequest("PHM", 2) != null, 3000));
		server.push("PHM", 1, "[\"alice\",[[[\"3\",0],[\"4\",0],[\"5\",0]]]]");
		assertTrue(Host.waitFor(() -> row(table, "alice", R.id.phom).equals(Arrays.asList("[3,0]", "[4,0]", "[5,0]")), 3000));
		assertEquals("the eaten card leaves the row of cards taken", Arrays.asList(), row(table, "alice", R.id.row_takecard));
		// The body lists only the two cards picked from the hand. The eaten card joins the meld
		// from the row of cards taken.
		assertEquals("[[\"3\",0],[\"4\",0]]", server.lastRequest("PHM", 2).body);
		assertEquals(Arrays.asList("[1,0]", "[2,0]", "[5,1]", "[6,1]", "[7,2]", "[8,2]", "[10,1]"), hand(table));

		server.reply("PHM 4", "{\"ok\":[\"bob\",0,[\"1\",0],0,[]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_guibai)));
		assertTrue(Host.waitFor(() -> row(table, "bob", R.id.phom).contains("[1,0]"), 3000));
		// Sending a card to a meld sends an empty body. The reply names the card and the meld.
		assertEquals("[]", server.lastRequest("PHM", 4).body);
		assertFalse(hand(table).contains("[1,0]"));

		server.reply("PHM 0", "{\"ok\":[false,\"bob\",[\"10\",1]]}");
		Host.tap(handCard(table, 5));
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_danh)));
		assertTrue(Host.waitFor(() -> row(table, "alice", R.id.row_discard).contains("[10,1]"), 3000));

		// the end of the round: ranks, money and bob's cards at the seats, then the list of results
		server.push("PHM", 7, "[0,[[\"alice\",1,2000,[]],[\"bob\",-1,-2000,[[\"12\",0],[\"11\",1]]]]]");
		server.push("PHM", 10, "[{\"user\":\"alice\",\"money1\":\"2000\",\"note\":\"1st\"},{\"user\":\"bob\",\"money1\":\"-2000\",\"note\":\"Lose\"}]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("+2000", "1st", "-2000", "Lose")), 3000));
		assertEquals(Arrays.asList("[12,0]", "[11,1]"), row(table, "bob", R.id.row_handcard));
		// 52000 is alice's 50000 plus 2000, and 5000 is bob's 7000 less 2000.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(52000), MoneyFormatter.format(5000))));
		assertTrue("the owner may start the next round", isShown(table, R.string.gamecontrol_tienlen_batdau));
	}

	/** Bob owns the table at server seat 1; alice sits at 0, not ready. */
	private static final String BOB_OWNS = "[0,20,[50000,false,0,0,\"\",0,[],[],[],\"{}\"],"
			+ "[[\"bob\",7000,true,0,1,\"\",[],[],[],\"{}\"]],null,0,4,1000]";

	@Test
	public void aPlayerGetsReadyIsDealtByTheOwnersStartDrawsAndEndsTheRoundWithU() throws Exception {
		PhomActivity table = openTable(BOB_OWNS);
		server.reply("SBI 3", "{\"ok\":[1]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_sansang)));
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_tienlen_bosansang), 3000));
		assertEquals("[1]", server.lastRequest("SBI", 3).body);
		server.reply("SBI 3", "{\"ok\":[0]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_bosansang)));
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_tienlen_sansang), 3000));
		assertEquals("[0]", server.lastRequest("SBI", 3).body);

		// bob starts: the server deals through GME 5, [dealt, first player, the user's cards, the players]
		server.push("GME", 5, "[1,\"bob\",[[\"1\",1],[\"1\",2],[\"1\",3],[\"2\",1],[\"3\",1],[\"4\",1],[\"7\",0],[\"7\",2],[\"7\",3]],"
				+ "[[\"alice\",0,50000,1],[\"bob\",1,7000,1]]]");
		// The GME 5 push deals the nine cards to a user who only got ready.
		assertTrue(Host.waitFor(() -> hand(table).size() == 9, 8000));
		server.reply("PHM 5", "{\"ok\":[]}");
		server.push("PHM", 0, "[false,\"bob\",[\"9\",0],\"alice\"]");
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_phom_boc), 3000));
		server.reply("PHM 1", "{\"ok\":[\"5\",1]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_boc)));
		// The tenth card drawn brings the Ù control.
		assertTrue(Host.waitFor(() -> hand(table).size() == 10 && isShown(table, R.string.gamecontrol_phom_u), 3000));

		// Ù: the reply ends the game with the players' new balances, [code, [[name, money, owner, playing, seat, avatar, gift]]]
		server.reply("PHM 7", "{\"ok\":[0,[[\"alice\",57000,false,0,0,\"\",\"{}\"],[\"bob\",0,true,0,1,\"\",\"{}\"]]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_u)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(57000)), 3000));
		assertEquals("[]", server.lastRequest("PHM", 7).body);
		assertTrue(isShown(table, R.string.gamecontrol_tienlen_sansang));
		// The Ù reply ends the round: the hand is emptied and the user can get ready again.
		assertEquals(Arrays.asList(), hand(table));
	}

	@Test
	public void joinedOnHerTurnToDiscardTheUserDiscards() throws Exception {
		// Joined mid-round (first field 1) with alice to play, holding two cards.
		PhomActivity table = openTable("[1,20,[50000,false,1,0,\"\",2,[],[[\"3\",0],[\"4\",1]],[],\"{}\"],"
				+ "[[\"bob\",7000,true,1,1,\"\",[],[],[],\"{}\"]],\"alice\",20,4,1000]");
		assertTrue(Host.visibleTexts(table).toString(), isShown(table, R.string.gamecontrol_phom_danh));
		Host.tap(handCard(table, 0));
		server.reply("PHM 0", "{\"ok\":[false,\"bob\",[\"3\",0]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_phom_danh)));
		assertTrue(Host.waitFor(() -> server.lastRequest("PHM", 0) != null, 3000));
		assertEquals("[\"3\",0]", server.lastRequest("PHM", 0).body);
	}

	/** The cards the row of a player's seat shows. */
	private static List<String> row(PhomActivity table, String player, int row) {
		List<String> shown = new ArrayList<String>();
		// Collects depth first, so the cards come in the order the row lays them out.
		collect(table.seats.get(player).findViewById(row), shown);
		return shown;
	}

	private static void collect(View view, List<String> shown) {
		if (view instanceof CardView && ((CardView) view).getCard() != null) {
			shown.add(((CardView) view).getCard().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}

	/** The user's hand. */
	private static List<String> hand(PhomActivity table) {
		return row(table, "alice", R.id.cardsarray);
	}

	private static View handCard(PhomActivity table, int index) {
		return ((ViewGroup) table.seats.get("alice").findViewById(R.id.cardsarray)).getChildAt(index);
	}

	private static boolean isShown(PhomActivity table, int label) {
		return Host.visibleTexts(table).contains(table.getString(label));
	}

	/** The deck's card, while the strip over it blinks for the user to draw. */
	private static View deck(PhomActivity table) {
		for (int i = 0; i < table.cardController.getChildCount(); i++) {
			View child = table.cardController.getChildAt(i);
			// The deck's card counts only while another visible, clickable ImageView shows over
			// the deck. card_center itself is left out of the search.
			if (child instanceof ImageView && child.getId() != R.id.card_center && child.hasOnClickListeners() && child.getVisibility() == View.VISIBLE) {
				return table.cardController.findViewById(R.id.card_center);
			}
		}
		return null;
	}

	/** Holds the view down until it is dragged, moves it onto the target and lets it go there, as a finger would. */
	private static void drag(View view, View target) {
		float[] from = center(view);
		float[] to = center(target);
		long down = SystemClock.uptimeMillis();
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
		// Held for longer than the long-press timeout, so the hand treats the press as the start
		// of a drag and not as a tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		for (int i = 1; i <= 3; i++) {
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
					from[0] + (to[0] - from[0]) * i / 3, from[1] + (to[1] - from[1]) * i / 3, 0));
		}
		// No idle follows the release: callers check the hand at once, or wait for themselves.
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
	}

	private static float[] center(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new float[] { at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f };
	}
}
