/*
 * Holds one chip bet for the Lieng chip controller: a count, an amount, a name and its BetMoney
 * view, with the controller fixed at construction.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.customviews.BetMoney;

public final class ChipBetInfo
{
	final GameChipControllerLieng controller;
	int count;
	public BetMoney betMoney;
	long amount;
	String name;

	public ChipBetInfo(GameChipControllerLieng lieng)
	{
		controller = lieng;
	}

	public final long getAmount()
	{
		return amount;
	}

	public final BetMoney getBetMoney()
	{
		return betMoney;
	}
}
