/*
 * Receives the chip amount and the selected option key when a bet dialog is confirmed.
 */
package com.ixnevan.games.football.customviews;

public abstract interface BetConfirmListener
{
	public abstract void onConfirm(long chip, String tyle);
}
