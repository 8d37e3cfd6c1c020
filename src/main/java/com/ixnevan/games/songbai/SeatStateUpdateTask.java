/*
 * Runnable that updates the current user's seat, if there is one, setting active to the opposite
 * of gameRunning and cash to the stored value, then shows the message unless it is null or empty.
 */
package com.ixnevan.games.songbai;

final class SeatStateUpdateTask implements Runnable {
    final BaiToActivity activity;
    final String message;
    final long value;

    SeatStateUpdateTask(BaiToActivity baiToActivity, long l, String s) {
        activity = baiToActivity;
        value = l;
        message = s;
    }

    @Override
    public final void run() {
        if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
            activity.seats.get(activity.app.getCurrentUser().name).setActive(!activity.gameRunning);
            activity.seats.get(activity.app.getCurrentUser().name).setCash(value);
        }
        if (message != null && !message.equals(""))
            activity.showNotice(message);
    }
}
