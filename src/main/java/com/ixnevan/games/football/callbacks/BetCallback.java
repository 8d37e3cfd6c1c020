/*
 * Callbacks the bet views call when the user taps a taixiu row or a tyso score slot.
 */
package com.ixnevan.games.football.callbacks;

import com.ixnevan.games.football.models.TaixiuInfo;
import com.ixnevan.games.football.models.TysoInfo;

public abstract interface BetCallback {

	public abstract void placeBetTaixiu(TaixiuInfo t);

	public abstract void placeBetTyso(TysoInfo bet);
}
