package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.ixnevan.Host;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A round of Chương, from the lobby's join: the bets, the deal, opening a card and all cards, another's
 * cards shown, the round's end with the chips the push gives, asking for the bank and the bank's change; Open all for a
 * user dealt before the last seat, his cards turned face up.
 */
@RunWith(RobolectricTestRunner.class)
public class ChuongTest extends TableTestBase {
	/** Alice at seat 2 with 5000 chips, bob at 1, the server's bank (cai_chuong) at seat 0, between rounds. */
	private static final String SEATED = "[0,0,0,[false,0,0,5000,2,\"\",[],[],\"{}\"],[[\"cai_chuong\",false,0,0,90000,0,\"\",[],\"{}\"],"
			+ "[\"bob\",false,0,0,8000,1,\"\",[],\"{}\"]],\"cai_chuong\",5,76]";

	@Test
	public void aRoundIsBetDealtOpenedAndPaidAndTheBankIsAskedFor() throws Exception {
		// joined from the lobby's row of a table with a stake of 100 (the reply names none: the table takes the row's)
		ChuongActivity table = (ChuongActivity) Host.openTable("CHUONG", "t-12", 100, SEATED);
		// With no stake in the reply, the title shows the 100 of the lobby's row.
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("bob", "alice", table.getString(R.string.gamename_chuong) + ": 100")));

		// the bets: alice bets the stake, bob's bet is pushed
		server.push("CHG", 0, "[[[\"alice\",5000],[\"bob\",8000]],20,0,\"\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("100", "1K", "10K", table.getString(R.string.baicao_timeleft))), 3000));
		server.reply("CHG 1", "{\"ok\":[0,100,1,4900,true,\"\"]}");
		// The chip labelled "100" bets the stake. The reply's 4900 is her 5000 less the bet.
		assertTrue(Host.clickText(table, "100"));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4900)), 3000));
		assertEquals("[100]", server.lastRequest("CHG", 1).body);
		// Bob's bet of 200 and his balance of 7800 come only by push.
		server.push("CHG", 7, "[\"bob\",0,0,200,7800]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("200", MoneyFormatter.format(7800))), 3000));

		// the deal; alice opens one card, then all
		server.push("CHG", 2, "[[[\"bob\",200,2,0,[]],[\"cai_chuong\",0,0,0,[]],[\"alice\",100,1,0,[[\"7\",0],[\"3\",2],[\"13\",1]]]],15]");
		GameCardShowGroup hand = (GameCardShowGroup) table.seats.get("alice").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> hand.getCards().size() == 3, 6000));
		assertTrue(Host.visibleTexts(table).contains(table.getString(R.string.baicao_time_show_card)));
		server.reply("CHG 3", "{\"ok\":[0,0,\"\"]}");
		// Tapping one card opens only that card. The body keeps its place and leaves the other two
		// slots empty.
		Host.tap(hand.getCards().get(0));
		assertTrue(Host.waitFor(() -> server.lastRequest("CHG", 3) != null, 3000));
		assertEquals("[[7,0],[],[]]", server.lastRequest("CHG", 3).body);
		assertTrue(Host.waitFor(() -> table.findViewById(R.id.open_all).isShown(), 5000));
		server.reply("CHG 3", "{\"ok\":[0,0,\"3 points\"]}");
		Host.tap(((ViewGroup) table.findViewById(R.id.open_all)).getChildAt(0));
		// Open all uses the same command, now with all three cards in dealt order.
		assertTrue(Host.waitFor(() -> "[[7,0],[3,2],[13,1]]".equals(server.lastRequest("CHG", 3).body), 3000));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("3 points"), 3000));
		// Another player's cards arrive as strings that each hold a card's JSON, not as nested
		// arrays.
		server.push("CHG", 3, "[\"bob\",[\"[\\\"5\\\",1]\",\"[\\\"2\\\",3]\",\"[\\\"1\\\",0]\"],0,\"8 points\"]");
		GameCardShowGroup bobs = (GameCardShowGroup) table.seats.get("bob").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> bobs.getCards().size() == 3, 3000));

		// the end: the bank pays alice 100 and bob 200
		server.push("CHG", 5, "[0,[[\"alice\",[[\"7\",0],[\"3\",2],[\"13\",1]],0,\"3 points\",100,5000],[\"bob\",[[\"5\",1],[\"2\",3],[\"1\",0]],0,\"8 points\",200,8000],"
				+ "[\"cai_chuong\",[[\"9\",0],[\"9\",1],[\"4\",2]],0,\"2 points\",-300,89700]]]");
		// The balances come from the push: 5000 and 8000, not amounts the client works out.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("8 points", MoneyFormatter.format(8000), MoneyFormatter.format(5000))), 10000));

		// "200" is bob's bet. Its leaving shows the table was cleared, which may take up to 8 s.
		assertTrue("the table is cleared for the next round", Host.waitFor(() -> !Host.visibleTexts(table).contains("200"), 8000));
		server.reply("CHG 4", "{\"ok\":[\"You will hold the bank next round\"]}");
		Host.tap(((ViewGroup) table.findViewById(R.id.request_chuong)).getChildAt(0));
		assertTrue(Host.waitFor(() -> server.lastRequest("CHG", 4) != null, 3000));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("You will hold the bank next round"), 5000));

		// the bank changes: alice holds it at seat 0, bob keeps seat 1, the server's bank leaves; the chips the push gives
		server.push("CHG", 4, "[[false,0,0,4000,0,\"\",[],[],\"{}\"],[[\"bob\",false,0,0,8100,1,\"\",[],\"{}\"]],\"\"]");
		// seatsShown is sorted, so the comparison below does not depend on the order of the seats.
		assertTrue(Host.waitFor(() -> seatsShown(table).size() == 2, 3000));
		assertEquals(Arrays.asList("alice", "bob"), seatsShown(table));
		assertEquals(0, table.seats.get("alice").getSeatNumber());
		assertEquals(1, table.seats.get("bob").getSeatNumber());
		List<String> texts = Host.visibleTexts(table);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(MoneyFormatter.format(4000), MoneyFormatter.format(8100))));
		assertFalse(texts.toString(), texts.contains(MoneyFormatter.format(8000)) || texts.contains("8 points") || texts.contains("cai_chuong"));
		// The holder of the bank does not see the control that asks for the bank.
		assertFalse("the bank asks for no bank", table.findViewById(R.id.request_chuong).isShown());
	}

	@Test
	public void aUserDealtBeforeTheLastSeatOpensAllHisCards() throws Exception {
		ChuongActivity table = (ChuongActivity) Host.openTable("CHUONG", "t-12", 100, SEATED);
		server.push("CHG", 0, "[[[\"alice\",5000],[\"bob\",8000]],20,0,\"\"]");
		server.reply("CHG 1", "{\"ok\":[0,100,1,4900,true,\"\"]}");
		assertTrue(Host.waitFor(() -> Host.clickText(table, "100"), 3000));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(MoneyFormatter.format(4900)), 3000));

		// alice is dealt first, the server's bank last
		server.push("CHG", 2, "[[[\"alice\",100,1,0,[[\"7\",0],[\"3\",2],[\"13\",1]]],[\"bob\",200,2,0,[]],[\"cai_chuong\",0,0,0,[]]],15]");
		GameCardShowGroup hand = (GameCardShowGroup) table.seats.get("alice").findViewById(R.id.cardshowgroup);
		assertTrue(Host.waitFor(() -> hand.getCards().size() == 3 && table.findViewById(R.id.open_all).isShown(), 6000));
		// Before anything is opened, none of her cards shows its face.
		assertEquals(0, facesShown(hand));
		server.reply("CHG 3", "{\"ok\":[0,0,\"3 points\"]}");
		Host.tap(((ViewGroup) table.findViewById(R.id.open_all)).getChildAt(0));
		assertTrue(Host.waitFor(() -> server.lastRequest("CHG", 3) != null, 3000));
		assertEquals("[[7,0],[3,2],[13,1]]", server.lastRequest("CHG", 3).body);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("3 points"), 3000));
		assertTrue("her three cards face up on her seat", Host.waitFor(() -> facesShown(hand) == 3, 3000));
	}

	/** How many of the group's cards show their face. */
	private static int facesShown(GameCardShowGroup group) {
		int faces = 0;
		for (CardView card : group.getCards()) {
			// A card counts as face up when its background was made from that card's own image. A
			// card back comes from another resource.
			faces += shadowOf(card.getBackground()).getCreatedFromResId() == CardResources.getCardImage(card.getCard()) ? 1 : 0;
		}
		return faces;
	}

	/** The players whose seats the window shows, by name, sorted. */
	private static List<String> seatsShown(ChuongActivity table) {
		List<String> names = new ArrayList<String>();
		collectSeats(table.getWindow().getDecorView(), names);
		Collections.sort(names);
		return names;
	}

	private static void collectSeats(View view, List<String> names) {
		// isShown also needs every ancestor to be visible. Hidden seats are skipped, but the
		// search still walks into their children.
		if (view instanceof SeatGeneral && view.isShown()) {
			names.add(((SeatGeneral) view).getPlayer().name);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collectSeats(((ViewGroup) view).getChildAt(i), names);
		}
	}
}
