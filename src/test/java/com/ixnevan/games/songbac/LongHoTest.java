package com.ixnevan.games.songbac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.games.songbac.longho.customviews.GameActionControlsLongHo;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Long hổ from the lobby's join: the seats pushed, a round of bets on dragon, tie and tiger, its end with
 * the cards and the payouts, and the user's own moves (rebet, double, reset, becoming the dealer, the cut).
 */
@RunWith(RobolectricTestRunner.class)
public class LongHoTest extends BettingTableTestBase<LongHoActivity> {
	public LongHoTest() {
		// Every push and reply in this class uses this same code.
		super("LGH");
	}

	/** The join reply: a round under way, alice with 50000 and no bets, chips of 100 to 5000, the house as the dealer. */
	private static final String JOIN = "[1,20,[0,0,0],[1,[0,0,0],50000,3,\"alice\",\"{}\"],[[\"bob\",[0,0,0],5000,2,\"\",\"{}\"]],"
			+ "100,[0,2,1],[1,8,1],300,[100,500,1000,5000],\"cai_longho\",0,10]";

	/** Push 4: the house at seat 0, bob at 2 and alice at 3; dave watches without a seat. */
	private static final String SEATS = "[0,[[\"cai_longho\",0,900000,0,\"\",\"{}\"],[\"bob\",0,5000,2,\"\",\"{}\"],[\"alice\",0,50000,3,\"\",\"{}\"],"
			+ "[\"dave\",0,20000,-1,\"\",\"{}\"]]]";

	/** The lobby's join made into the table's data and intent, then the seats pushed and a round started with this many seconds. */
	private LongHoActivity openRound(int seconds) throws Exception {
		LongHoActivity table = open(LongHoActivity.class, "LONGHO", "t-4", JOIN, R.string.gamename_longho);
		server.push("LGH", 4, SEATS);
		// Waiting for bob's 5000 shows the seats push has been drawn before the round's push is
		// sent.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("alice", "bob", MoneyFormatter.format(5000))), 5000));
		// dave's seat in the push is -1, so he gets no seat view.
		assertFalse(table.seats.containsKey("dave"));
		// Push 8 starts a round, and its one element is the seconds left to bet.
		server.push("LGH", 8, "[" + seconds + "]");
		GameActionControlsLongHo controls = controls(table);
		// Bets are tapped only after the dragon button is enabled.
		assertTrue(Host.waitFor(() -> controls.dragonBetButton.isEnabled(), 5000));
		return table;
	}

	private static GameActionControlsLongHo controls(LongHoActivity table) {
		return (GameActionControlsLongHo) table.findViewById(R.id.gameControlsView);
	}

	@Test
	public void aRoundOfBetsEndsWithThePayoutsOnTheSeatsAndTheLastBetsArePlacedAgain() throws Exception {
		LongHoActivity table = openRound(15);
		// The reply is queued before the tap it answers. Its 49500 is her 50000 less the 500 bet.
		server.reply("LGH 0", "{\"ok\":[500,\"0\",500,\"\",49500,500]}");
		// The second chip of 100, 500, 1000 and 5000 is chosen, so the tap sends 500. The body is
		// the chip, then the side: "0" for the dragon.
		press(table.findViewById(R.id.bet_level1), () -> table.findViewById(R.id.bet_level1).isSelected());
		assertEquals("[500,\"0\"]", tap(table, R.id.holder_bet_dragon, 0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49500)), 3000));

		// bob puts 1000 on the tiger
		server.push("LGH", 0, "[\"bob\",1000,4000,\"2\",1000,0]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4000)), 3000));
		// The side's total is shown in short form, "1K", not through MoneyFormatter.
		assertEquals("1K", ((android.widget.TextView) table.findViewById(R.id.holder_bet_tiger).findViewById(R.id.total_bet)).getText().toString());

		// the dragon wins: alice gets 500 back and 500 won, bob loses his 1000
		server.push("LGH", 1, "[[[\"5\",1],[\"9\",2],[\"3\",3]],[500,0,1000],[0,2,0],250,"
				+ "[[\"alice\",[500,0,0],500,50500],[\"bob\",[0,0,1000],-1000,4000]],[],\"0\"]");
		// The payout is 49500 plus her 500 back and 500 won, which gives 50500.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(50500)), 15000));
		// bob's cash stays at 4000, his 5000 less the 1000 he lost.
		assertEquals(MoneyFormatter.format(4000), ((android.widget.TextView) table.seats.get("bob").findViewById(R.id.cash)).getText().toString());
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(table.getString(R.string.gamecontrol_longho_long, 2),
				table.getString(R.string.gamecontrol_longho_ho, 1), table.getString(R.string.gamecontrol_longho_hoa, 0))), 5000));

		// the next round: rebet places the last round's 500 on the dragon again; with 3 seconds left the reset is refused
		server.push("LGH", 8, "[3]");
		assertTrue(Host.waitFor(() -> controls(table).dragonBetButton.isEnabled(), 5000));
		// Rebet sends the last round's body again without a chip being chosen.
		assertEquals("[500,\"0\"]", tap(table, R.id.pre_bet, 0));
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.reset_bet).isEnabled(), 3000));
		int sent = server.getRequests().size();
		// The refusal shows only a message. The request count below proves nothing was sent.
		press(table.findViewById(R.id.reset_bet), () -> Host.visibleTexts(table).contains(table.getString(R.string.gamemessage_longho_cant_cancel_bet)));
		assertEquals(sent, server.getRequests().size());

		// bob leaves: his seat is taken away on the main thread, as the views must be
		List<Thread> removers = new ArrayList<Thread>();
		((ViewGroup) table.findViewById(R.id.seat_wrapper)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
				removers.add(Thread.currentThread());
			}
		});
		server.push("LGH", 7, "[\"bob\"]");
		assertTrue(Host.waitFor(() -> !Host.visibleTexts(table).contains("bob"), 3000));
		// There must be exactly one removal, made on the test's own thread.
		assertEquals(Arrays.asList(Thread.currentThread()), removers);
	}

	@Test
	public void theUserDoublesResetsAsksToDealAndCutsTheDeck() throws Exception {
		LongHoActivity table = openRound(20);
		// No chip is pressed in this test, so the first chip, 100, is used. "2" is the tiger, and
		// 49900 is 50000 less 100.
		server.reply("LGH 0", "{\"ok\":[100,\"2\",100,\"\",49900,100]}");
		assertEquals("[100,\"2\"]", tap(table, R.id.holder_bet_tiger, 0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49900)), 3000));

		// The double repeats the 100 on "2". The answer's 200 is the side's new total and 49800
		// the balance.
		server.reply("LGH 0", "{\"ok\":[100,\"2\",200,\"\",49800,200]}");
		assertEquals("[100,\"2\"]", tap(table, R.id.bet_2x, 0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49800)), 3000));

		server.reply("LGH 15", "{\"ok\":[\"Your bets are cancelled\"]}");
		// The reset is command 15 with an empty body.
		assertEquals("[]", tap(table, R.id.reset_bet, 15));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Your bets are cancelled"), 3000));
		// the refund: her 200 leaves the tiger and the balance is whole; no bet is left to double
		server.push("LGH", 15, "[\"alice\",[0,0,0],50000]");
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(50000).equals(((TextView) table.seats.get("alice").findViewById(R.id.cash)).getText().toString()), 3000));
		assertEquals("", ((TextView) table.findViewById(R.id.holder_bet_tiger).findViewById(R.id.user_bet)).getText().toString());
		assertTrue(Host.waitFor(() -> !table.findViewById(R.id.reset_bet).isEnabled() && !table.findViewById(R.id.bet_2x).isEnabled(), 3000));
		int sent = server.getRequests().size();
		Host.tap(table.findViewById(R.id.bet_2x));
		// A disabled double must send nothing within a second.
		assertFalse(Host.waitFor(() -> server.getRequests().size() > sent, 1000));
		// the reset leaves her free to ask to deal
		assertTrue(table.findViewById(R.id.btn_lam_cai).isShown() && table.findViewById(R.id.btn_lam_cai).isEnabled());

		// alice's turn to cut: 8 seconds, between cards 10 and 400
		server.push("LGH", 11, "[\"alice\",8,10,400]");
		View cut = table.findViewById(R.id.view_cat_bai);
		// The width check makes sure the card background is laid out before the cut is accepted.
		assertTrue(Host.waitFor(() -> cut.isShown() && table.findViewById(R.id.holder_card_background).getWidth() > 0, 3000));
		server.reply("LGH 13", "{\"ok\":[]}");
		// The accept sends the lower end of the range from 10 to 400.
		assertEquals("[10]", tap(table, R.id.accept_cut_off, 13));
		assertTrue(cut.getVisibility() != View.VISIBLE);
		// the dealer burns 2 cards, the deck is cut at card 10; then nobody bets in the round
		server.push("LGH", 13, "[[\"2\",0],10]");
		// the deal plays out on its own thread: her asking to deal meanwhile is answered at once
		server.reply("LGH 3", "{\"ok\":[\"You will deal the next round\"]}");
		assertEquals("[]", tap(table, R.id.btn_lam_cai, 3));
		// This answer must show within 1.5 seconds, well before the cut message that the deal
		// takes up to 10 seconds to show.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("You will deal the next round"), 1500));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamemessage_longho_bai_duoc_cat, 10)), 10000));
		// Push 14 is sent only after the cut message, so the two messages cannot be confused.
		server.push("LGH", 14, "[10]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamemessage_longho_no_user_bet)), 3000));
	}
}
