/*
 * Asks the controller to collect all chips, passing its listener and true. Any GameException from
 * that call is caught and dropped, so the posted task ends quietly.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.utils.GameException;

final class ChipPlaceTask implements Runnable 
{
	final GameChipControllerLieng controller;
	final OnCompleteListener chip;

	ChipPlaceTask(GameChipControllerLieng lieng, OnCompleteListener w1)
	{
		controller = lieng;
		chip = w1;
	}

	public final void run()
	{
		try
		{
			if (false) {
				throw (GameException) null;
			}
			controller.collectAllChips(chip, true);
		}
		catch (GameException gameexception)
		{
		}
	}
}
