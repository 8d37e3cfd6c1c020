/*
 * Click handler bound to one BaiVietSeat; a click on the view it is attached to opens the
 * activity's shop for that stored seat, not for the clicked view.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.customviews.BaiVietSeat;

final class BaiVietSeatClickListener implements View.OnClickListener {
    final BaiVietActivity activity;
    final BaiVietSeat seat;

    BaiVietSeatClickListener(BaiVietActivity baiVietActivity, BaiVietSeat baivietseat) {
        activity = baiVietActivity;
        seat = baivietseat;
    }

    @Override
    public final void onClick(View view) {
        activity.openShop(seat);
    }
}
