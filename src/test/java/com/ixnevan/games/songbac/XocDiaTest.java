package com.ixnevan.games.songbac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.ixnevan.Host;
import com.ixnevan.net.http.NotificationCenter;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Xóc đĩa from the lobby's join: a round of bets on the six slots, its end with the bowl, the coins and the
 * payouts, and the user's own moves (rebet, double, reset, becoming the dealer, the dealer's cancel, the players' list).
 */
@RunWith(RobolectricTestRunner.class)
public class XocDiaTest extends BettingTableTestBase<XocDiaActivity> {
	public XocDiaTest() {
		// Every push and reply in this class uses this same code.
		super("XOC");
	}

	/** The join reply: between rounds, the house dealing at seat 0, bob at 2, alice at 3; chips of 100 to 5000; the six slots empty. */
	private static final String JOIN = "[0,100,[100,500,1000,5000],[[\"cai_xocdia\",900000,0,\"\",\"{}\"],[\"bob\",5000,2,\"\",\"{}\"],"
			+ "[\"alice\",50000,3,\"\",\"{}\"],[\"carol\",7000,null,\"\",\"{}\"]],[[\"EVEN\",1,0,0],[\"ODD\",1,0,0],[\"4-0\",12,0,0],[\"0-4\",12,0,0],"
			+ "[\"3-1\",3,0,0],[\"1-3\",3,0,0]],0,[0,1,1],\"\"]";

	/** The lobby's join made into the table's data and intent, then a round started with this dealer and this many seconds. */
	private XocDiaActivity openRound(String dealer, int seconds) throws Exception {
		XocDiaActivity table = open(XocDiaActivity.class, "XOCDIA", "t-7", JOIN, R.string.gamename_xocdia);
		// carol's seat in the join is null, so only alice and bob are checked on the table. She
		// appears later in the players' list.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("alice", "bob", MoneyFormatter.format(5000))));
		startRound(table, dealer, seconds);
		return table;
	}

	private void startRound(XocDiaActivity table, String dealer, int seconds) throws Exception {
		// Push 0 carries each balance, the seconds, the dealer's name and an empty string.
		server.push("XOC", 0, "[[[\"alice\",50000],[\"bob\",5000]]," + seconds + ",\"" + dealer + "\",\"\"]");
		// The wait ensures that bets tapped afterwards fall in a running round.
		assertTrue(Host.waitFor(() -> table.gameRunning && table.timer.isShown(), 5000));
	}

	private static String slot(XocDiaActivity table, int slot, int text) {
		return ((TextView) table.findViewById(slot).findViewById(text)).getText().toString();
	}

	@Test
	public void aRoundOfBetsEndsWithTheBowlOpenedAndThePayoutsOnTheSeats() throws Exception {
		XocDiaActivity table = openRound("cai_xocdia", 20);
		// 49500 is 50000 less the 500 bet. The slot's own total in the answer is 500.
		server.reply("XOC 1", "{\"ok\":[\"EVEN\",500,0,true,49500,[[\"EVEN\",1,500,500]],\"\"]}");
		press(table.findViewById(R.id.bet_level1), () -> table.findViewById(R.id.bet_level1).isSelected());
		// The body is the table, the side and the chip.
		assertEquals("[\"t-7\",\"EVEN\",500]", tap(table, R.id.bet_slot_even, 1));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49500)), 3000));
		assertEquals(MoneyFormatter.format(500), slot(table, R.id.bet_slot_even, R.id.txt_bet));

		// bob puts 1000 on odd
		server.push("XOC", 1, "[[\"bob\",\"ODD\",1000,1000,4000],\"\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4000)), 3000));
		// bob's 1000 goes on odd's total, and his cash becomes 5000 less 1000, which is 4000.
		assertEquals(MoneyFormatter.format(1000), slot(table, R.id.bet_slot_odd, R.id.txt_total_bet));

		// two red coins: even wins; alice is paid 1000, bob's 1000 goes to the house; the connection stays while the table plays it out
		List<Integer> network = new ArrayList<Integer>();
		// This records the code of every network notification. Code 1 must not appear while the
		// end plays out.
		NotificationCenter.getInstance().register("NETWORK_NOTIFICATION", (event, code, data) -> network.add(code));
		server.push("XOC", 5, "[0,[0,0,1,1],[\"EVEN\"],[[\"EVEN\",[[\"alice\",1000]]]],"
				+ "[[\"cai_xocdia\",-500,900500,0,\"\",\"{}\"],[\"bob\",-1000,4000,2,\"\",\"{}\"],[\"alice\",500,50500,3,\"\",\"{}\"]],[0,1,1,0]]");
		// alice's 49500 plus the 1000 paid gives 50500. The long wait covers the bowl being opened
		// and the coins being shown.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(50500),
				MoneyFormatter.format(900500))), 60000));
		// The history shows the side's name and its count on two lines.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_xocdia_even) + "\n2"), 30000));
		assertFalse(network.contains(1));

		// the next round of 7 seconds: a bet, then with 5 seconds left its reset is refused
		startRound(table, "cai_xocdia", 7);
		// The bet is made only so that the reset has something to undo, and its body is not
		// checked.
		tap(table, R.id.bet_slot_even, 1);
		// In a 7-second round the reset is tried only once 5 seconds or fewer are left.
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.reset_bet).isEnabled() && table.timer.getSecondsLeft() <= 5, 5000));
		int sent = server.getRequests().size();
		// The refusal is a toast. The request count below proves nothing was sent.
		press(table.findViewById(R.id.reset_bet), () -> table.getString(R.string.xocdia_time_reset_bet_out).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(sent, server.getRequests().size());
	}

	@Test
	public void theUserDoublesResetsAsksToDealSeesThePlayersAndAsTheDealerCancelsASide() throws Exception {
		XocDiaActivity table = openRound("cai_xocdia", 20);
		server.reply("XOC 1", "{\"ok\":[\"3-1\",100,0,true,49900,[[\"3-1\",3,100,100]],\"\"]}");
		// With no chip pressed, the first chip, 100, is used. This slot sends "3-1".
		assertEquals("[\"t-7\",\"3-1\",100]", tap(table, R.id.bet_slot_3, 1));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(49900)), 3000));

		server.reply("XOC 1", "{\"ok\":[\"3-1\",100,0,true,49800,[[\"3-1\",3,200,200]],\"\"]}");
		// The double repeats the 100 on "3-1". The answer's 200 is the slot's new total.
		assertEquals("[\"t-7\",\"3-1\",100]", tap(table, R.id.bet_2x, 1));
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(200).equals(slot(table, R.id.bet_slot_3, R.id.txt_bet)), 3000));

		// the reset gives the user's 200 back
		server.reply("XOC 9", "{\"ok\":[50000,[[\"3-1\",3,0]]]}");
		assertEquals("[\"t-7\"]", tap(table, R.id.reset_bet, 9));
		// After a reset the slot shows a formatted zero, not empty.
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(0).equals(slot(table, R.id.bet_slot_3, R.id.txt_bet)), 3000));
		// the answer's balance, whole, on her money and her seat; nothing left to double
		assertEquals(MoneyFormatter.format(50000), ((TextView) table.findViewById(R.id.user_money)).getText().toString());
		assertEquals(MoneyFormatter.format(50000), ((TextView) table.seats.get("alice").findViewById(R.id.cash)).getText().toString());
		assertFalse(table.findViewById(R.id.bet_2x).isEnabled());

		server.reply("XOC 4", "{\"ok\":[\"You will deal the next round\"]}");
		// Asking to deal is command 4 with only the table.
		assertEquals("[\"t-7\"]", tap(table, R.id.btn_lam_cai, 4));
		assertTrue(Host.waitFor(() -> "You will deal the next round".equals(ShadowToast.getTextOfLatestToast()), 3000));

		server.reply("XOC 2", "{\"ok\":[[\"carol\",7000,\"\"]]}");
		// The players' list is command 2 and shows carol, who has no seat, with her 7000.
		assertEquals("[\"t-7\"]", tap(table, R.id.show_out_player, 2));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("carol", MoneyFormatter.format(7000))), 3000));
		Dialog players = ShadowDialog.getLatestDialog();
		// press waits until the dialog has closed, before the next push.
		press(players.findViewById(R.id.btn_close), () -> !players.isShowing());

		// alice deals: bob's 1000 on odd is cancelled and given back to him
		server.push("XOC", 4, "[1,[[\"alice\",49800,0,\"\",\"{}\"],[\"bob\",4000,2,\"\",\"{}\"]],[[\"ODD\",1,1000,0]],0,\"\"]");
		// The width check makes sure the cancel button is laid out before it is tapped.
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.cancel_odd).isEnabled() && table.findViewById(R.id.cancel_odd).getWidth() > 0, 3000));
		server.reply("XOC 3", "{\"ok\":[\"ODD\",[[\"bob\",1000,5000]],15,\"\"]}");
		// The cancel sends the table and the side. bob gets 4000 plus his 1000 back, which is
		// 5000.
		assertEquals("[\"t-7\",\"ODD\"]", tap(table, R.id.cancel_odd, 3));
		assertTrue(Host.waitFor(() -> MoneyFormatter.format(5000).equals(((TextView) table.seats.get("bob").findViewById(R.id.cash)).getText().toString()), 3000));
		assertEquals(MoneyFormatter.format(0), slot(table, R.id.bet_slot_odd, R.id.txt_total_bet));
	}
}
