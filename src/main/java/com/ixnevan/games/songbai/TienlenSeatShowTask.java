package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.tienlen.customviews.TienlenSeat;
import com.ixnevan.ui.R;

final class TienlenSeatShowTask implements Runnable {

    TienlenSeatShowTask(TienlenActivity tienlenactivity, String s)
    {
        super();
        activity = tienlenactivity;
        playerId = s;
    }

    @Override
    public final void run()
    {
        TienlenSeat tienlenseat = (TienlenSeat)activity.seats.get(playerId);
        if(tienlenseat != null)
        {
            tienlenseat.setReadyMark(true);
            tienlenseat.setSeated(true);
        }
        if(playerId.equals(activity.app.getCurrentUser().name))
        {
            if(!activity.isPlaying)
                activity.actionControls.setMode(2);
            activity.lockIcon.setVisibility(0);
            activity.lockIcon.setImageResource(activity.lockState != 0 ? R.drawable.gameiconlock : R.drawable.gameiconunlock);
        }
        if(activity.seats.size() <= 1)
            activity.cardController.clearCenterCards();
    }

    final TienlenActivity activity;
    final String playerId;
}
