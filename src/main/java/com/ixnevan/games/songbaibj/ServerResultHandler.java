/*
 * Handles the server's reply to an action by reading the "ok" array. When the reply names the
 * current user's seat, it posts two UI steps in order: SetWinnerTask places a chip amount, then
 * ChipCollectPhaseTask gathers chips and applies the new totals. After each post the calling
 * thread pauses before it continues.
 */
package com.ixnevan.games.songbaibj;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net2.JsonObjectPacket;

import org.json.JSONArray;
import org.json.JSONException;

final class ServerResultHandler implements ResponseCallback {

    @Override
    public final void onError(String s, int i) {
    }

    @Override
    public final void onError(String s, int i, String s1) {
    }

    @Override
    public final void onResponse(JsonObjectPacket jsonobjectpacket)
            throws JSONException {
        // The elements are, in order: seat name, placed amount, a string that is read but not
        // kept, cash, and total bet. For example, ["p1", 500, "x", 9000, 1200] places 500 on p1's
        // seat, then sets the total bet to 1200 and the cash to 9000.
        JSONArray jsonarray = jsonobjectpacket.getJsonArray("ok");
        String s = jsonarray.getString(0);
        long l = jsonarray.getLong(1);
        jsonarray.getString(2);
        long l1 = jsonarray.getLong(3);
        long l2 = jsonarray.getLong(4);
        SeatGeneral seatgeneral = activity.seats.get(s);
        // A reply that names another player, or a player with no seat, does nothing.
        if (seatgeneral != null && s.equals(activity.app.getCurrentUser().name)) {
            activity.handler.post(new SetWinnerTask(this, l, s));
            // give the posted animation time to run before the next step
            try {
                Thread.sleep(100L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
            // After the fixed sleep, the thread also waits on activity.lock for up to another 100
            // ms; a notify on that lock ends the wait early.
            synchronized (activity.lock) {
                try {
                    activity.lock.wait(100L);
                } catch (InterruptedException interruptedexception1) {
                    interruptedexception1.printStackTrace();
                }
            }
            // l2 goes into the task's total-bet slot and l1 into its cash slot.
            activity.handler.post(new ChipCollectPhaseTask(this, s, l2, l1));
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException interruptedexception2) {
                interruptedexception2.printStackTrace();
            }
            // The same pattern of a sleep followed by a timed wait, now 1000 ms each, holds this
            // thread while the gather animation runs.
            synchronized (activity.lock) {
                try {
                    activity.lock.wait(1000L);
                } catch (InterruptedException interruptedexception3) {
                    interruptedexception3.printStackTrace();
                }
            }
        }
    }

    final BaCayGaActivity activity;

    ServerResultHandler(BaCayGaActivity bacaygaactivity) {
        activity = bacaygaactivity;
    }
}
