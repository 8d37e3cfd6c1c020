package com.ixnevan.games.songbac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Mậu binh 3 lá from the lobby's join: a round of bets on the hands, another player's bet, the dice and the
 * deal, the open phase and the round's end with the winning hand and the payouts.
 */
@RunWith(RobolectricTestRunner.class)
public class Poker3CardsTest extends BettingTableTestBase<Poker3CardsActivity> {
	public Poker3CardsTest() {
		// Every push and reply in this class uses this same code.
		super("PKT");
	}

	/** The join reply: between rounds, the house banking at seat 0, bob at 2, alice at 5, the last of the six; chips of 100 to 5000. */
	private static final String JOIN = "[0,0,[100,500,1000,5000],\"nophase\",0,1,[],[[\"cai_maubinh3\",900000,0,\"\",\"{}\"],"
			+ "[\"bob\",5000,2,\"\",\"{}\"],[\"alice\",50000,5,\"\",\"{}\"]],[],\"\"]";

	private Poker3CardsActivity openTable() throws Exception {
		Poker3CardsActivity table = open(Poker3CardsActivity.class, "MAUBINH3", "t-3", JOIN, R.string.gamename_poker3cards);
		// The join is drawn before open returns, so this needs no wait, unlike the pushes.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("alice", "bob", MoneyFormatter.format(5000))));
		return table;
	}

	/**
	 * Both ids must exist, or findViewById returns null and getText throws.
	 */
	private static String slot(Poker3CardsActivity table, int slot, int text) {
		return ((TextView) table.findViewById(slot).findViewById(text)).getText().toString();
	}

	/** The cards of the six seats' hands (the banker's first, none for seat 4), as push 6 deals them and push 5 shows them. */
	private static final String HANDS = "[[[\"2\",1],[\"7\",2],[\"9\",3]],[[\"3\",4],[\"3\",5],[\"8\",6]],[[\"4\",7],[\"5\",8],[\"6\",9]],"
			+ "[[\"2\",10],[\"5\",11],[\"10\",12]],[],[[\"6\",13],[\"7\",14],[\"8\",15]]]";

	@Test
	public void aRoundOfBetsIsDealtOpenedAndPaid() throws Exception {
		Poker3CardsActivity table = openTable();
		// Push 0 starts a round. It carries each balance, the seconds, and the banker's name.
		server.push("PKT", 0, "[[[\"alice\",50000],[\"bob\",5000]],20,\"cai_maubinh3\"]");
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.bet_slot_2).isEnabled() && table.timer.isShown(), 5000));

		// The body is the table, the hand and the chip: 500 on hand "2". 49500 is 50000 less 500.
		server.reply("PKT 1", "{\"ok\":[\"2\",500,500,true,49500,[[\"2\",500,500]]]}");
		press(table.findViewById(R.id.bet_level1), () -> table.findViewById(R.id.bet_level1).isSelected());
		assertEquals("[\"t-3\",\"2\",500]", tap(table, R.id.bet_slot_2, 1));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49500)), 3000));
		assertEquals(MoneyFormatter.format(500), slot(table, R.id.bet_slot_2, R.id.user_bet));

		// bob puts 1000 on the first hand
		server.push("PKT", 1, "[[\"bob\",\"1\",1000,1000,4000]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4000)), 3000));
		// bob's 1000 shows on hand 1's total, and his cash becomes 5000 less 1000, which is 4000.
		assertEquals(MoneyFormatter.format(1000), slot(table, R.id.bet_slot_1, R.id.total_bet));

		// the betting ends, the dice (2, 3, 4) choose hand 1 to be dealt first, three cards go to each hand, alice's too
		server.push("PKT", 2, "[]");
		// Push 2 closes the betting, so the slots are disabled.
		assertTrue(Host.waitFor(() -> !table.findViewById(R.id.bet_slot_2).isEnabled(), 3000));
		server.push("PKT", 6, "[[2,3,4],[1]," + HANDS + "]");
		CardView mine = (CardView) table.findViewById(R.id.hand_5).findViewById(R.id.card_0);
		// alice sits at seat 5, so her cards are in hand_5. Her third card shown means the whole
		// deal has played out.
		assertTrue(Host.waitFor(() -> mine.getCard() != null && table.findViewById(R.id.hand_5).findViewById(R.id.card_2).isShown(), 15000));

		// she opens her first card
		server.push("PKT", 7, "[10]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.pkt_alert_player_opencard)), 5000));
		// The open-phase message flips nothing; only her own tap does.
		assertFalse(mine.isFlipped());
		press(mine, () -> mine.isFlipped());

		// hand 2 wins: alice's 500 on it is paid 500, bob loses his 1000 on hand 1
		server.push("PKT", 5, "[[\"2\"],[\"Ba cây\",\"Đôi\",\"Sảnh\",\"Điểm\"],[2]," + HANDS + ","
				+ "[[\"cai_maubinh3\",500,900500,0,\"\",\"{}\"],[\"bob\",-1000,4000,2,\"\",\"{}\"],[\"alice\",500,50500,3,\"\",\"{}\"]]]");
		// The result names the hand type from the push's list and the winning hand's number, with
		// her payout.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Sảnh 2: " + MoneyFormatter.format(500)), 5000));
		assertTrue(((CardView) table.findViewById(R.id.hand_2).findViewById(R.id.card_0)).isFlipped());
		// 50500 is 50000 plus the 500 won, and the banker's 900500 is 900000 plus the 500 paid.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(50500),
				MoneyFormatter.format(900500))), 20000));

		// the next round: rebet places her 500 on the hand that won again
		server.push("PKT", 0, "[[[\"alice\",50500],[\"bob\",4000]],20,\"cai_maubinh3\"]");
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.bet_slot_2).isEnabled(), 5000));
		// The new balance of 50000 is 50500 less the rebet's 500.
		server.reply("PKT 1", "{\"ok\":[\"2\",500,500,true,50000,[[\"2\",500,500]]]}");
		assertEquals("[\"t-3\",\"2\",500]", tap(table, R.id.pre_bet, 1));
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(500).equals(slot(table, R.id.bet_slot_2, R.id.user_bet)), 3000));
		// she takes it back: her 50500 whole on her money and her seat, nothing left to double
		server.reply("PKT 9", "{\"ok\":[[\"2\",0]]}");
		// The reset is command 9, carrying only the table.
		assertEquals("[\"t-3\"]", tap(table, R.id.reset_bet, 9));
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(50500).equals(((TextView) table.findViewById(R.id.user_money)).getText().toString()), 3000));
		assertEquals(MoneyFormatter.format(50500), ((TextView) table.seats.get("alice").findViewById(R.id.cash)).getText().toString());
		assertEquals("", slot(table, R.id.bet_slot_2, R.id.user_bet));
		assertFalse(table.findViewById(R.id.bet_2x).isEnabled());
	}

	@Test
	public void theTableStateMakesTheUserTheBankerThenARefundNoRoundAndANewRoundsSeats() throws Exception {
		Poker3CardsActivity table = openTable();
		// Push 4 puts alice at seat 0, which makes her the banker.
		server.push("PKT", 4, "[1,\"BET_PHASE\",20,10,[[\"alice\",50000,0,\"\",\"{}\"],[\"bob\",5000,2,\"\",\"{}\"]],\"You are the banker\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("You are the banker"), 3000));
		// the banker's seat: her avatar alone, larger; no chips to bet with
		assertEquals(View.INVISIBLE, table.seats.get("alice").findViewById(R.id.background).getVisibility());
		// The banker has no chips, so the first chip is hidden.
		assertEquals(View.INVISIBLE, table.findViewById(R.id.bet_level0).getVisibility());

		server.push("PKT", 1, "[[\"bob\",\"1\",1000,1000,4000]]");
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(1000).equals(slot(table, R.id.bet_slot_1, R.id.total_bet)), 3000));
		// bob takes his bet back
		server.push("PKT", 3, "[\"bob\",[[\"1\",0]]]");
		// A refunded hand's total shows empty, not as a zero.
		assertTrue(Host.waitFor(() -> "".equals(slot(table, R.id.bet_slot_1, R.id.total_bet)), 3000));

		server.push("PKT", 8, "[]");
		// Push 8 means no round: play stops and the chips are shown again.
		assertTrue(Host.waitFor(() -> !table.gameRunning && table.findViewById(R.id.bet_level0).isShown(), 3000));

		// the next round's seats: alice has left her seat, carol sits at 1
		server.push("PKT", 9, "[[[\"alice\",null,50000,null,\"\",\"{}\"],[\"bob\",null,5000,2,\"\",\"{}\"],[\"carol\",null,7000,1,\"\",\"{}\"]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("carol", table.getString(R.string.pkt_alert_wait_for_new_round))), 3000));
		assertFalse(table.seats.containsKey("alice"));
	}
}
