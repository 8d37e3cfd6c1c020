/*
 * Lays out and styles a seat for the three-card table on top of SongBacSeat. initSeatLayout fixes
 * the seat size and a margin chosen by seat number, and applyAvatarStyle shrinks and repositions
 * the gift icon. setHighlighted enlarges the seat in place by editing the same layoutParams object
 * that initSeatLayout builds.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbac.SongBacSeat;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

public class Poker3CardsSeat extends SongBacSeat {

    public Poker3CardsSeat(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public Poker3CardsSeat(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public Poker3CardsSeat(Context paramContext) {
        super(paramContext);
    }

    @Override
    public final void setHighlighted(boolean paramBoolean) {
        if (paramBoolean) {
            backgroundLayout.setVisibility(View.INVISIBLE);
            giftView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);

            // Scales by 1.28 and moves the top margin by half the added height, keeping the
            // vertical centre. Height 100 becomes 128, and (100-128)>>1 = -14, so the top margin
            // drops by 14. The shift applies after the subtraction and rounds a negative value
            // toward negative infinity.
            DisplayUtil.scaleView(this, 1.28f);
            int newHeight = (int)(1.28f * layoutParams.height);
            int newTop = layoutParams.topMargin + (layoutParams.height - newHeight >> 1);
            layoutParams.setMargins(layoutParams.leftMargin, newTop, layoutParams.rightMargin, layoutParams.bottomMargin);
            // Horizontal centring is added on top of any alignment rules already on these params.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected final void applyAvatarStyle() {
        super.applyAvatarStyle();
        RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams)giftView.getLayoutParams();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the gift icon is 18 dp square on every
        // density.
        giftParams.width = giftParams.height = (int)TypedValue.applyDimension(1, 18.0F, getResources().getDisplayMetrics());
        // Seats numbered below 5 pin the icon to the right edge. They reuse its left margin as the
        // right margin and zero the left and bottom margins.
        if (seatNumber < 5) {
            giftParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            giftParams.setMargins(0, giftParams.topMargin, giftParams.leftMargin, 0);
        }
        giftView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected final void initSeatLayout() {
        layoutParams = new RelativeLayout.LayoutParams(
                DisplayUtil.getDimenPx(getContext(), R.dimen.player_song_bai_seat_hasgift_width),
                DisplayUtil.getDimenPx(getContext(), R.dimen.player_song_bai_seat_height)
        );

        // Seat 0 gets no parent alignment rules; every other seat is placed from the parent's
        // top-left by its margins.
        if (seatNumber != 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }

        layoutResId = R.layout.game_song_bac_seat;

        int marginLeft = 0, marginTop = 0;

        // Seats 1 and 5 share a top margin, as do seats 2 and 4, and seat 0 reuses seat 3's left
        // margin. Any seat number outside 0 to 5 keeps zero margins.
        switch (seatNumber) {
            case 0: {
                marginLeft = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_3_marginleft);
                marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_0_margintop);
                break;
            }
            case 1: {
                marginLeft = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_1_marginleft);
                marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_15_margintop);
                break;
            }
            case 2: {
                marginLeft = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_2_marginleft);
                marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_24_margintop);
                break;
            }
            case 3: {
                marginLeft = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_3_marginleft);
                marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_3_margintop);
                break;
            }
            case 4: {
                marginLeft = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_4_marginleft);
                marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_24_margintop);
                break;
            }
            case 5: {
                marginLeft = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_5_marginleft);
                marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_15_margintop);
                break;
            }
        }
        layoutParams.setMargins(marginLeft,marginTop,0,0);
    }

}
