package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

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
 * A round of Ba cây, from the lobby's join: ready, the deal, opening a card and all cards, another's
 * cards shown, and the round's end with the chips the push gives.
 */
@RunWith(RobolectricTestRunner.class)
public class BaCayTest extends TableTestBase {
	/** Alice at server seat 4 with 5000 chips, bob at 2 and carol at 3, a stake of 100, between rounds. */
	private static final String SEATED = "[0,100,[5000,1,4,\"\",[],\"{}\"],[[\"bob\",8000,1,2,\"\",[],\"{}\"],[\"carol\",7000,1,3,\"\",[],\"{}\"]],5,76,0,0]";

	private BaCayv2Activity openTable(String reply) throws Exception {
		// The join reply is drawn before this returns.
		return (BaCayv2Activity) Host.openTable("BACAY", "t-12", reply);
	}

	@Test
	public void aRoundIsDealtOpenedAndPaidAndAutoPlayMakesTheUserReady() throws Exception {
		BaCayv2Activity table = openTable(SEATED);
		// The title joins the game's name and the stake of 100.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("bob", "carol", "alice", table.getString(R.string.gamename_bacay) + ": 100")));
		// Ready is command 0 with body [0]. Its button is the first child of sansang.
		server.reply("BAC 0", "{\"ok\":[0,0,\"Ready\"]}");
		Host.tap(((ViewGroup) table.findViewById(R.id.sansang)).getChildAt(0));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Ready"), 3000));
		assertEquals("[0]", server.lastRequest("BAC", 0).body);

		// the deal: each pays 100 in, alice gets her three cards face down and may open all
		server.push("BAC", 1, "[300,[[\"alice\",100,4900,[[\"7\",0],[\"3\",2],[\"13\",1]]],[\"bob\",100,7900,[]],[\"carol\",100,6900,[]]],20]");
		GameCardShowGroup hand = (GameCardShowGroup) table.seats.get("alice").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.help_bacay_open_all_title)), 8000));
		assertEquals(3, hand.getCards().size());
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(4900), MoneyFormatter.format(7900))));
		server.reply("BAC 2", "{\"ok\":[0,0,\"3 points\"]}");
		Host.tap(hand.getCards().get(0));
		assertTrue(Host.waitFor(() -> server.lastRequest("BAC", 2) != null, 3000));
		// Opening one card sends only that card, with the other two places empty.
		assertEquals("[[7,0],[],[]]", server.lastRequest("BAC", 2).body);
		assertTrue(Host.clickText(table, table.getString(R.string.help_bacay_open_all_title)));
		// Open-all sends all three of her cards in the order they were dealt.
		assertTrue(Host.waitFor(() -> "[[7,0],[3,2],[13,1]]".equals(server.lastRequest("BAC", 2).body), 3000));
		// carol's cards arrive as JSON strings inside the array, so their quotes are escaped.
		server.push("BAC", 2, "[\"carol\",[\"[\\\"5\\\",1]\",\"[\\\"2\\\",3]\",\"[\\\"1\\\",0]\"],0,\"8 points\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("8 points"), 3000));

		// the round's end pays carol the pot; Ready makes alice ready for the next round
		server.push("BAC", 5, "[0,[[\"bob\",[[\"9\",0],[\"9\",1],[\"9\",2]],0,\"7 points\"]],[\"carol\",300,7200]]");
		// carol's 6900 plus the pot of 300 gives 7200.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(7200)), 9000));
		View ready = ((ViewGroup) table.findViewById(R.id.sansang)).getChildAt(0);
		assertTrue(Host.waitFor(() -> ready.isShown() && ready.isEnabled(), 5000));
		Host.tap(ready);
		// readies counts every ready, including the first one before the deal, so two are expected
		// here.
		assertTrue(Host.waitFor(() -> readies() == 2, 3000));

		// auto-play ticked between rounds makes her ready too
		Host.tap(((ViewGroup) table.findViewById(R.id.auto_play)).getChildAt(1));
		assertTrue(Host.waitFor(() -> readies() == 3, 3000));
	}

	private long readies() {
		// Only the code and the command are counted; the bodies are not checked.
		return server.getRequests().stream().filter(r -> r.code.equals("BAC") && r.command == 0).count();
	}
}
