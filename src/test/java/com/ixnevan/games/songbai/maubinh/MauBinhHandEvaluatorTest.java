/*
 * Checks only the relative order of integer scores from the Mậu binh evaluator. Cards are written
 * as "rank/suit" strings, built into a JSON array, parsed into tiles, encoded, and then scored by
 * evaluateHand for five cards or by evaluateHandBasic for three. Every assertion compares with >,
 * so no particular score value is ever fixed. The cases cover the nine five-card categories, the
 * ace at both ends of a straight, tie-breaks by pair and kicker, and the three-card order of
 * trips, pair and high card.
 */
package com.ixnevan.games.songbai.maubinh;

import static org.junit.Assert.assertTrue;

import com.ixnevan.object.Tile;

import org.json.JSONArray;
import org.junit.Test;

/** The Mậu binh hand ranking that the arranging screen judges the player's chi by. */
public class MauBinhHandEvaluatorTest {
	/** Cards as "rank/suit", rank 1 for the ace, as the server sends them. */
	private static int five(String... cards) throws Exception {
		// Gives the five-card score; every assertion below reads a larger value as a stronger
		// hand.
		return MauBinhHandEvaluator.evaluateHand(MauBinhHandEvaluator.encodeCards(tiles(cards)));
	}

	/**
	 * Uses the same encoding but scores with evaluateHandBasic, which here ranks the three-card
	 * front hand.
	 */
	private static int three(String... cards) throws Exception {
		return MauBinhHandEvaluator.evaluateHandBasic(MauBinhHandEvaluator.encodeCards(tiles(cards)));
	}

	/**
	 * The rank stays a string while the suit becomes an int, so "10/2" becomes ["10",2]. A card
	 * without a slash throws ArrayIndexOutOfBoundsException, and a non-numeric suit throws
	 * NumberFormatException.
	 */
	private static Tile[] tiles(String... cards) throws Exception {
		JSONArray array = new JSONArray();
		for (String card : cards) {
			String[] part = card.split("/");
			array.put(new JSONArray().put(part[0]).put(Integer.parseInt(part[1])));
		}
		return Tile.parseAll(array);
	}

	@Test
	public void fiveCardHandsRankInPokerOrder() throws Exception {
		int straightFlush = five("9/2", "10/2", "11/2", "12/2", "13/2");
		int quads = five("7/0", "7/1", "7/2", "7/3", "2/0");
		int fullHouse = five("7/0", "7/1", "7/2", "3/3", "3/0");
		int flush = five("2/1", "5/1", "9/1", "11/1", "13/1");
		int straight = five("4/0", "5/1", "6/2", "7/3", "8/0");
		int trips = five("9/0", "9/1", "9/2", "4/3", "2/0");
		int twoPairs = five("9/0", "9/1", "4/2", "4/3", "2/0");
		int pair = five("9/0", "9/1", "5/2", "4/3", "2/0");
		int highCard = five("1/0", "9/1", "5/2", "4/3", "2/0");
		// The array runs strongest first. The loop requires each score to be strictly above the
		// next one, and by transitivity that orders all nine categories.
		int[] order = { straightFlush, quads, fullHouse, flush, straight, trips, twoPairs, pair, highCard };
		for (int i = 1; i < order.length; i++) {
			assertTrue("rank " + i + " beats rank " + (i - 1), order[i - 1] > order[i]);
		}
	}

	@Test
	public void aceCountsHighAndLowInStraights() throws Exception {
		// A-2-3-4-5 must score as a straight, so the ace counts low here. It ranks below 2-to-6
		// but above A-K-Q-J-9, which is only a high card. With 10-J-Q-K the ace counts high and
		// tops both.
		int wheel = five("1/0", "2/1", "3/2", "4/3", "5/0");
		int sixHigh = five("2/1", "3/2", "4/3", "5/0", "6/1");
		int aceHigh = five("10/0", "11/1", "12/2", "13/3", "1/0");
		assertTrue(sixHigh > wheel);
		assertTrue(aceHigh > sixHigh);
		assertTrue(wheel > five("1/0", "13/1", "12/2", "11/3", "9/0"));
	}

	@Test
	public void higherPairAndKickerWin() throws Exception {
		// A pair of aces beats a pair of kings with better side cards, so the pair is compared
		// before the kickers. With equal nines, the first kicker decides, 6 over 5.
		assertTrue(five("1/0", "1/1", "5/2", "4/3", "2/0") > five("13/0", "13/1", "12/2", "11/3", "9/0"));
		assertTrue(five("9/0", "9/1", "6/2", "4/3", "2/0") > five("9/2", "9/3", "5/2", "4/0", "3/1"));
	}

	@Test
	public void threeCardFrontHandRanksTripsOverPairOverHighCard() throws Exception {
		int trips = three("2/0", "2/1", "2/2");
		int pair = three("1/0", "1/1", "13/2");
		int highCard = three("1/0", "13/1", "11/2");
		assertTrue(trips > pair);
		assertTrue(pair > highCard);
		// In three cards, equal pairs of fives are split by the single kicker, 9 over 8.
		assertTrue(three("5/0", "5/1", "9/2") > three("5/2", "5/3", "8/0"));
	}
}
