/*
 * Applies a baccarat response for the current user. The ok array gives a slot id at 0, a chip
 * amount at 1, the bet permission at 3, money at 4 and bet records at 5. Money is stored and
 * shown, and each bet record updates its label's amounts. Seats are refreshed, and chips for the
 * amount at 1 fly from chip buttons to the slot rect keyed by position 0. Finally the seat cash
 * and the input buttons are updated with the new money and bet permission.
 */
package com.ixnevan.games.songbac;

import android.graphics.Rect;
import android.util.Pair;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.net2.JsonObjectPacket;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;

final class ProcessBaccaratResult implements Runnable {

    final BaccaratActivity activity;
    final JsonObjectPacket response;

    ProcessBaccaratResult(BaccaratActivity activity, JsonObjectPacket response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            JSONArray ok = response.getJsonArray("ok");
            String userId = ok.getString(0);
            long playerMoney = ok.getLong(1);
            long totalBet = ok.getLong(2);
            boolean allowBet = ok.getBoolean(3);
            long money = ok.getLong(4);
            // Money is stored on the current user first, so the display below and later reads see
            // the new value.
            activity.app.getCurrentUser().money = money;
            activity.userMoneyText.setText(MoneyFormatter.format(activity.app.getCurrentUser().money));
            JSONArray bets = ok.getJSONArray(5);
            for (int i = 0; i < bets.length(); i++)
            {
                // Each entry is an array that BetRecord reads into a label, a total and a user
                // bet; -1 is passed as the second argument.
                BetRecord br = new BetRecord(bets.getJSONArray(i));
                ((GameActionControlsBaccarat) activity.actionControls).updateBetAmount(br.label, -1, br.total, br.userBet);
            }
            activity.refreshSeats();
            SongBacSeat player = (SongBacSeat) activity.seats.get(activity.app.getCurrentUser().name);
            ArrayList<Pair<Long, Long>> betList = activity.actionControls.splitBet(playerMoney);
            for (int i = 0; i < betList.size(); i++) {
                Pair<Long, Long> numChips = betList.get(i);
                // One chip animation per unit of the pair's count; for example, a pair with first
                // = 3 sends three chips of that pair's value.
                for (int numchip = 0; numchip < numChips.first; numchip++) {
                    ((GameChipControllerSongBac) activity.chipController).sendChipsFromSeat(
                            activity.actionControls.getBetView(numChips.second),
                            (Rect) activity.slotRects.get(userId),
                            activity.app.getCurrentUser().name, userId,
                            activity.actionControls.getLevelForBet(numChips.second),
                            null, true);
                    // This call is not wrapped in its own try, so a sound failure goes to the
                    // outer catch and skips the remaining chips and updates.
                    SoundPlayer.getInstance(activity.getApplicationContext()).play(9);
                }
            }
            // A missing seat only skips the cash update; the input buttons are still refreshed.
            if (player != null) {
                player.setCash(money);
            }
            activity.actionControls.updateInputButtons(
                    allowBet, money,
                    activity.actionControls.getTotalPlayerCount(),
                    activity.actionControls.getTotalBankerBets());
        } catch (Exception e) {
            // Any failure, including a JSON read error, is logged, and the rest of the update is
            // skipped.
            Logger.error("BaccaratActivity", e.getMessage(), e);
        }
    }
}
