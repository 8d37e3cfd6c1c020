/*
 * Applies a round's chip distribution on the table. It first sets the pending bet on the action
 * controls. Then, for each listed player who has a seat, it clears the cards, places that player's
 * chips, sets the cash and shows a chat message. Finally, every seated player whose name is not in
 * the list is switched to display state 1. Entries in players serve as keys into seats, bets and
 * winnings.
 */
package com.ixnevan.games.songbaibj;

import android.view.Display;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbaibj.bacayga.customviews.GameActionControlsBaCayGa;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

final class ChipDistributionTask implements Runnable {

    @Override
    public final void run() {
        // count is widened to long before the multiply, so the product is computed in long
        // arithmetic; for example, a count of 3 with a betUnit of 100 gives a pending bet of 300.
        activity.pendingBet = (long) count * activity.betUnit;
        ((GameActionControlsBaCayGa) activity.actionControls).setChipAmount(activity.pendingBet);
        for (int i = 0; i < players.size(); i++) {
            String s = (String) players.get(i);
            SeatGeneral seatgeneral = activity.seats.get(s);
            // Listed players without a seat are skipped; each seated listed player needs entries
            // in both bets and winnings, otherwise unboxing the missing Long throws
            // NullPointerException.
            if (seatgeneral != null) {
                ((BaCaySeat) seatgeneral).clearCards();
                activity.chipController.placeChip(((Long) bets.get(s)).longValue(), seatgeneral);
                seatgeneral.setCash(((Long) winnings.get(s)).longValue());
                GameChatController gamechatcontroller = activity.chatController;
                String s1 = activity.getResources().getString(R.string.gamemessage_bacayga_bo_ga);
                Display display = activity.getWindowManager().getDefaultDisplay();
                activity.app.getCurrentUser();
                // The same localized message is shown next to each processed seat.
                gamechatcontroller.showChatMessage(seatgeneral, s1, display);
            }
        }

        Enumeration enumeration = activity.seats.elements();
        do {
            if (!enumeration.hasMoreElements()) {
                return;
            }
            SeatGeneral seatgeneral1 = (SeatGeneral) enumeration.nextElement();
            // Here players is searched by the seated player's name, while the loop above used its
            // entries as seat keys.
            if (!players.contains(seatgeneral1.getPlayer().name)) {
                seatgeneral1.setDisplayState(1);
            }
        } while (true);
    }

    final BaCayGaActivity activity;
    final Hashtable bets;
    final int count;
    final ArrayList players;
    final Hashtable winnings;

    ChipDistributionTask(BaCayGaActivity bacaygaactivity, int i, ArrayList arraylist, Hashtable hashtable, Hashtable hashtable1) {
        activity = bacaygaactivity;
        count = i;
        players = arraylist;
        bets = hashtable;
        winnings = hashtable1;
    }
}
