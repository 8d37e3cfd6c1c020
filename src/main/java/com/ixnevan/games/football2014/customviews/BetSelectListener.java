/*
 * Callback that receives the market and ratio chosen from a slot's bet button.
 */
package com.ixnevan.games.football2014.customviews;

import com.ixnevan.games.football2014.BetMarket;
import com.ixnevan.games.football2014.BetRatio;

public interface BetSelectListener {
    void onBetSelected(BetMarket market, BetRatio ratio);
}
