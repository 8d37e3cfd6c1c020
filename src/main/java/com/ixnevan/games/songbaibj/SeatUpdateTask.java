/*
 * Updates the current user's seat, but only if that user is seated, and shows a notice when one is
 * given.
 */
package com.ixnevan.games.songbaibj;

final class SeatUpdateTask implements Runnable {

    @Override
    public final void run() {
        if (activity.seats.containsKey(activity.app.getCurrentUser().name)) {
            // The seat is active only while no game is running, and its cash is set to l.
            activity.seats.get(activity.app.getCurrentUser().name).setActive(!activity.gameRunning);
            activity.seats.get(activity.app.getCurrentUser().name).setCash(l);
        }
        // A null or empty s shows no notice.
        if (s != null && !s.equals("")) {
            activity.showNotice(s);
        }
    }

    final LiengMauTayActivity activity;
    final long l;
    final String s;

    SeatUpdateTask(LiengMauTayActivity liengmautayactivity, long l1, String s1) {
        activity = liengmautayactivity;
        l = l1;
        s = s1;
    }
}
