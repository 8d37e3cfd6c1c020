/*
 * Plays one betting round at each of a Liêng, a Poker and a Xì tố table opened through
 * Host.openTable, driving it with queued server replies, server pushes and taps on the table's own
 * controls. Each test asserts the request bodies the table sends and the texts and cards it shows.
 * In each test the reply to a command is queued before the tap that sends it, and pushes pass the
 * turn around and end the round. The helpers find an enabled, visible control by its exact text,
 * wait for an expected request body, and wait for a seat's chip text to settle.
 */
package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.GameActivity;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A round at the tables of Liêng, Poker and Xì tố, opened as the lobby's join opens them and played
 * with the stand-in's replies and pushes and the table's own controls. Alice sits at server seat 4
 * with 5000 chips, bob at 2 with 5000 and carol at 3 with 7000, at a stake of 1000.
 */
@RunWith(RobolectricTestRunner.class)
public class BettingRoundTest extends TableTestBase {
	/** The join reply of Liêng and Poker between rounds, then the buy-in limits. */
	static final String SEATED = "[0,20,1000,0,101,0,[false,50000,5000,4,\"\",0,\"\",[],\"{}\"],"
			+ "[[\"bob\",false,5000,2,\"\"],[\"carol\",false,7000,3,\"\"]],[0,0,0,0,0],null,0,\"bob\",5,1000,10000]";

	/** The seat comes to show these chips, and keeps them once the chips have flown. */
	public static void assertChips(GameActivity table, String player, long chips) throws Exception {
		TextView cash = (TextView) table.seats.get(player).findViewById(R.id.cash);
		// The result of this wait is ignored: if the text never matches, the assertEquals below
		// fails and reports the text actually shown.
		Host.waitFor(() -> MoneyFormatter.format(chips).contentEquals(cash.getText()), 8000);
		// A condition that is never true makes this a fixed one-second pause, so a chip text that
		// keeps changing after it first matched is caught by the final check.
		Host.waitFor(() -> false, 1000);
		assertEquals(MoneyFormatter.format(chips), cash.getText().toString());
	}

	/** Clicks the control showing this text once it shows and is enabled. */
	public static void press(GameActivity table, String text) throws Exception {
		// Fails after 5 s with the visible texts as its message when no enabled control shows the
		// text; the tree is searched again for the tap because the lambda keeps no reference to
		// what it found.
		assertTrue(text + " in " + Host.visibleTexts(table), Host.waitFor(() -> control(table.getWindow().getDecorView(), text) != null, 5000));
		Host.tap(control(table.getWindow().getDecorView(), text));
	}

	private static View control(View view, String text) {
		// A view that is not VISIBLE ends the search of its whole subtree, so a control inside a
		// hidden container is never returned.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			// A matching but disabled TextView yields null here, so the calling loop goes on to
			// its later siblings.
			return view.isEnabled() ? view : null;
		}
		// The ViewGroup test sits in the loop condition, so a leaf view runs no iterations and
		// falls through to null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = control(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The body of the last request of this code and command, once it is the expected one. */
	private String request(String code, int command, String body) throws Exception {
		// Waits up to 3 s for the last request of this code and command to carry the expected
		// body, then returns that request's body whatever it is, or null if none was sent, so the
		// caller's assertEquals shows the real body on a mismatch.
		Host.waitFor(() -> server.lastRequest(code, command) != null && body.equals(server.lastRequest(code, command).body), 3000);
		return server.lastRequest(code, command) == null ? null : server.lastRequest(code, command).body;
	}

	@Test
	public void liengRaiseCallAndTheWinnersChips() throws Exception {
		GameActivity table = (GameActivity) Host.openTable("LIENG", "t-12", SEATED);
		// the deal: each antes 1000, bob is dealt first, alice has the turn
		server.push("LIE", 0, "[0,\"bob\",[[\"alice\",[[\"3\",0],[\"7\",1],[\"9\",2]],1000,4000,\"\",5,\"\"],"
				+ "[\"bob\",[[],[],[]],1000,4000,\"\",1,\"\"],[\"carol\",[[],[],[]],1000,6000,\"\",1,\"\"]],\"alice\"]");
		press(table, table.getString(R.string.gamecontrol_lieng_raise));
		// One tap on the plus button sets the raise that the Submit below sends as [1000].
		Host.tap(table.findViewById(R.id.raise_bar_plus_btn));
		// Per this reply, alice's bet goes from her 1000 ante to 2000, leaving 3000 of her 5000
		// chips.
		server.reply("LIE 2", "{\"ok\":[3,\"Raise\",2000,3000,0,false,\"bob\"]}");
		press(table, table.getString(R.string.gamecontrol_lieng_submit));
		assertEquals("[1000]", request("LIE", 2, "[1000]"));

		// Bob raises to 3000 and carol folds, so alice must call 3000 − 2000 = 1000 more.
		server.push("LIE", 2, "[\"bob\",3,\"Raise\",3000,2000,false,\"carol\"]");
		server.push("LIE", 3, "[\"carol\",0,\"Fold\",false,\"alice\"]");
		server.reply("LIE 2", "{\"ok\":[2,\"Call\",3000,2000,0,true,\"\"]}");
		// The Call control's text carries the amount to call, formatted as 1K, so pressing it by
		// exact text also checks that amount.
		press(table, table.getString(R.string.gamecontrol_lieng_call) + " 1K");
		assertEquals("[1000]", request("LIE", 2, "[1000]"));
		// 7000 is the three bets added up: alice's 3000, bob's 3000 and carol's 1000 ante, the
		// figure the result push below also carries.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(7000)), 3000));

		server.push("LIE", 5, "[0,[[\"alice\",[[\"3\",0],[\"7\",1],[\"9\",2]],\"9 points\"],[\"bob\",[[\"2\",0],[\"4\",1],[\"13\",2]],\"6 points\"]],"
				+ "[[[[\"alice\",[[\"3\",0],[\"7\",1],[\"9\",2]],7000,8650]],0,\"alice takes the pot\"]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("9 points", "6 points")), 5000));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("alice takes the pot"), 5000));
		// 8650 is the balance the result push gives alice, the last number of her entry.
		assertChips(table, "alice", 8650);
	}

	@Test
	public void pokerTheCallBoxTheFlopAllInAndTheWinnersChips() throws Exception {
		GameActivity table = (GameActivity) Host.openTable("POKER", "t-12", SEATED);
		Host.tap(table.findViewById(R.id.help_exit)); // the game's help, shown over the first table
		// the deal: alice posts the small blind, bob the big blind, carol has the turn
		server.push("PKR", 0, "[0,\"bob\",[[\"alice\",[[\"1\",0],[\"13\",1]],500,4500,\"\",1,\"\"],"
				+ "[\"bob\",[[],[]],1000,4000,\"\",1,\"\"],[\"carol\",[[],[]],0,7000,\"\",5,\"\"]],\"carol\"]");
		// The reply is queued and Call pressed while carol still has the turn; the request is
		// expected only once carol's call push passes the turn to alice.
		server.reply("PKR 2", "{\"ok\":[2,\"Call\",1000,4000,0,false,\"bob\"]}");
		press(table, table.getString(R.string.gamecontrol_lieng_call));
		server.push("PKR", 2, "[\"carol\",2,\"Call\",1000,6000,false,\"alice\"]");
		// [500] is what alice still owes: bob's 1000 big blind less her 500 small blind.
		assertEquals("the box calls when the turn comes", "[500]", request("PKR", 2, "[500]"));
		server.push("PKR", 2, "[\"bob\",2,\"Check\",1000,4000,true,\"\"]");

		// the flop, then bob's turn
		server.push("PKR", 4, "[0,3000,[[\"2\",0],[\"5\",1],[\"9\",2]],\"bob\",\"\"]");
		ViewGroup centre = (ViewGroup) table.findViewById(R.id.showcardcenter);
		// The flop's three cards become the three children of the centre group in the push's
		// order, so the middle one prints ["5",1] as [5,1].
		assertTrue(Host.waitFor(() -> centre.getChildCount() == 3, 5000));
		assertEquals("[5,1]", ((CardView) centre.getChildAt(1)).getCard().toString());
		server.push("PKR", 2, "[\"bob\",4,\"All in\",4000,0,false,\"carol\"]");
		server.push("PKR", 3, "[\"carol\",0,\"Fold\",false,\"alice\"]");
		server.reply("PKR 2", "{\"ok\":[4,\"All in\",4000,0,0,true,\"\"]}");
		// Alice's all-in is 4000: her 4500 after the small blind less the 500 call.
		press(table, table.getString(R.string.gamecontrol_lieng_allin));
		assertEquals("[4000]", request("PKR", 2, "[4000]"));

		server.push("PKR", 8, "[[\"bob\",[[\"3\",3],[\"3\",2]],\"Pair of threes\"]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Pair of threes"), 5000));
		// Bob's seat takes the cards of the show push in their order.
		assertEquals("[[3,3], [3,2]]", ((LiengSeat) table.seats.get("bob")).getCards().toString());
		server.push("PKR", 5, "[0,[[\"alice\",[[\"1\",0],[\"13\",1]],\"Pair of nines\"]],"
				+ "[[[[\"alice\",[[\"9\",2]],11000,11000]],0,\"alice takes the pot\"]]]");
		// 11000 matches every chip put in: alice's 5000, bob's 5000 and carol's 1000 call.
		assertChips(table, "alice", 11000);
	}

	@Test
	public void aPokerTableJoinedAfterTheFlopShowsItsCentreCards() throws Exception {
		// The join reply is edited twice: its leading 0 becomes 1, and the three flop cards are
		// appended after the buy-in limits, so the table opens with the centre cards already laid.
		GameActivity table = (GameActivity) Host.openTable("POKER", "t-12", SEATED.replaceFirst("^\\[0,", "[1,").replace("1000,10000]", "1000,10000,[[\"2\",0],[\"5\",1],[\"9\",2]]]"));
		ViewGroup centre = (ViewGroup) table.findViewById(R.id.showcardcenter);
		assertTrue(Host.waitFor(() -> centre.getChildCount() == 3, 3000));
		// The third centre card is the third card of the appended list.
		assertEquals("[9,2]", ((CardView) centre.getChildAt(2)).getCard().toString());
	}

	@Test
	public void xitoTheCardToShowAnAllInRaiseAndTheWinnersChips() throws Exception {
		// This reply differs from SEATED: each other player's entry carries the four trailing
		// fields the user's entry has, and no player name stands before the 5.
		GameActivity table = (GameActivity) Host.openTable("XITO", "t-12", "[0,20,1000,0,101,0,[false,50000,5000,4,\"\",0,\"\",[],\"{}\"],"
				+ "[[\"bob\",false,5000,2,\"\",0,\"\",[],\"{}\"],[\"carol\",false,7000,3,\"\",0,\"\",[],\"{}\"]],[0,0,0,0,0],null,0,5,1000,10000]");
		// the deal: two cards each, alice chooses the one to show
		server.push("XTO", 0, "[0,\"bob\",[[\"alice\",[[\"1\",0],[\"13\",1]],1000,4000,\"\",1,\"\"],"
				+ "[\"bob\",[[],[]],1000,4000,\"\",1,\"\"],[\"carol\",[[],[]],1000,6000,\"\",1,\"\"]]]");
		String confirm = table.getString(R.string.general_confirm);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(confirm), 10000));
		View card = table.findViewById(R.id.card2);
		// Checks the second card's laid-out height against the large card dimension.
		assertEquals("the card to choose is a card's size", table.getResources().getDimensionPixelSize(R.dimen.cardlarge_height), card.getHeight());
		// card2 is the second dealt card, ["13",1], which the Confirm below sends as [13,1].
		Host.tap(card);
		server.reply("XTO 6", "{\"ok\":[\"13\",1]}");
		press(table, confirm);
		assertEquals("[13,1]", request("XTO", 6, "[13,1]"));

		// everybody's open card, then a card round with alice first
		server.push("XTO", 6, "[[[\"alice\",[[\"1\",0],[\"13\",1]]],[\"bob\",[[],[\"5\",2]]],[\"carol\",[[],[\"9\",3]]]],\"\"]");
		// Bob's open card from the push ends his seat's cards; the Confirm control is gone once
		// the open cards are out.
		assertTrue(Host.waitFor(() -> ((LiengSeat) table.seats.get("bob")).getCards().toString().endsWith("[5,2]]"), 5000));
		assertFalse(Host.visibleTexts(table).contains(confirm));
		server.push("XTO", 4, "[0,3000,[[\"alice\",[\"12\",2],\"\"],[\"bob\",[\"4\",0],\"\"],[\"carol\",[\"6\",1],\"\"]],\"alice\"]");
		press(table, table.getString(R.string.gamecontrol_lieng_raise));
		// The raise bar's all-in button sets the whole stack: 5000 less the 1000 ante gives the
		// [4000] sent below.
		Host.tap(table.findViewById(R.id.raise_bar_allin_btn));
		server.reply("XTO 2", "{\"ok\":[4,\"All in\",4000,0,0,false,\"bob\"]}");
		press(table, table.getString(R.string.gamecontrol_lieng_submit));
		assertEquals("[4000]", request("XTO", 2, "[4000]"));
		server.push("XTO", 3, "[\"bob\",0,\"Fold\",false,\"carol\"]");
		server.push("XTO", 3, "[\"carol\",0,\"Fold\",true,\"\"]");
		server.push("XTO", 5, "[0,[[\"bob\",[[\"8\",0],[\"5\",2],[\"4\",0]],\"\"]],[[[[\"alice\",[],7000,6650]],0,\"alice takes the pot\"]]]");
		// 6650 is the balance the result push gives alice.
		assertChips(table, "alice", 6650);
	}
}
