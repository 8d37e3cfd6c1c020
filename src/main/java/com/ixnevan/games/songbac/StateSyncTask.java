/*
 * Rebuilds the whole table from a sync packet. It resets the table, reads the running flag, the
 * phase, the two time-left values and the seat list, then seats every listed player. It records
 * the seat-0 seat and player as mainSeat and playerName. If the current user holds seat 0, it
 * makes them banker. It enables the dealer button only for one fixed name and starts the alert and
 * timers when the game is running. It shows any tip and calls onTableRestored last.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.net2.JsonArrayPacket;

import org.json.JSONArray;

/**
 * Sync toàn bộ trạng thái bàn chơi.
 */
final class StateSyncTask implements Runnable {

    final Poker3CardsActivity activity;
    final JsonArrayPacket response;

    StateSyncTask(Poker3CardsActivity activity, JsonArrayPacket response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            activity.resetTable();
            // Packet layout: 0 running flag (1 means running), 1 phase, 2 bet time left, 3 card
            // time left, 4 seat list, 5 tip.
            activity.gameRunning = response.getInt(0) == 1;
            activity.phase = response.getString(1);
            int betTimeLeft = response.getInt(2);
            int cardTimeLeft = response.getInt(3);

            JSONArray seatList = response.getJsonArray(4);
            for (int i = 0; i < seatList.length(); i++) {
                JSONArray seatInfo = seatList.getJSONArray(i);
                // Seat entries differ from those in the seat-update packets: 0 name, 1 money, 2
                // seat number, 3 display name, 4 avatar. Empty entries and seat number -1 are
                // skipped.
                if (seatInfo.length() == 0 || seatInfo.getInt(2) == -1) continue;
                SongBacSeat seat = (SongBacSeat) activity.addPlayer(
                        seatInfo.getString(0),
                        seatInfo.getLong(1),
                        seatInfo.getInt(2),
                        seatInfo.getString(3),
                        seatInfo.getString(4),
                        true
                );
                // Only a seat-0 entry replaces mainSeat and playerName, so other seats leave them
                // unchanged.
                activity.mainSeat = seat.getSeatNumber() == 0 ? seat : activity.mainSeat;
                activity.playerName = seat.getSeatNumber() == 0 ? seat.getPlayer().name : activity.playerName;
            }

            if (activity.playerName.equals(activity.app.getCurrentUser().name)) {
                activity.setUserAsBanker((SongBacSeat) activity.seats.get(activity.app.getCurrentUser().name));
            }

            activity.actionControls.setDealerButtonEnabled(activity.playerName.equals("cai_maubinh3"));

            // The alert depends on the phase: BET_PHASE shows the bet alert and any other phase
            // shows the open-card alert, both after one second.
            if (activity.gameRunning) {
                if (activity.phase.equals("BET_PHASE")) {
                    activity.handler.postDelayed(new PlayerBetAlert(this), 1000L);
                } else {
                    activity.handler.postDelayed(new PlayerOpenCardAlert(this), 1000L);
                }
                activity.startTimers(betTimeLeft, cardTimeLeft);
            }

            String tipMessage = response.getString(5);
            if (tipMessage != null && tipMessage.length() > 0) {
                activity.showTip(tipMessage);
            }
            // This is reached only when every earlier step succeeded. Any exception prints and
            // skips the rest, including this call.
            activity.onTableRestored();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
