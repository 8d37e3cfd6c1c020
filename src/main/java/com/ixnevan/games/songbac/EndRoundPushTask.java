/*
 * Handles the end-of-round result list. Each entry is appended to endCardList and may trigger a
 * result alert. isRoundEnd chooses the mode. With 0, only entries the user bet on animate, and
 * they also show the bet result for the slot named by the entry's first character. With 1, every
 * entry animates. Any positive value then highlights each slot in slotCurrentCards.
 */
package com.ixnevan.games.songbac;

import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;
import com.ixnevan.games.songbac.poker3cards.customviews.GameCardControllerPoker3Cards;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

final class EndRoundPushTask implements Runnable {

    final Poker3CardsActivity activity;
    final JSONArray payload;
    final ArrayList endCardList;
    final int isRoundEnd;
    final HashMap indexToName;
    final ArrayList slotCurrentCards;

    EndRoundPushTask(Poker3CardsActivity activity,
                     JSONArray payload,
                     ArrayList endCardList,
                     int isRoundEnd,
                     HashMap indexToName,
                     ArrayList slotCurrentCards) {
        this.activity = activity;
        this.payload = payload;
        this.endCardList = endCardList;
        this.isRoundEnd = isRoundEnd;
        this.indexToName = indexToName;
        this.slotCurrentCards = slotCurrentCards;
    }

    @Override
    public final void run() {
        for (int i = 0; i < payload.length(); i++) {
            try {
                String cardStr = payload.getString(i);
                // Entries are recorded before any alert, so the list stays complete even when a
                // later step for the same entry fails.
                endCardList.add(cardStr);

                if (isRoundEnd == 0) {
                    if (((GameActionControlsPoker3Cards) activity.actionControls).getBet(cardStr) > 0L) {
                        // The first character must be a digit. For example, an entry beginning
                        // with "2" gives slot 2, whose display name is looked up in indexToName
                        // using the boxed Integer key.
                        int slotIndex = Integer.parseInt(cardStr.substring(0, 1));
                        activity.resultAlert.startAlertAnimation(cardStr);
                        ((GameCardControllerPoker3Cards) activity.cardController)
                                .showBetResult((String) indexToName.get(slotIndex),
                                        ((GameActionControlsPoker3Cards) activity.actionControls).getBetLabel(cardStr));
                    }
                } else if (isRoundEnd == 1) {
                    // In this mode every result animates, whether or not the user bet on it.
                    activity.resultAlert.startAlertAnimation(cardStr);
                }
            } catch (JSONException e) {
                // A bad entry is logged and skipped, and the loop goes on with the next one.
                Logger.error("Poker3CardsActivity",
                        "Error@PKT5PushEndRound: " + e.getMessage(), e);
            }
        }

        // Highlighting happens only after all entries are processed, and only when isRoundEnd is
        // above 0.
        if (isRoundEnd > 0) {
            for (int i = 0; i < slotCurrentCards.size(); i++) {
                ((GameCardControllerPoker3Cards) activity.cardController)
                        .highlightSlot((Integer) slotCurrentCards.get(i));
            }
        }
    }
}
