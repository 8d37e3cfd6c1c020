package com.ixnevan.games.songbac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.songbac.customviews.ChipView;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Baccarat from the lobby's join: a round of bets on the player, the banker, a tie and the pairs, the deal,
 * the points, the winner and the payouts, and the user's own moves (rebet, double, reset, becoming the banker).
 */
@RunWith(RobolectricTestRunner.class)
public class BaccaratTest extends BettingTableTestBase<BaccaratActivity> {
	public BaccaratTest() {
		// BRT is the code that every request and push of this table carries.
		super("BRT");
	}

	/** The join reply: a round under way, the house at seat 0, bob at 2, alice at 3; chips of 100 to 5000; the five slots empty. */
	private static final String JOIN = "[1,100,[100,500,1000,5000],[[\"cai_baccarat\",900000,0,\"\",\"{}\"],[\"bob\",5000,2,\"\",\"{}\"],"
			+ "[\"alice\",50000,3,\"\",\"{}\"]],[[\"NHACON\",1,0,0],[\"NHACAI\",0.95,0,0],[\"HOA\",8,0,0],[\"PNHACON\",11,0,0],"
			+ "[\"PNHACAI\",11,0,0]],20,[1,5,9],\"\",0]";

	/** The lobby's join made into the table's data and intent, then a round started with this banker and this many seconds. */
	private BaccaratActivity openRound(String banker, int seconds) throws Exception {
		BaccaratActivity table = open(BaccaratActivity.class, "BACCARAT", "t-9", JOIN, R.string.gamename_baccarat);
		// Bob's 5000 balance shows that the join's seats are drawn.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("alice", "bob", MoneyFormatter.format(5000))));
		startRound(table, banker, seconds);
		return table;
	}

	private void startRound(BaccaratActivity table, String banker, int seconds) throws Exception {
		// Push 0 starts a round with the users' balances, its seconds and its banker.
		server.push("BRT", 0, "[[[\"alice\",50000],[\"bob\",5000]]," + seconds + ",\"" + banker + "\"]");
		// The banker's name and a running timer mark the round as started on screen.
		assertTrue(Host.waitFor(() -> table.playerName.equals(banker) && table.timer.isShown(), 5000));
	}

	private static String slot(BaccaratActivity table, int slot, int text) {
		return ((TextView) table.findViewById(slot).findViewById(text)).getText().toString();
	}

	/** The player's 3 and 4 (7) against the banker's 2, 3 and a third card 1 (6): the player wins. */
	private static final String END = "[[[\"3\",1],[\"4\",2]],[[\"2\",3],[\"3\",4],[\"1\",5]],1,[\"NHACON\"],"
			+ "[[\"NHACON\",[[\"alice\",1000]]]],[\"\",\"\"],[1,5,9,1]]";

	@Test
	public void aRoundOfBetsIsDealtAndShowsThePointsTheWinnerAndThePayouts() throws Exception {
		BaccaratActivity table = openRound("cai_baccarat", 20);
		// 49500 = 50000 − 500: alice's balance after her bet.
		server.reply("BRT 1", "{\"ok\":[\"NHACON\",500,500,true,49500,[[\"NHACON\",1,500,500]]]}");
		press(table.findViewById(R.id.bet_level1), () -> table.findViewById(R.id.bet_level1).isSelected());
		// Level 1 is the second chip, 500; level 0 is 100.
		assertEquals("[\"t-9\",\"NHACON\",500]", tap(table, R.id.bet_slot_nhacon, 1));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49500)), 3000));
		assertEquals(MoneyFormatter.format(500), slot(table, R.id.bet_slot_nhacon, R.id.txt_user_bet));
		// and 100 on a tie; a bet lets the user take the bets back
		server.reply("BRT 1", "{\"ok\":[\"HOA\",100,100,true,49400,[[\"HOA\",8,100,100]]]}");
		press(table.findViewById(R.id.bet_level0), () -> table.findViewById(R.id.bet_level0).isSelected());
		assertEquals("[\"t-9\",\"HOA\",100]", tap(table, R.id.bet_slot_hoa, 1));
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.reset_bet).isEnabled(), 3000));

		// bob puts 1000 on the banker
		server.push("BRT", 1, "[[\"bob\",\"NHACAI\",1000,1000,4000],\"\",0]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4000)), 3000));
		assertEquals(MoneyFormatter.format(1000), slot(table, R.id.bet_slot_nhacai, R.id.txt_total_bet));

		List<View> alerts = watchChildren((ViewGroup) table.findViewById(R.id.gameResultAlert));
		// Push 2 ends the round with the cards, the winner and the payouts.
		server.push("BRT", 2, END);
		// the round's end plays out on its own thread: the players' list asked meanwhile is answered at once
		server.reply("BRT 2", "{\"ok\":[[\"carol\",7000,\"\"]]}");
		// Request 2 asks for the players; it shares its number with the end's push and must not
		// wait for the end to play out.
		assertEquals("[\"t-9\"]", tap(table, R.id.show_out_player, 2));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("carol"), 1500));
		press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close), () -> !ShadowDialog.getLatestDialog().isShowing());
		// Up to 10 s, as the cards are dealt and turned one by one.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(
				table.getString(R.string.baccarat_point, 7), table.getString(R.string.baccarat_point, 6))), 10000));
		// every card face up: the player's first, the banker's third
		assertTrue(((CardView) table.findViewById(R.id.card_0)).isFlipped() && ((CardView) table.findViewById(R.id.card_5)).isFlipped());
		// the winner's alert over the player's slot
		assertTrue(Host.waitFor(() -> !alerts.isEmpty() && alerts.get(0).isShown(), 3000));
		assertEquals(R.drawable.src_betholder_win_alert, shadowOf(((ImageView) alerts.get(0)).getDrawable()).getCreatedFromResId());
		int[] alert = new int[2];
		int[] player = new int[2];
		alerts.get(0).getLocationOnScreen(alert);
		table.findViewById(R.id.bet_slot_nhacon).getLocationOnScreen(player);
		// The alert is centred across the slot: slot's x + (slot width − alert width) / 2.
		assertEquals(player[0] + (table.findViewById(R.id.bet_slot_nhacon).getWidth() - alerts.get(0).getLayoutParams().width) / 2, alert[0]);
		// 50400 = 49400 + 1000 paid on the winning 500; the 100 on a tie is lost.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(50400)), 15000));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(table.getString(R.string.gamecontrol_baccarat_player, 2),
				table.getString(R.string.gamecontrol_baccarat_banker, 1), table.getString(R.string.gamecontrol_baccarat_tie, 1))), 5000));

		// the next round: rebet places the last round's 500 on the player and 100 on a tie again, and both answers put
		// their chips on the table; with 3 seconds left the reset is refused
		startRound(table, "cai_baccarat", 3);
		// Requests sent before the rebet; the rebet's two follow it.
		int before = server.getRequests().size();
		tap(table, R.id.pre_bet, 1);
		assertTrue(Host.waitFor(() -> server.getRequests().size() == before + 2, 3000));
		// The two bets go out in either order, so they are compared as a set.
		assertEquals(new HashSet<String>(Arrays.asList("[\"t-9\",\"NHACON\",500]", "[\"t-9\",\"HOA\",100]")), new HashSet<String>(Arrays.asList(
				server.getRequests().get(before).body, server.getRequests().get(before + 1).body)));
		// Two chips are on the table, one for each answered bet.
		assertTrue(Host.waitFor(() -> chips(table.findViewById(R.id.gamegatherchip)) == 2 && table.findViewById(R.id.reset_bet).isEnabled(), 3000));
		int sent = server.getRequests().size();
		// With 3 seconds left the refusal is shown locally and no request goes out.
		press(table.findViewById(R.id.reset_bet), () -> Host.visibleTexts(table).contains(table.getString(R.string.xocdia_time_reset_bet_out)));
		assertEquals(sent, server.getRequests().size());

		// alice banks the next round: a banker places no bets, not even her last ones again
		startRound(table, "alice", 20);
		// The banker cannot rebet.
		assertFalse(table.findViewById(R.id.pre_bet).isEnabled());
	}

	@Test
	public void theUserDoublesResetsAndAsksToBeTheBankerWhoStartsTheNextRound() throws Exception {
		BaccaratActivity table = openRound("cai_baccarat", 20);
		// 49900 = 50000 − 100.
		server.reply("BRT 1", "{\"ok\":[\"PNHACAI\",100,100,true,49900,[[\"PNHACAI\",11,100,100]]]}");
		assertEquals("[\"t-9\",\"PNHACAI\",100]", tap(table, R.id.bet_slot_pnhacai, 1));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49900)), 3000));
		server.reply("BRT 1", "{\"ok\":[\"PNHACAI\",100,200,true,49800,[[\"PNHACAI\",11,200,200]]]}");
		// The double sends the slot's 100 again: 200 on it and 49800 left.
		assertEquals("[\"t-9\",\"PNHACAI\",100]", tap(table, R.id.bet_2x, 1));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49800)), 3000));

		// the reset gives her 200 back: off the slot, back to the balance, nothing left to double
		server.reply("BRT 9", "{\"ok\":[\"Your bets are given back\"]}");
		// Sub-command 9 is the reset.
		assertEquals("[\"t-9\"]", tap(table, R.id.reset_bet, 9));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Your bets are given back"), 3000));
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(0).equals(slot(table, R.id.bet_slot_pnhacai, R.id.txt_user_bet)), 3000));
		assertEquals(MoneyFormatter.format(0), slot(table, R.id.bet_slot_pnhacai, R.id.txt_total_bet));
		// Both 100s are back: 49800 + 200 = 50000.
		assertEquals(MoneyFormatter.format(50000), ((TextView) table.findViewById(R.id.user_money)).getText().toString());
		assertTrue(!table.findViewById(R.id.reset_bet).isEnabled() && !table.findViewById(R.id.bet_2x).isEnabled());
		int sent = server.getRequests().size();
		Host.tap(table.findViewById(R.id.bet_2x));
		// With no bets left, the double sends nothing within a second.
		assertFalse(Host.waitFor(() -> server.getRequests().size() > sent, 1000));
		server.reply("BRT 4", "{\"ok\":[\"You will be the banker next round\"]}");
		// Sub-command 4 asks to be the banker.
		assertEquals("[\"t-9\"]", tap(table, R.id.btn_lam_cai, 4));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("You will be the banker next round"), 3000));

		// alice banks the next round: at its end she asks the server for the one after
		startRound(table, "alice", 20);
		server.reply("BRT 6", "{\"ok\":[]}");
		server.push("BRT", 2, END);
		// Up to 20 s, as the round's end plays out before the request goes.
		assertTrue(Host.waitFor(() -> server.lastRequest("BRT", 6) != null, 20000));
		assertEquals("[\"t-9\"]", server.lastRequest("BRT", 6).body);
	}

	/** The chips lying on the table. */
	private static int chips(View view) {
		// Counts chips nested at any depth below the view.
		int count = view instanceof ChipView ? 1 : 0;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			count += chips(((ViewGroup) view).getChildAt(i));
		}
		return count;
	}

	/** The views the app adds to this group from now on, kept even after it takes them away again. */
	private static List<View> watchChildren(ViewGroup group) {
		final List<View> added = new ArrayList<View>();
		// A group has one hierarchy listener; this replaces any the group had.
		group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				added.add(child);
			}

			// Removals are ignored, so an alert the app takes away stays in the list for the
			// asserts.
			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});
		return added;
	}
}
