/*
 * Caches the two text views of a grid button so getView skips findViewById on recycled views.
 */
package com.ixnevan.games.lottery;

import android.widget.TextView;

final class LotteryGridViewHolder
{

    TextView titleText;
    TextView infoText;
    final LotteryGridAdapter adapter;

    LotteryGridViewHolder(LotteryGridAdapter lotterygridadapter)
    {
        adapter = lotterygridadapter;
    }
}
