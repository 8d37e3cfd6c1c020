/*
 * Shows a bet pushed by the server for any user at the baccarat table. The first request element
 * gives the user id, slot id, chip amount, slot total and user money. The slot total is updated,
 * and the chip amount is split and sent one chip at a time to the slot rect. Chips start from the
 * user's seat, or from showOutPlayerButton when that user has no seat, and in that case no cash is
 * changed. When the current user is the table's player and request element 2 equals 1, a
 * NestedFinishRunnable is posted.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;
import android.util.Pair;

import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.net2.JsonArrayPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;

final class PushBaccaratUserBet implements Runnable {

    final BaccaratActivity activity;
    final JsonArrayPacket request;

    PushBaccaratUserBet(BaccaratActivity activity, JsonArrayPacket request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            Logger.log("BaccaratActivity", "BRT1PushUserBet");
            JSONArray userBet = request.getJsonArray(0);
            String userId = userBet.getString(0);
            String prebetId = userBet.getString(1);
            long chipCount = userBet.getLong(2);
            long totalBet = userBet.getLong(3);
            long userMoney = userBet.getLong(4);

            // The check uses the current user, not userId, so it does not depend on whose bet was
            // pushed.
            if (activity.app.getCurrentUser().name.equals(activity.playerName) && request.getInt(2) == 1) {
                activity.handler.post(new NestedFinishRunnable(this));
            }

            activity.refreshSeats();
            SongBacSeat player = (SongBacSeat) activity.seats.get(userId);
            // A user with no seat still updates the slot total and sends chips, starting from
            // showOutPlayerButton.
            if (player == null) {
                ((GameActionControlsBaccarat) activity.actionControls).updateBetAmount(prebetId, -1, totalBet, -1);
                ArrayList<Pair<Long, Long>> playerBetList = activity.actionControls.splitBet(chipCount);
                for (int i = 0; i < playerBetList.size(); i++) {
                    Pair<Long, Long> numChips = playerBetList.get(i);
                    for (int numchip = 0; numchip < numChips.first; numchip++) {
                        ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(
                                activity.showOutPlayerButton, (Rect) activity.slotRects.get(prebetId),
                                userId, prebetId,
                                activity.actionControls.getLevelForBet(numChips.second),
                                null, activity.isActive);
                        // A sound failure goes to the outer catch, ending the method before later
                        // chips are sent.
                        SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                    }
                }
            } else {
                ((GameActionControlsBaccarat) activity.actionControls).updateBetAmount(prebetId, -1, totalBet, -1);
                ArrayList<Pair<Long, Long>> betList = activity.actionControls.splitBet(chipCount);
                for (int i = 0; i < betList.size(); i++) {
                    Pair<Long, Long> numChips = betList.get(i);
                    for (int numchip = 0; numchip < numChips.first; numchip++) {
                        Logger.log("BaccaratActivity", "Send chip");
                        ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(
                                player, (Rect) activity.slotRects.get(prebetId),
                                userId, prebetId,
                                activity.actionControls.getLevelForBet(numChips.second),
                                null, activity.isActive);
                        SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                    }
                }
                // Only seated users get their cash set, and only after all of their chips have
                // been sent.
                player.setCash(userMoney);
            }
        } catch (Exception e) {
            // Any error, such as a missing array element, is logged, and the rest is skipped.
            Logger.error("BaccaratActivity", e.getMessage(), e);
        }
    }
}
