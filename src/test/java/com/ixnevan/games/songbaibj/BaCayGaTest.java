package com.ixnevan.games.songbaibj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A round of Ba cây gà, from the lobby's join: ready, paying into the pot, the deal, opening a card,
 * another's payment and cards pushed, and the round's end with the pot as the push gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaCayGaTest extends TableTestBase {
	/** Alice at server seat 4 with 5000 chips, bob at 2 and carol at 3, a pay-in of 100, 300 in the pot from one round, between rounds. */
	private static final String SEATED = "[0,100,[5000,1,4,\"\",[],\"{}\"],[[\"bob\",8000,1,2,\"\",[],\"{}\"],[\"carol\",7000,1,3,\"\",[],\"{}\"]],5,300,0,0,0,1]";

	/**
	 * Opens the BACAYGA table "t-12" as the lobby's join does, with the join reply as its seated
	 * state.
	 */
	private BaCayGaActivity openTable(String reply) throws Exception {
		return (BaCayGaActivity) Host.openTable("BACAYGA", "t-12", reply);
	}

	@Test
	public void aRoundIsPaidInDealtOpenedAndThePotIsTaken() throws Exception {
		BaCayGaActivity table = openTable(SEATED);
		// The pot label is the game name followed by SEATED's pot of 300.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("bob", "carol", "alice", table.getString(R.string.gamename_bacayga) + ": 300")));
		// The reply is registered before the click, so the ready request finds its answer.
		server.reply("BAG 0", "{\"ok\":[0,0,\"Ready\"]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_sansang)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Ready"), 3000));
		// Ready is sent with the body [0].
		assertEquals("[0]", server.lastRequest("BAG", 0).body);

		// the deal: each pays 100 into the pot; alice opens a card
		server.push("BAG", 1, "[300,[[\"alice\",100,4900,[[\"7\",0],[\"3\",2],[\"13\",1]]],[\"bob\",100,7900,[]],[\"carol\",100,6900,[]]],20,1]");
		// alice's own card group, which must hold her three dealt cards.
		GameCardShowGroup hand = (GameCardShowGroup) table.seats.get("alice").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.help_bacay_open_all_title)), 8000));
		assertEquals(3, hand.getCards().size());
		// Each pay-in of 100 shows in the balances: 5000 - 100 = 4900 for alice and 8000 - 100 =
		// 7900 for bob.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(4900), MoneyFormatter.format(7900))));
		server.reply("BAG 2", "{\"ok\":[0,0,\"3 points\"]}");
		// Tapping the first card, ["7",0], opens it.
		Host.tap(hand.getCards().get(0));
		assertTrue(Host.waitFor(() -> server.lastRequest("BAG", 2) != null, 3000));
		// The opened card goes in the first slot as [7,0], and the other two slots stay empty.
		assertEquals("[[7,0],[],[]]", server.lastRequest("BAG", 2).body);

		// carol pays another 100 into the pot, then shows her cards
		server.push("BAG", 3, "[\"carol\",100,6800,400]");
		// carol's second 100 takes her from 6900 to 6800 and the pot from 300 to 400.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(6800), "400")), 4000));
		// Each of her cards comes as a JSON string inside the array, not as a nested array.
		server.push("BAG", 2, "[\"carol\",[\"[\\\"5\\\",1]\",\"[\\\"2\\\",3]\",\"[\\\"1\\\",0]\"],0,\"8 points\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("8 points"), 3000));

		// the end: carol takes the pot of 400
		server.push("BAG", 5, "[0,[[\"bob\",[[\"9\",0],[\"9\",1],[\"9\",2]],0,\"7 points\"]],[\"carol\",400,7200],[[\"alice\",1]],0]");
		// carol's balance after taking the pot: 6800 + 400 = 7200.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(7200)), 10000));

		// Ready for the next round
		assertTrue(Host.waitFor(() -> Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_sansang)), 5000));
		// Two ready requests in all: the first round's and this one.
		assertTrue(Host.waitFor(() -> server.getRequests().stream().filter(r -> r.code.equals("BAG") && r.command == 0).count() == 2, 3000));
	}
}
