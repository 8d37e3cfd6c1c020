package com.ixnevan.games.football;

import android.widget.TextView;

// Holder chứa thông tin của 1 trận đấu được hiển thị trên ListView trận đấu

final class MatchItemHolder {
    TextView statusText;
    TextView titleText;
    /**
     * The adapter that created it. The holder is kept as the row's tag.
     */
    final MatchListAdapter adapter;

    MatchItemHolder(MatchListAdapter adapter) {
        this.adapter = adapter;
    }
}
