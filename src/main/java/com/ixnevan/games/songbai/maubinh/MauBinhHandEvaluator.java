/*
 * Scores Mau Binh hands held as a 64-bit mask. encodeCards sets one bit per card, with each suit
 * in its own 16-bit block. evaluateHand scores five cards and evaluateHandBasic scores three, each
 * by folding the four blocks together. Every result puts a category value above the rank bits, so
 * a higher category always yields a larger int; 0 means the number of distinct ranks fits no known
 * shape.
 */
package com.ixnevan.games.songbai.maubinh;

import com.ixnevan.object.Tile;

public final class MauBinhHandEvaluator
{
	// Ace-low straight: ace (bit 13) with ranks 2..5 (bits 1..4)
	static final int straightMask = Integer.parseInt(
			"0010000000011110", 2);

	/**
	 * The hand value (higher is better) of five cards. Each 16-bit block of
	 * evaluateRank holds the ranks of one suit.
	 */
	public static synchronized int evaluateHand(long evaluateRank)
	{
		int cards = 0;

		int s0 = (int) ((evaluateRank >> 0) & 0xFFFF);
		int s1 = (int) ((evaluateRank >> 16) & 0xFFFF);
		int s2 = (int) ((evaluateRank >> 32) & 0xFFFF);
		int s3 = (int) ((evaluateRank >> 48) & 0xFFFF);
		cards = s0 | s1 | s2 | s3;
		// The count of distinct ranks picks the shape: 5 means straight, flush or high card, 4 one
		// pair, 3 two pair or trips, and 2 quads or full house.
		switch (Integer.bitCount(cards))
		{
		default:
			return 0;

		case 5:
			// straight and/or flush:
			int straight;
			if (cards == straightMask)
			{
				// handle wheel:
				straight = 1;
			}
			else
			{
				// handle normal:
				straight = cards >> 1 & cards >> 2 & cards >> 3 & cards >> 4
						& cards;
			}
			boolean flush = Integer.bitCount(s0) == 5
					|| Integer.bitCount(s1) == 5 || Integer.bitCount(s2) == 5
					|| Integer.bitCount(s3) == 5;
			// straight holds one bit, at the lowest rank of the run. For example, 5 to 9 fill bits
			// 4..8 and give 16, while the wheel's 1 sits below the 2-to-6 straight's 2.
			if (straight != 0)
			{
				if (flush)
				{
					return 0x40000000 | straight;
				}
				else
				{
					return 0x20000000 | straight;
				}
			}
			if (flush)
			{
				return 0x28000000 | cards;
			}
			return cards;

		case 4:
			// one pair:
			int kickers = s0 ^ s1 ^ s2 ^ s3;
			// XOR over the suits cancels the pair's two bits and keeps the three kickers. The
			// kickers shift down one, since ranks from cardBit never use bit 0, and the pair moves
			// up 13, ending at most at bit 26, below the category bit 27.
			return kickers >> 1 | ((cards ^ kickers) << 13 | 0x8000000);

		case 3:
			int singles = s0 ^ s1 ^ s2 ^ s3;
			int pairs = cards ^ singles;
			// With rank counts 2,2,1 the XOR keeps only the single, so pairs is non-zero. With
			// 3,1,1 every count is odd, so singles equals cards and pairs is 0.
			if (pairs != 0)
			{
				// two pairs:
				return pairs << 13 | 0x10000000 | (cards ^ pairs) >> 1;
			}
			// three of a kind:
			int trips = (s0 | 0xFFFF) & s1 & s2 & s3;
			// OR with 0xFFFF takes one suit out of the AND, so each test finds a rank present in
			// the other three suits. Only the trip rank is returned, with no kickers.
			if (trips != 0)
				return trips | 0x18000000;
			trips = (s1 | 0xFFFF) & s0 & s2 & s3;
			if (trips != 0)
				return trips | 0x18000000;
			trips = (s2 | 0xFFFF) & s1 & s0 & s3;
			if (trips != 0)
				return trips | 0x18000000;
			// The last test is returned unchecked because a trip rank misses exactly one suit, and
			// the test that leaves out that suit finds it.
			return (s3 | 0xFFFF) & s1 & s2 & s0 | 0x18000000;

		case 2:
			// four of a kind:
			int quads = s0 & s1 & s2 & s3;
			// Quads keep only the four-of-a-kind rank. Otherwise the XOR cancels the pair and
			// keeps the three-of-a-kind rank as the full-house score.
			if (quads != 0)
				return quads | 0x38000000;
			// full house:
			return s0 ^ s1 ^ s2 ^ s3 | 0x30000000;
		}
	}

	private static synchronized long cardBit(int rank, int suit)
	{
		// Shift binds looser than + and -, so the bit is (rank - 1) + 16 * suit, with an ace (1)
		// moved up to 14. The ace of suit 2 is bit 13 + 32 = 45; a two of suit 0 is bit 1.
		return 1L << (rank == 1 ? 14 : rank) - 1 + suit * 16;
	}

	public static synchronized long encodeCards(Tile[] cards)
	{
		long ret = 0;
		for (int i = 0; i < cards.length; i++)
		{
			// Bits are ORed in, so a repeated card sets its bit only once. An empty array gives 0,
			// which both evaluators score 0.
			ret |= cardBit(cards[i].getLabelValue(), cards[i].getIndex());
		}
		return ret;
	}
	
	/**
	 * The hand value (higher is better) of three cards.
	 */
	public static synchronized int evaluateHandBasic(long evaluateRank)
	{
		int cards = 0;

		int s0 = (int) ((evaluateRank >> 0) & 0xFFFF);
		int s1 = (int) ((evaluateRank >> 16) & 0xFFFF);
		int s2 = (int) ((evaluateRank >> 32) & 0xFFFF);
		int s3 = (int) ((evaluateRank >> 48) & 0xFFFF);
		cards = s0 | s1 | s2 | s3;
		// For three cards, 1 distinct rank is trips, 2 a pair with a kicker, and 3 either high
		// card or flush; no straight test is made.
		switch (Integer.bitCount(cards))
		{
		default:
			return 0;

		case 1:
			return 0x18000000 | cards;

		case 2:
			int pairs = s0 ^ s1 ^ s2 ^ s3;
			// Here the XOR keeps the unpaired rank, so pairs holds the kicker and the pair comes
			// from cards ^ pairs, in the same layout as the five-card pair score.
			return pairs >> 1 | ((cards ^ pairs) << 13 | 0x8000000);

		case 3:
			// A flush needs all three cards in one suit's block.
			boolean trip = Integer.bitCount(s0) == 3
					|| Integer.bitCount(s1) == 3 || Integer.bitCount(s2) == 3
					|| Integer.bitCount(s3) == 3;

			if (trip)
			{
				return 0x28000000 | cards;
			}
			return cards;

		}
	}
}
