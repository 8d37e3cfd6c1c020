package com.ixnevan.games.songbac;

import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.poker3cards.customviews.GameActionControlsPoker3Cards;

final class ChipMoveCallback implements OnResultListener {
    final ChipMoveTask task;

    ChipMoveCallback(ChipMoveTask chipMoveTask) {
        task = chipMoveTask;
    }

    @Override
    public final void onResult() {
        for (int i = 0; i < task.records.length; i++) {
            ((GameActionControlsPoker3Cards) task.activity.actionControls).updateSlot(task.records[i].label, task.records[i].startTime, 0);
        }
    }
}
