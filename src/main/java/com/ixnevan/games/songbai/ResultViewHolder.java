/*
 * Caches a result row's three text views so getView skips repeated lookups.
 */
package com.ixnevan.games.songbai;

import android.widget.TextView;

final class ResultViewHolder {
    TextView playerName;
    TextView money;
    TextView note;
}
