/*
 * For the local player only, clears the card selection on the seat held by the holder's task and
 * removes that task's card from the row.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.phom.customviews.PlayerSeat;
import com.ixnevan.utils.GameException;

final class PlayerTurnTimeoutTask implements Runnable {

    PlayerTurnTimeoutTask(PlayerTurnHolder cdholder, String s)
    {
        super();
        holder = cdholder;
        playerId = s;
    }

    @Override
    public final void run() {
        if(playerId.equals(holder.task.activity.app.getCurrentUser().name))
            try
            {
                ((PlayerSeat)holder.task.seat).deselectAll();
                // The index argument -1 is passed unchanged; a GameException from the removal ends
                // the run without logging.
                holder.task.seat.removeCardFromRow(holder.task.card, -1);
                return;
            }
            catch(GameException gamee)
            {
                return;
            }
    }

    final String playerId;
    final PlayerTurnHolder holder;
}
