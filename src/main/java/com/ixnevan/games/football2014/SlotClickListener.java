/*
 * Bet button click listener that reads the holder's market and ratio at click time. The
 * BetSelectListener therefore gets whatever setSelection last stored, or nulls if it was never
 * called.
 */
package com.ixnevan.games.football2014;

import android.view.View;

import com.ixnevan.games.football2014.customviews.BetSelectListener;

final class SlotClickListener implements View.OnClickListener {
    final BetSelectListener listener;
    final SlotViewHolder holder;

    SlotClickListener(final SlotViewHolder holder, final BetSelectListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onBetSelected(holder.selectedBetMarket, holder.selectedRatio);
    }
}
