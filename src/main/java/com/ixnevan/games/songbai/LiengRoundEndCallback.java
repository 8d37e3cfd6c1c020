/*
 * Runs once cards have been dealt around. It shows the notice text gathered by LiengRoundStart and
 * posts LiengRoundEndUpdate to the activity's handler to finish the round setup.
 */
package com.ixnevan.games.songbai;

final class LiengRoundEndCallback implements ActionCallback2 {
    final LiengRoundStart roundStart;
    final String dealerName;

    LiengRoundEndCallback(LiengRoundStart roundStart, String dealerName) {
        this.roundStart = roundStart;
        this.dealerName = dealerName;
    }

    @Override
    public final void execute() {
        roundStart.activity.showNotice(dealerName);
        roundStart.activity.handler.post(new LiengRoundEndUpdate(this));
    }
}
