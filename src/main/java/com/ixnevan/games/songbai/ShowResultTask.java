/*
 * Plays sound id 13, sends the listed cards around together with currentPlayerId, and calls
 * onOtherSeatSelected. The AnimationEndCallback passed along later shows resultText and the select
 * board, and wakes the card-wait thread.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

final class ShowResultTask implements Runnable
{
    final ArrayList list;
    final String resultText;
    final XitoActivity activity;

    ShowResultTask( XitoActivity xitoactivity, ArrayList arraylist, String s )
    {
        activity = xitoactivity;
        list = arraylist;
        resultText = s;
    }

    @Override
    public final void run()
    {
		SoundPlayer.getInstance(activity.getApplicationContext()).play(13);
    	activity.sendCardsAround(list, activity.currentPlayerId, new AnimationEndCallback(this));
        activity.onOtherSeatSelected();
    }
}
