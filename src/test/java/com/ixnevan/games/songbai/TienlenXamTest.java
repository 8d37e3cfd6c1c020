package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnevan.Host;
import com.ixnevan.customviews.ProgressView;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.GameActivity;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.stub.GameServer;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tiến lên and Xâm tables, opened from the lobby's join with the server's SBI 2 reply, and a round played
 * against the stand-in: the deal, plays of selected cards, the other players' moves, a skip, the end.
 */
@RunWith(RobolectricTestRunner.class)
public class TienlenXamTest extends TableTestBase {
	/** Alice owns the 4-seat table at server seat 0, bob (ready) at 1 and carol (ready) at 2, between rounds; a stake of 1000. */
	private static final String SEATED = "[0,20,[50000,true,0,0,\"\",0,null,0,\"{}\"],"
			+ "[[\"bob\",7000,false,1,1,\"\",0,0,\"{}\"],[\"carol\",9000,false,1,2,\"\",0,0,\"{}\"]],null,0,[],4,1000]";

	/** The lobby's join: the SBI 2 reply made into the table's data and the game's intent, as ui/JoinTableCallback and OpenGameRunnable do. */
	private Activity openTable(String game, String reply) throws Exception {
		return Host.openTable(game, "t-12", reply);
	}

	/** Presses the control showing this text. */
	private static void press(Activity table, int text) throws Exception {
		assertTrue(table.getString(text) + " in " + Host.visibleTexts(table), Host.clickText(table, table.getString(text)));
	}

	/** The cards the view shows, as "suit-rank". */
	private static List<String> cardsShown(View view) {
		List<String> cards = new ArrayList<String>();
		if (view instanceof CardView && view.isShown() && ((CardView) view).getCard() != null) {
			cards.add(((CardView) view).getCard().toKey());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			cards.addAll(cardsShown(((ViewGroup) view).getChildAt(i)));
		}
		return cards;
	}

	private static final String DEALT = "[[\"3\",0],[\"3\",1],[\"7\",2],[\"2\",3]]";
	private static final String PLAYERS = "[[\"alice\",0,50000,1],[\"bob\",1,7000,1],[\"carol\",2,9000,1]]";

	/**
	 * The round as the table's owner plays it, in Tiến lên (South, code TLN) or Xâm: start, the deal, the play with
	 * nothing selected, two cards selected and played, bob's move, a skip, the end and the results. In Xâm the user
	 * declares Xâm after the deal and the server's pushes 2 and 3 show bob's declaration and start the play.
	 */
	private void playARound(String game, String code, int handId, String start, String next) throws Exception {
		// Xâm gets 5 in place of the 4 that comes before the 1000 stake; everything else about the
		// table stays the same.
		Activity table = openTable(game, game.equals("XAM") ? SEATED.replace(",4,1000]", ",5,1000]") : SEATED);
		List<String> texts = Host.visibleTexts(table);
		String name = table.getString(game.equals("XAM") ? R.string.gamename_xam : R.string.gamename_tienlen_mn);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("alice", MoneyFormatter.format(50000), "bob", MoneyFormatter.format(7000), "carol",
				name + ": " + MoneyFormatter.format(1000), table.getString(R.string.gamecontrol_tienlen_batdau))));

		server.push("GME", 12, "[\"t-12\",1]");
		assertTrue(Host.waitFor(() -> ((BaiVietActivity) table).dealerIndex == 1, 3000));
		server.reply("GME 12", "{\"ok\":[]}");
		ImageView lock = (ImageView) table.findViewById(R.id.buttonLock);
		Host.tap(lock);
		// The icon is checked by the drawable resource it was created from, since an ImageView
		// gives no other way to tell locked from unlocked.
		assertTrue(Host.waitFor(() -> shadowOf(lock.getDrawable()).getCreatedFromResId() == R.drawable.gameiconunlock && lock.isEnabled(), 3000));
		// The unlock goes out as GME 12 with body [0].
		assertEquals("the table the server locked is unlocked", "[0]", server.lastRequest("GME", 12).body);

		// Xâm's start reply leads with 10 where Tiến lên's leads with "alice"; both then carry the
		// dealt hand and the players.
		server.reply(start, "{\"ok\":[" + (game.equals("XAM") ? "10" : "\"alice\"") + "," + DEALT + "," + PLAYERS + "]}");
		press(table, R.string.gamecontrol_tienlen_batdau);
		ViewGroup hand = (ViewGroup) table.findViewById(handId);
		assertTrue(Host.waitFor(() -> hand.getChildCount() == 4, 8000));
		// The command number is read from the key, so "SBI 4" gives 4 and "SBI 7" gives 7.
		assertEquals("[]", server.lastRequest("SBI", Integer.parseInt(start.substring(4))).body);
		if (game.equals("XAM")) {
			assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_xam_bao)), 8000));
			server.reply("XAM 2", "{\"ok\":[]}");
			press(table, R.string.gamecontrol_xam_bao);
			assertTrue(Host.waitFor(() -> server.lastRequest("XAM", 2) != null, 3000));
			assertEquals("[1]", server.lastRequest("XAM", 2).body);
			server.push("XAM", 2, "[\"bob\",1]");
			assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("Báo Xâm"), 3000));
			server.push("XAM", 3, "[\"alice\",[\"bob\",\"carol\"]]");
		}
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_danh)), 8000));
		// "13" and "10" are the other players' card counts at the start of a Tiến lên and a Xâm
		// round.
		assertTrue(Host.visibleTexts(table).contains(game.equals("XAM") ? "10" : "13"));
		ProgressView timer = (ProgressView) ((GameActivity) table).seats.get("alice").findViewById(R.id.progressview);
		assertEquals(ProgressView.STATE_RUNNING, timer.getState());

		press(table, R.string.gamecontrol_tienlen_danh);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.game_phom_havent_select_card_yet)), 3000));
		assertTrue(Host.clickText(table, table.getString(R.string.general_close)));
		// With nothing selected, the table shows a notice and sends no play request.
		assertEquals(null, server.lastRequest(code, 0));

		server.reply(code + " 0", "{\"ok\":[true,[[\"3\",0],[\"3\",1]],\"bob\",null]}");
		Host.tap(hand.getChildAt(0));
		Host.tap(hand.getChildAt(1));
		press(table, R.string.gamecontrol_tienlen_danh);
		// The two played cards leave the hand, so 4 cards become 2.
		assertTrue(Host.waitFor(() -> hand.getChildCount() == 2, 5000));
		assertEquals("[[\"3\",0],[\"3\",1]]", server.lastRequest(code, 0).body);
		View center = table.findViewById(R.id.gamesendcard);
		// A card sent as ["3",0] shows as "0-3", so each pair is [rank, suit] and the key puts the
		// suit first.
		assertTrue(Host.waitFor(() -> cardsShown(center).equals(Arrays.asList("0-3", "1-3")), 3000));

		server.push(code, 0, "[\"bob\",true,[[\"5\",2],[\"5\",3]],\"alice\",null]");
		assertTrue(Host.waitFor(() -> cardsShown(center).equals(Arrays.asList("2-5", "3-5")), 5000));
		// Bob's count drops by the two cards he played: 13 to 11, or 10 to 8 in Xâm.
		assertTrue(Host.visibleTexts(table).contains(game.equals("XAM") ? "8" : "11"));
		assertTrue("her turn again", Host.waitFor(() -> table.findViewById(R.id.boluot).isEnabled(), 3000));

		// the user's pass gives the next player the turn; his pushed pass gives it back to her, to lead
		server.reply(code + " 1", "{\"ok\":[\"" + next + "\",false]}");
		press(table, R.string.gamecontrol_tienlen_boluot);
		ProgressView nextTimer = (ProgressView) ((GameActivity) table).seats.get(next).findViewById(R.id.progressview);
		// The turn timer moves from her seat to the next player's.
		assertTrue(Host.waitFor(() -> nextTimer.getState() == ProgressView.STATE_RUNNING && timer.getState() != ProgressView.STATE_RUNNING, 3000));
		assertTrue(Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_boluot)) && !Host.visibleTexts(table).contains("alice"));
		assertEquals("[]", server.lastRequest(code, 1).body);
		server.push(code, 1, "[\"" + next + "\",\"alice\",true]");
		// A pushed pass that ends with true clears the centre and gives her the lead.
		assertTrue(Host.waitFor(() -> timer.getState() == ProgressView.STATE_RUNNING && cardsShown(center).isEmpty(), 3000));
		assertTrue(table.findViewById(R.id.danh).isEnabled());

		// Money is applied from the results: alice 50000 + 2000 = 52000, bob 7000 − 1000 = 6000.
		server.push(code, 5, "[[\"alice\",1,2000,[]],[\"bob\",2,-1000,[[\"9\",0]]],[\"carol\",3,-1000,[[\"9\",1]]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_tieptuc)), 5000));
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList(MoneyFormatter.format(52000), MoneyFormatter.format(6000),
				table.getString(R.string.game_alert_nhat), table.getString(R.string.game_alert_nhi))));
		server.push(code, 10, "[{\"user\":\"alice\",\"money1\":\"+2000\",\"note\":\"First\"}]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("+2000", "First")), 5000));
	}

	@Test
	public void aWatcherSeesTheRoundUnderWay() throws Exception {
		// The user's own slot is null, so she only watches; "bob" holds the turn and one play of
		// two cards lies on the table.
		TienlenActivity table = (TienlenActivity) openTable("TLMN_DEMLA", "[1,20,null,[[\"bob\",7000,true,1,1,\"\",0,9,\"{}\"],"
				+ "[\"carol\",9000,false,1,2,\"\",0,5,\"{}\"]],\"bob\",12,[[[\"5\",2],[\"5\",3]]],4,1000]");
		List<String> texts = Host.visibleTexts(table);
		// "9" and "5" are bob's and carol's card counts, taken from each player's eighth field.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("bob", "9", "carol", "5",
				table.getString(R.string.gamename_tienlen_mn_demla) + ": " + MoneyFormatter.format(1000))));
		assertEquals(Arrays.asList("2-5", "3-5"), cardsShown(table.findViewById(R.id.gamesendcard)));
		assertEquals(2, ((ViewGroup) table.findViewById(R.id.RelativeLayout1)).getChildCount());
	}

	@Test
	public void joinedOnHerTurnTheUserPlaysAndWhenHerNextTurnRunsOutTheTableSkipsForHer() throws Exception {
		// Her hand holds two cards, and "alice" in the turn field starts her timer as soon as the
		// table opens.
		TienlenActivity table = (TienlenActivity) openTable("BIG2", "[1,20,[50000,true,1,0,\"\",0,[[\"3\",0],[\"4\",1]],0,\"{}\"],"
				+ "[[\"bob\",7000,false,1,1,\"\",0,12,\"{}\"]],\"alice\",20,[[[\"5\",2]]],4,1000]");
		ViewGroup hand = (ViewGroup) table.findViewById(R.id.cardsarray1);
		assertEquals(2, hand.getChildCount());
		ProgressView timer = (ProgressView) table.seats.get("alice").findViewById(R.id.progressview);
		assertEquals("the turn under way runs its timer", ProgressView.STATE_RUNNING, timer.getState());
		server.reply("BGT 0", "{\"ok\":[true,[[\"3\",0]],\"bob\",null]}");
		Host.tap(hand.getChildAt(0));
		press(table, R.string.gamecontrol_tienlen_danh);
		assertTrue(Host.waitFor(() -> hand.getChildCount() == 1, 5000));
		assertEquals("[[\"3\",0]]", server.lastRequest("BGT", 0).body);

		server.push("BGT", 0, "[\"bob\",true,[[\"6\",2]],\"alice\",null]");
		assertTrue(Host.waitFor(() -> timer.getState() == ProgressView.STATE_RUNNING, 5000));
		server.reply("BGT 1", "{\"ok\":[\"\",false]}");
		// 21 seconds of main-looper time outlast her turn, so the table sends the skip (BGT 1) for
		// her, with an empty body.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
		assertTrue(Host.waitFor(() -> server.lastRequest("BGT", 1) != null, 3000));
		assertEquals("[]", server.lastRequest("BGT", 1).body);
	}

	@Test
	public void aTienlenRoundIsPlayedFromTheDealToTheResults() throws Exception {
		playARound("TIENLEN_NAM", "TLN", R.id.cardsarray1, "SBI 4", "bob");
	}

	@Test
	public void aXamRoundIsPlayedFromTheDeclarationsToTheResults() throws Exception {
		playARound("XAM", "XAM", R.id.cardsarray, "SBI 7", "carol");
	}

	/** The cards of the hand in their order, "suit-rank", a selected one marked with a star. */
	private static List<String> hand(ViewGroup hand) {
		List<String> cards = new ArrayList<String>();
		for (int i = 0; i < hand.getChildCount(); i++) {
			View card = hand.getChildAt(i);
			// The star marks a selected card, so a single list captures both the order and the
			// selection.
			cards.add(((CardView) card).getCard().toKey() + (card.isSelected() ? "*" : ""));
		}
		return cards;
	}

	/**
	 * This counts every request sent with this code and command, not just the latest one.
	 */
	private int requests(String code, int command) {
		int count = 0;
		for (GameServer.Request request : server.getRequests()) {
			count += request.code.equals(code) && request.command == command ? 1 : 0;
		}
		return count;
	}

	@Test
	public void aTienlenBacPlayerGetsReadyIsDealtQuickPicksSortsAndContinuesToTheNextRound() throws Exception {
		// Alice starts out not ready and bob ready, so the ready control is hers to press.
		TienlenActivity table = (TienlenActivity) openTable("TIENLEN_BAC", SEATED.replace("[50000,true,", "[50000,false,")
				.replace("[\"bob\",7000,false,", "[\"bob\",7000,true,"));
		// Getting ready sends SBI 3 with [1] and cancelling sends it with [0]; the control's label
		// flips to match the server's answer.
		server.reply("SBI 3", "{\"ok\":[1]}");
		press(table, R.string.gamecontrol_tienlen_sansang);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_bosansang)), 3000));
		assertEquals("[1]", server.lastRequest("SBI", 3).body);
		server.reply("SBI 3", "{\"ok\":[0]}");
		press(table, R.string.gamecontrol_tienlen_bosansang);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_sansang)), 3000));
		assertEquals("[0]", server.lastRequest("SBI", 3).body);

		ViewGroup cards = (ViewGroup) table.findViewById(R.id.cardsarray1);
		server.push("GME", 5, "[1,\"bob\",[[\"2\",3],[\"7\",2],[\"3\",1],[\"3\",0]]," + PLAYERS + "]");
		assertTrue(Host.waitFor(() -> cards.getChildCount() == 4, 8000));
		server.push("TLB", 0, "[\"bob\",true,[[\"6\",0]],\"alice\",null]");
		// "12" is bob's 13 cards less the one he played.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("12"), 5000));

		press(table, R.string.gamecontrol_tienlen_tuxepbai);
		assertEquals(Arrays.asList("0-3", "1-3", "2-7", "3-2"), hand(cards));
		// The condition never holds, so this only lets 300 ms pass; its false result is ignored.
		Host.waitFor(() -> false, 300);
		View quickPick = table.findViewById(R.id.chonnhanh);
		assertTrue(Host.waitFor(() -> quickPick.isEnabled(), 8000));

		// Quick pick answers with a list of groups; each press selects the next group.
		server.reply("TLB 6", "{\"ok\":[[[\"3\",0],[\"3\",1]],[[\"7\",2]]]}");
		press(table, R.string.gamecontrol_tienlen_chonnhanh);
		assertTrue(Host.waitFor(() -> hand(cards).containsAll(Arrays.asList("0-3*", "1-3*")) && quickPick.isEnabled(), 8000));
		assertEquals("[]", server.lastRequest("TLB", 6).body);
		press(table, R.string.gamecontrol_tienlen_chonnhanh);
		assertTrue(Host.waitFor(() -> hand(cards).containsAll(Arrays.asList("0-3", "1-3", "2-7*")), 3000));
		// The second press selects the second group without sending a new TLB 6.
		assertEquals(1, requests("TLB", 6));

		server.push("TLB", 5, "[[\"bob\",1,2000,[]],[\"alice\",2,-1000,[]],[\"carol\",3,-1000,[[\"9\",1]]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_tieptuc)), 5000));
		// The next-round reply replaces carol with dave and leaves alice at 49000, which is 50000
		// less the 1000 she lost.
		server.reply("TLB 7", "{\"ok\":[0,[[\"alice\",49000,false,0,0,\"\",\"{}\"],[\"bob\",9000,true,1,1,\"\",\"{}\"],[\"dave\",3000,false,1,2,\"\",\"{}\"]]]}");
		press(table, R.string.gamecontrol_tienlen_tieptuc);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("dave", MoneyFormatter.format(49000),
				table.getString(R.string.gamecontrol_tienlen_sansang))), 5000));
		assertEquals("[]", server.lastRequest("TLB", 7).body);
		// The old hand is cleared for the next deal.
		assertEquals("a new hand", 0, ((ViewGroup) table.findViewById(R.id.cardsarray1)).getChildCount());
	}

	@Test
	public void aXamPlayerGetsReadyIsDealtDeclinesXamQuickPicksAndContinuesToTheNextRound() throws Exception {
		XamActivity table = (XamActivity) openTable("XAM", SEATED.replace("[50000,true,", "[50000,false,")
				.replace("[\"bob\",7000,false,", "[\"bob\",7000,true,").replace(",4,1000]", ",5,1000]"));
		server.reply("SBI 3", "{\"ok\":[1]}");
		press(table, R.string.gamecontrol_tienlen_sansang);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_bosansang)), 3000));
		assertEquals("[1]", server.lastRequest("SBI", 3).body);

		ViewGroup cards = (ViewGroup) table.findViewById(R.id.cardsarray);
		server.push("GME", 5, "[1,10," + DEALT + "," + PLAYERS + "]");
		assertTrue(Host.waitFor(() -> cards.getChildCount() == 4
				&& Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_xam_khongbao)), 8000));
		server.reply("XAM 2", "{\"ok\":[]}");
		press(table, R.string.gamecontrol_xam_khongbao);
		assertTrue(Host.waitFor(() -> server.lastRequest("XAM", 2) != null, 3000));
		assertEquals("[0]", server.lastRequest("XAM", 2).body);
		// Once she declines, the Báo Xâm control is gone too.
		assertFalse(Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_xam_bao)));

		// XAM 3 names the player who leads, so bob's timer starts.
		server.push("XAM", 3, "[\"bob\",[\"alice\",\"carol\"]]");
		ProgressView bobsTimer = (ProgressView) table.seats.get("bob").findViewById(R.id.progressview);
		assertTrue(Host.waitFor(() -> bobsTimer.getState() == ProgressView.STATE_RUNNING, 3000));
		server.push("XAM", 0, "[\"bob\",true,[[\"6\",0]],\"alice\",null]");
		// "9" is bob's 10 cards less the one he played.
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains("9") && table.findViewById(R.id.chonnhanh).isEnabled(), 5000));
		server.reply("XAM 6", "{\"ok\":[[[\"3\",0],[\"3\",1]],[[\"7\",2]]]}");
		press(table, R.string.gamecontrol_tienlen_chonnhanh);
		// The Xâm hand keeps the dealt order 0-3, 1-3, 2-7, 3-2 here, since nothing sorted it.
		assertTrue(Host.waitFor(() -> hand(cards).equals(Arrays.asList("0-3*", "1-3*", "2-7", "3-2")) && table.findViewById(R.id.chonnhanh).isEnabled(), 8000));
		press(table, R.string.gamecontrol_tienlen_chonnhanh);
		assertTrue(Host.waitFor(() -> hand(cards).equals(Arrays.asList("0-3", "1-3", "2-7*", "3-2")), 3000));
		assertEquals(1, requests("XAM", 6));

		server.push("XAM", 5, "[[\"bob\",1,2000,[]],[\"alice\",2,-1000,[]],[\"carol\",3,-1000,[[\"9\",1]]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.gamecontrol_tienlen_tieptuc)), 5000));
		server.reply("XAM 7", "{\"ok\":[0,[[\"alice\",49000,false,0,0,\"\",\"{}\"],[\"bob\",9000,true,1,1,\"\",\"{}\"],[\"dave\",3000,false,1,2,\"\",\"{}\"]]]}");
		press(table, R.string.gamecontrol_tienlen_tieptuc);
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("dave", MoneyFormatter.format(49000),
				table.getString(R.string.gamecontrol_tienlen_sansang))), 5000));
		assertEquals("[]", server.lastRequest("XAM", 7).body);
	}
}
