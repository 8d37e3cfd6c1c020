package com.ixnevan.games.songbaibj;

final class SeatUpdateTask implements Runnable {

    @Override
    public final void run() {
        if (activity.seats.containsKey(activity.app.getCurrentUser().userName)) {
            activity.seats.get(activity.app.getCurrentUser().userName).setActive(!activity.spectating);
            activity.seats.get(activity.app.getCurrentUser().userName).setCash(l);
        }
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
