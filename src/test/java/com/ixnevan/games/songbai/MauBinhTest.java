/*
 * Plays a Mậu binh table from the server's side. Each test opens the table from a join reply,
 * queues the server's reply before the tap that sends its request, pushes events, and then runs
 * the main looper until the expected labels show. The helpers find the user's board in alice's
 * seat, take its slots by child index and its cards by label and suit, and move cards with
 * injected touch events, so the screen must already be laid out on screen when they run.
 */
package com.ixnevan.games.songbai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevan.Host;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.TableTestBase;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowUiAutomation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Mậu binh table opened from the lobby's join (the SBI 2 reply made into a MauBinhTableData) against the
 * stand-in: the deal, the thirteen cards arranged by dragging them to the board, the comparison and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class MauBinhTest extends TableTestBase {
	/**
	 * Runs before each test and so before the table opens; drags are then handled as touch input.
	 */
	@Before
	public void touchMode() {
		// a phone used with a finger: its windows open in touch mode
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/**
	 * [status, seconds left, user [money, owner, ready, seat, avatar, rank, cards, avatar id, gift],
	 * others [[name, money, owner, ready, seat, avatar, rank, cards held, gift]], seats, stake]
	 */
	private static final String ALICE_OWNS = "[0,0,[50000,true,0,0,\"\",0,[],0,\"{}\"],"
			+ "[[\"bob\",7000,false,1,1,\"\",0,0,\"{}\"]],4,1000]";

	private MauBinhActivity openTable(String reply) throws Exception {
		return (MauBinhActivity) Host.openTable("MAUBINH", "t-5", reply);
	}

	/** The deal: high card in front, two pairs in the middle, a flush at the back, in the order of the board's slots. */
	private static final String FRONT = "[[\"2\",0],[\"7\",1],[\"9\",2]]";
	private static final String MIDDLE = "[[\"5\",0],[\"5\",1],[\"8\",2],[\"8\",3],[\"12\",0]]";
	private static final String BACK = "[[\"3\",2],[\"6\",2],[\"10\",2],[\"11\",2],[\"13\",2]]";
	/**
	 * Joins the three sets into one array of 13 cards by turning FRONT's closing "]" into "," and
	 * dropping MIDDLE's and BACK's opening "[". The result is
	 * [["2",0],["7",1],["9",2],["5",0],…,["13",2]], and index i is the card meant for slot i.
	 */
	private static final String DEAL = FRONT.replaceFirst("]$", ",") + MIDDLE.substring(1).replaceFirst("]$", ",") + BACK.substring(1);

	@Test
	public void theOwnerDealsArrangesHisCardsByDraggingThemHandsThemInAndSeesTheComparison() throws Exception {
		MauBinhActivity table = openTable(ALICE_OWNS);
		// Queued before the start button is tapped, because the tap sends SBI 7 and takes this
		// reply with the dealt cards.
		server.reply("SBI 7", "{\"ok\":[0,\"\"," + DEAL + ",[[\"alice\",0,50000,1],[\"bob\",1,7000,1]]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_batdau)));
		assertTrue(Host.waitFor(() -> cards(board(table)).size() == 13 && isShown(table, R.string.gamecontrol_maubinh_auto), 8000));
		assertTrue(Host.visibleTexts(table).contains(table.getString(R.string.maubinh_alert_sorting)));

		// each card dragged to a slot of the board; the sets are named as MauBinhHandEvaluator ranks them
		JSONArray dealt = new JSONArray(DEAL);
		// dealt.getJSONArray(i).toString() gives the form ["2",0] with no spaces, which is the
		// form card() builds from a CardView.
		for (int i = 0; i < 13; i++) {
			drag(card(table, dealt.getJSONArray(i).toString()), slot(table, i));
		}
		// Read only after all 13 drags. The request must carry [1] even though 13 touches were
		// made.
		assertEquals("the first touch tells the server the user arranges", "[1]", server.lastRequest("MAU", 3).body);
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList(table.getString(R.string.maubinh_alert_high_card),
				table.getString(R.string.maubinh_alert_two_pair), table.getString(R.string.maubinh_alert_flush))));

		server.reply("MAU 0", "{\"ok\":[0,\"\",[[" + FRONT + ",\"High card\"],[" + MIDDLE + ",\"Two pairs\"],[" + BACK + ",\"Flush\"]]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.maubinh_alert_done_binh)));
		assertTrue(Host.waitFor(() -> server.lastRequest("MAU", 0) != null, 3000));
		// The spaces are stripped so that only the order of the cards and of the three sets is
		// compared.
		assertEquals("[" + FRONT + "," + MIDDLE + "," + BACK + "]", server.lastRequest("MAU", 0).body.replace(" ", ""));
		server.push("MAU", 0, "[\"bob\"]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.maubinh_alert_done_binh)), 3000));

		// the comparison: [the user's cards, whole hands, the three sets one by one, whole hands, the balance]
		String bob = "[[\"4\",0],[\"4\",1],[\"6\",3]],[[\"9\",0],[\"9\",1],[\"2\",3],[\"3\",3],[\"7\",3]],[[\"10\",0],[\"11\",1],[\"12\",3],[\"13\",3],[\"1\",3]]";
		// The split is at a comma that follows "]]", so it falls between sets and not inside one.
		// Inside a set the cards are joined by "],[", so a comma there follows only one "]". The
		// result is three strings such as [["4",0],["4",1],["6",3]].
		String[] bobSets = bob.split("(?<=]]),");
		// The last entry holds the balances: alice gains 1000 and ends at 51000, bob loses 1000
		// and ends at 6000. These two values are checked on screen below.
		server.push("MAU", 5, "[" + DEAL + ",[],"
				+ "[[\"alice\"," + FRONT + ",\"Mau thau\",-1000],[\"bob\"," + bobSets[0] + ",\"Doi\",1000]],"
				+ "[[\"alice\"," + MIDDLE + ",\"Thu\",1000],[\"bob\"," + bobSets[1] + ",\"Doi\",-1000]],"
				+ "[[\"alice\"," + BACK + ",\"Thung\",1000],[\"bob\"," + bobSets[2] + ",\"Sanh\",-1000]],"
				+ "[],[[\"alice\",1000,51000],[\"bob\",-1000,6000]]]");
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_tienlen_batdau), 8000));
		// The check uses containsAll and not equals, so other cards in bob's seat do not fail it.
		assertTrue("bob's three sets are turned over", cards(table.seats.get("bob")).containsAll(cards(new JSONArray("[" + bob + "]"))));
		assertTrue(Host.visibleTexts(table).containsAll(Arrays.asList("bob", MoneyFormatter.format(6000), MoneyFormatter.format(51000))));
		// Exactly one MAU 0 request: the done tap sends the arrangement once, and the MAU 0 push
		// does not send it again.
		assertEquals(1, server.getRequests().stream().filter(r -> r.code.equals("MAU") && r.command == 0).count());
	}

	/** Bob owns the table at server seat 1; alice sits at 0, not ready. */
	private static final String BOB_OWNS = "[0,0,[50000,false,0,0,\"\",0,[],0,\"{}\"],"
			+ "[[\"bob\",7000,true,0,1,\"\",0,0,\"{}\"]],4,1000]";

	@Test
	public void aPlayerGetsReadyKeepsADealtMauBinhAndTakesTheServersArrangements() throws Exception {
		MauBinhActivity table = openTable(BOB_OWNS);
		// The reply's [1] turns the button into "not ready". The reply is replaced before the
		// second tap so that the toggle goes back.
		server.reply("SBI 3", "{\"ok\":[1]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_sansang)));
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_tienlen_bosansang), 3000));
		assertEquals("[1]", server.lastRequest("SBI", 3).body);
		server.reply("SBI 3", "{\"ok\":[0]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_tienlen_bosansang)));
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_tienlen_sansang), 3000));
		assertEquals("[0]", server.lastRequest("SBI", 3).body);

		// bob starts: GME 5 [dealt, the hand's rank (a hand that wins at once), its name, the user's cards, the players]
		server.push("GME", 5, "[1,1,\"Six pairs\"," + DEAL + ",[[\"alice\",0,50000,1],[\"bob\",1,7000,1]]]");
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).contains(table.getString(R.string.maubinh_alert_maubinh)), 8000));
		server.reply("MAU 3", "{\"ok\":[]}");
		assertTrue(Host.clickText(table, table.getString(R.string.general_accept)));
		assertTrue(Host.waitFor(() -> server.lastRequest("MAU", 3) != null, 3000));
		assertEquals("the user keeps his mậu binh", "[1]", server.lastRequest("MAU", 3).body);
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_maubinh_auto), 3000));

		// the server's arrangements: [[rank, name, [[cards, set's name], ...]], ...]
		server.reply("MAU 4", "{\"ok\":[[0,\"\",[[" + FRONT + ",\"One\"],[" + MIDDLE + ",\"Two\"],[" + BACK + ",\"Three\"]]],"
				+ "[0,\"\",[[" + FRONT + ",\"Four\"],[" + MIDDLE + ",\"Five\"],[" + BACK + ",\"Six\"]]]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_maubinh_auto)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("One", "Two", "Three")), 3000));
		assertTrue(server.lastRequest("MAU", 4) != null);
		// Queued before the done tap that sends MAU 0. The resort button is expected only after
		// this reply.
		server.reply("MAU 0", "{\"ok\":[0,\"\",[[" + FRONT + ",\"One\"],[" + MIDDLE + ",\"Two\"],[" + BACK + ",\"Three\"]]]}");
		assertTrue(Host.waitFor(() -> isShown(table, R.string.maubinh_alert_done_binh), 3000));
		assertTrue(Host.clickText(table, table.getString(R.string.maubinh_alert_done_binh)));
		assertTrue(Host.waitFor(() -> isShown(table, R.string.gamecontrol_maubinh_resort), 3000));
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_maubinh_resort)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("Four", "Five", "Six")), 3000));
	}

	@Test
	public void aUserWhoRejoinsTheRoundHePlaysFindsHisCardsOnTheBoardAndTakesTheServersArrangement() throws Exception {
		// The status is 1 with 60 seconds left. The user's cards are DEAL and bob holds 13, so the
		// table opens in the arranging stage with no deal step.
		MauBinhActivity table = openTable("[1,60,[50000,false,1,0,\"\",0," + DEAL + ",0,\"{}\"],[[\"bob\",7000,true,1,1,\"\",0,13,\"{}\"]],4,1000]");
		assertTrue(isShown(table, R.string.gamecontrol_maubinh_auto));
		// The board shows the dealt cards in DEAL's order, as read from its CardViews.
		assertEquals(cards(new JSONArray("[" + DEAL + "]")), cards(board(table)));

		server.reply("MAU 4", "{\"ok\":[[0,\"\",[[" + FRONT + ",\"One\"],[" + BACK + ",\"Two\"],[" + MIDDLE + ",\"Three\"]]]]}");
		assertTrue(Host.clickText(table, table.getString(R.string.gamecontrol_maubinh_auto)));
		assertTrue(Host.waitFor(() -> Host.visibleTexts(table).containsAll(Arrays.asList("One", "Two", "Three")), 3000));
		// Built the way DEAL is built, but with BACK before MIDDLE, to match the order of the sets
		// in the MAU 4 reply.
		JSONArray arranged = new JSONArray(FRONT.replaceFirst("]$", ",") + BACK.substring(1).replaceFirst("]$", ",") + MIDDLE.substring(1));
		assertTrue("each card slides to its slot of the suggestion", Host.waitFor(() -> {
			for (int i = 0; i < 13; i++) {
				View card = card(table, arranged.getJSONArray(i).toString());
				// Each card must sit exactly one pixel right of and below its slot's top-left
				// corner. The condition is polled because the cards slide there over time.
				if (card.getLeft() != slot(table, i).getLeft() + 1 || card.getTop() != slot(table, i).getTop() + 1) {
					return false;
				}
			}
			return true;
		}, 3000));
	}

	private static boolean isShown(MauBinhActivity table, int label) {
		// Checks the visible texts of both the screen and the latest dialog, so a label on a
		// dialog also counts.
		return Host.visibleTexts(table).contains(table.getString(label));
	}

	/** The cards as they show, [value,suit]. */
	private static List<String> cards(JSONArray sets) throws Exception {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < sets.length(); i++) {
			for (int j = 0; j < sets.getJSONArray(i).length(); j++) {
				// Each [value,suit] pair is turned into a Tile, so that it compares in the same
				// form that cards(View) reads from the CardViews.
				shown.add(new Tile(sets.getJSONArray(i).getJSONArray(j)).toString());
			}
		}
		return shown;
	}

	private static View slot(MauBinhActivity table, int index) {
		// Slots are taken by child position in the board, which is the same ViewGroup that card()
		// searches for CardViews.
		return board(table).getChildAt(index);
	}

	/** The card of the board showing this card, ["value",suit]. */
	private static View card(MauBinhActivity table, String shown) {
		ViewGroup board = board(table);
		for (int i = 0; i < board.getChildCount(); i++) {
			View child = board.getChildAt(i);
			// Rebuilds the ["label",index] JSON form of the card, so a plain string equality
			// matches the caller's text.
			if (child instanceof CardView && ((CardView) child).getCard() != null
					&& ("[\"" + ((CardView) child).getCard().getLabel() + "\"," + ((CardView) child).getCard().getIndex() + "]").equals(shown)) {
				return child;
			}
		}
		// If no card matches, null is returned, and a drag of that card then fails in center().
		return null;
	}

	/** Presses the view, moves it onto the target and lets it go there, as a finger would; then lets it slide into place. */
	private static void drag(View view, View target) {
		float[] from = center(view);
		float[] to = center(target);
		long down = SystemClock.uptimeMillis();
		// Unlike Host.touch, the looper is not run between events. Down, three moves at a third,
		// two thirds and all of the way to the target, and up arrive as one gesture.
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
		for (int i = 1; i <= 3; i++) {
			ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
					from[0] + (to[0] - from[0]) * i / 3, from[1] + (to[1] - from[1]) * i / 3, 0));
		}
		ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
		// 600 ms of looper time lets the dropped card finish sliding before the next drag measures
		// positions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private static float[] center(View view) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// Centre in screen coordinates, the same space in which the injected events are placed.
		return new float[] { at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f };
	}

	private static ViewGroup board(MauBinhActivity table) {
		// The user's board is the panel_user_card view inside alice's seat.
		return (ViewGroup) table.seats.get("alice").findViewById(R.id.panel_user_card);
	}

	private static List<String> cards(View view) {
		List<String> shown = new ArrayList<String>();
		collect(view, shown);
		return shown;
	}

	/**
	 * Visibility is not checked, unlike Host's text search, so hidden cards are counted too.
	 */
	private static void collect(View view, List<String> shown) {
		if (view instanceof CardView && ((CardView) view).getCard() != null) {
			shown.add(((CardView) view).getCard().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}
}
