package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.games.songbai.baicao.customviews.GameActionControlsBaiCao;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * A round of Bài cào, from the lobby's join: the bets before the deal, the deal, opening a card, and the
 * round's end with the chips the push gives, the dealer's after his two payouts.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiCaoTest extends TableTestBase {
	/** Alice at server seat 4 with 5000 chips, bob (the dealer) at 2 and carol at 3, a stake of 100, between rounds. */
	private static final String SEATED = "[0,20,100,0,76,0,[false,50000,5000,4,\"\",0,\"\",[],\"{}\"],"
			+ "[[\"bob\",false,8000,2,\"\"],[\"carol\",false,7000,3,\"\"]],[0,0,0,0,0],null,0,\"bob\",5]";

	/** The lobby's join: the SBI 2 reply made into the table's data and the game's intent, as ui/JoinTableCallback does. */
	private BaiCaoActivity openTable(String reply) throws Exception {
		return (BaiCaoActivity) Host.openTable("BAICAO", "t-12", reply);
	}

	@Test
	public void aRoundBetsDealsOpensACardAndPaysTheWinners() throws Exception {
		server.reply("BCA 1", "{\"ok\":[]}");
		BaiCaoActivity table = openTable(SEATED);
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("bob", "carol", "alice", table.getString(R.string.gamename_baicao) + ": 100")));
		assertEquals("the buy-in of five stakes", "[500]", server.lastRequest("BCA", 1).body);

		// the bets before the deal: bob deals, round 77
		server.push("BCA", 8, "[\"\",\"bob\",[[\"alice\",[],0,5000],[\"bob\",[],0,8000],[\"carol\",[],0,7000]],\"77\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("+100", "-500", table.getString(R.string.baicao_timeleft))), 3000));
		server.reply("BCA 2", "{\"ok\":[0,0,100,4900]}");
		assertTrue(Host.clickText(table, "+100"));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4900)), 3000));
		assertEquals("[100,77]", server.lastRequest("BCA", 2).body);
		server.push("BCA", 3, "[\"carol\",0,0,200,6800]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("200", MoneyFormatter.format(6800))), 3000));

		// the deal, then alice opens her last card and carol shows hers
		server.push("BCA", 0, "[\"\",\"bob\",[[\"alice\",[[\"7\",0],[\"3\",2],[\"13\",1]],100,4900],[\"bob\",[],0,8000],[\"carol\",[],200,6800]],20]");
		GameCardShowGroup hand = (GameCardShowGroup) table.seats.get("alice").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> hand.getCards().size() == 3, 5000));
		assertTrue(Host.visibleTexts(table).contains(table.getString(R.string.baicao_opening_cards)));
		server.reply("BCA 4", "{\"ok\":[]}");
		Host.tap(hand.getCards().get(2));
		assertTrue(Host.waitFor(() -> server.lastRequest("BCA", 4) != null, 3000));
		assertEquals("[[[13,1]],77]", server.lastRequest("BCA", 4).body);
		server.push("BCA", 4, "[\"carol\",[\"[\\\"5\\\",1]\",\"[\\\"2\\\",3]\",\"[\\\"1\\\",0]\"],\"8 points\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("8 points"), 3000));

		// the end: bob's cards; bob, the dealer, pays alice 100 and carol 200, each from what the one before left him
		server.push("BCA", 5, "[\"\",[[\"bob\",[[\"9\",0],[\"9\",1],[\"9\",2]],\"7 points\"]],[[[[\"alice\",0,100,0,5100,\"bob\"],[\"carol\",0,200,0,7000,\"bob\"]],0,\"Round over\"]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(5100), MoneyFormatter.format(7000),
				MoneyFormatter.format(7700))), 9000));

		// the server's notice
		server.push("BCA", 7, "[\"The table closes after this round\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("The table closes after this round"), 3000));
	}

	@Test
	public void theDealerIsMadeReadyAndSellsTheSeatOrTurnsOnInsuranceAndTheTripleBet() throws Exception {
		server.reply("BCA 1", "{\"ok\":[]}");
		BaiCaoActivity table = openTable(SEATED);
		server.reply("BCA 12", "{\"ok\":[]}");
		server.push("BCA", 8, "[\"\",\"alice\",[[\"alice\",[],0,5000],[\"bob\",[],0,8000]],\"77\"]");
		assertTrue(Host.waitFor(() -> server.lastRequest("BCA", 12) != null, 3000));
		assertEquals("[]", server.lastRequest("BCA", 12).body);
		GameActionControlsBaiCao controls = (GameActionControlsBaiCao) table.actionControls;
		server.reply("BCA 10", "{\"ok\":[]}");
		server.reply("BCA 11", "{\"ok\":[]}");
		Host.tap(((ViewGroup) controls.baoHiemCheck).getChildAt(1));
		assertTrue(Host.waitFor(() -> server.lastRequest("BCA", 10) != null, 3000));
		assertEquals("[1,77]", server.lastRequest("BCA", 10).body);
		closeTip();
		Host.tap(((ViewGroup) controls.cuoc10Check).getChildAt(1));
		assertTrue(Host.waitFor(() -> server.lastRequest("BCA", 11) != null, 3000));
		assertEquals("[1,77]", server.lastRequest("BCA", 11).body);
		closeTip();
		server.reply("BCA 6", "{\"ok\":[]}");
		assertTrue(Host.clickText(table, table.getString(R.string.baicao_controls_sell_dealer)));
		assertTrue(Host.waitFor(() -> server.lastRequest("BCA", 6) != null, 3000));
		assertEquals("[77]", server.lastRequest("BCA", 6).body);

		// the table's state with a round under way: each seat gets its stored cards
		server.push("BCA", 8, "[\"\",\"alice\",[[\"alice\",[[\"7\",0],[\"3\",2],[\"13\",1]],0,5000],[\"bob\",[],0,8000]],\"78\"]");
		GameCardShowGroup hand = (GameCardShowGroup) table.seats.get("alice").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> hand.getCards().size() == 3, 3000));
	}

	/** The tip the first tick of a dealer's option shows over the table, closed by a tap beside it. */
	private static void closeTip() throws Exception {
		assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
		Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_background));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
