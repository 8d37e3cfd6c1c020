/*
 * Adapts the BetSelectListener callback of the custom bet views to MatchActivity.selectBet,
 * passing the market and ratio unchanged.
 */
package com.ixnevan.games.football2014;

import com.ixnevan.games.football2014.customviews.BetSelectListener;

final class MatchBetSlotListener implements BetSelectListener {
    final MatchActivity activity;

    MatchBetSlotListener(final MatchActivity activity) {
        this.activity = activity;
    }

    public final void onBetSelected(final BetMarket market, final BetRatio ratio) {
        this.activity.selectBet(market, ratio);
    }
}
