/*
 * Builds a chat bubble for a seat on a Lieng table and places it beside that seat. The long screen
 * side is found first. Seats 1 to 4 get left-aligned type 1 bubbles at the seat's background
 * location. Seats 0 and 5 to 8 get right-aligned type 2 bubbles whose right margin is measured
 * from the long side. Every bubble is top-aligned and capped at the dimen102 width.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.ui.R;

public class GameChatControllerLieng extends GameChatController {
    public GameChatControllerLieng(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final ChatMessage createChatMessage(SeatGeneral seat, Display display) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int[] location = seat.getBackgroundScreenLocation();

        int playerListItemWidth = getResources().getDimensionPixelOffset(R.dimen.player_progressview_width);
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int y;
        // y ends as the longer screen side whatever the rotation: a 720 by 1280 display gives 1280
        // either way, because a smaller pick is raised to the maximum.
        if (display.getRotation() == Surface.ROTATION_0) {
            y = dm.heightPixels;
        } else {
            y = dm.widthPixels;
        }
        int realSizeY = Math.max(dm.widthPixels, dm.heightPixels);;
        if (y < realSizeY) {
            y = Math.max(dm.widthPixels, dm.heightPixels);
        }

        ChatMessage chat = null;

        int top;
        int right;
        int left;
        // Top alignment makes each top margin a distance from the parent's top edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        switch (seat.seatNumber) {
            case 0:
                chat = new ChatMessage(2, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                left = 0;
                // The right margin mirrors the seat's x from the far edge, less the item width: y
                // 1280, x 900 and width 200 give 180. This seat alone clamps top at zero.
                right = y - location[0] - (playerListItemWidth);
                top = Math.max(0, location[1]);
                break;
            // Seat va Chat ở bên trái
            case 1:
                chat = new ChatMessage(1, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                left = location[0];
                top = location[1];
                right = 0;
                break;
            case 2:
                chat = new ChatMessage(1, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                left = location[0];
                top = location[1];
                right = 0;
                break;
            case 3:
                chat = new ChatMessage(1, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                left = location[0];
                top = location[1];
                right = 0;
                break;
            case 4:
                chat = new ChatMessage(1, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                // Seat 4 shifts by the dimen34 offset d, right by d and up by two thirds of d, so
                // d 34 gives x+34 and y-22 with integer division.
                top = getResources().getDimensionPixelOffset(R.dimen.dimen34);

                left = location[0] + top;
                top = location[1] - top * 2 / 3;

                // A ChuongSeat in this position drops that shift and uses the raw location.
                if (seat instanceof ChuongSeat) {
                    left = location[0];
                    top = location[1];
                    right = 0;
                    break;
                }
                right = 0;
                break;
           // Seat ở bên phải
            case 5:
                chat = new ChatMessage(2, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                left = 0;
                // Same right-margin rule as seat 0, but top is not clamped.
                right = y - (playerListItemWidth) - location[0];
                top = location[1];
                break;
            case 6:
                chat = new ChatMessage(2, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                left = 0;
                right = y - (playerListItemWidth) - location[0];
                top = location[1];
                break;

            case 7:
                chat = new ChatMessage(2, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                left = 0;
                right = y - (playerListItemWidth) - location[0];
                top = location[1];
                break;

            case 8:
                chat = new ChatMessage(2, getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                left = 0;
                right = y - (playerListItemWidth) - location[0];
                top = location[1];
                break;

            default:
                chat = null;
                left = 0;
                top = 0;
                right = 0;
                break;
        }
        // Each case zeroes the side it does not align to, so only the aligned edge and the top are
        // offset.
        params.setMargins(left, top, right, 0);

        chat.setLayoutParams(params);
        chat.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dimen102));

        return chat;
    }
}
