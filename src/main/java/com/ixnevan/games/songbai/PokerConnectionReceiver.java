/*
 * Broadcast receiver that tells the poker activity to refresh for a language change on every
 * intent; it reads neither the intent's action nor its extras.
 */
package com.ixnevan.games.songbai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PokerConnectionReceiver extends BroadcastReceiver {

    PokerConnectionReceiver(PokerActivity pokeractivity)
    {
        super();
        activity = pokeractivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        activity.onLanguageChanged();
    }

    final PokerActivity activity;
}
