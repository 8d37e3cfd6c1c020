/*
 * Chat controller for the Xito table that places each seat's chat bubble next to that seat's
 * background box. createChatMessage reads the box's screen position and picks a bubble variant by
 * seat number. It then sets alignment and margins so the bubble starts just below the box for
 * seats 0, 1, 3 and 4, and at the box's top for seat 2. The bubble width is capped at a fixed
 * dimension.
 */
package com.ixnevan.games.songbai.xito.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;

public class GameChatControllerXito extends GameChatController {
    public GameChatControllerXito(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    protected final ChatMessage createChatMessage(SeatGeneral paramSeatGeneral,
            Display paramDisplay) {
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        int[] locations = paramSeatGeneral.getBackgroundScreenLocation();
        int x = getResources().getDimensionPixelOffset(R.dimen.player_progressview_width);
        int y = getResources().getDimensionPixelOffset(R.dimen.player_progressview_height);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        paramDisplay.getMetrics(localDisplayMetrics);
        int screenWidth = localDisplayMetrics.widthPixels;
        // Rotation 0 uses the display height as the reference length, and any other rotation uses
        // its width. Only seats 3 and 4 use it, to turn their x position into a right margin.
        int k = paramDisplay.getRotation();
        int screenHeight = 0;
        if (k == 0)
            screenHeight = localDisplayMetrics.heightPixels;
        else
            screenHeight = localDisplayMetrics.widthPixels;
        ChatMessage chatMessage = null;
        int top = 0;
        int right = 0;
        int left = 0;
        switch (paramSeatGeneral.seatNumber) {
            case 0:
                chatMessage = new ChatMessage(4, getContext());
                // Rule 9 is ALIGN_PARENT_LEFT and rule 10 is ALIGN_PARENT_TOP, so the left and top
                // margins are measured from the parent's top-left corner.
                localLayoutParams.addRule(9, -1);
                localLayoutParams.addRule(10, -1);
                left = locations[0];
                // Adding the box height y puts the bubble's top just below the seat box.
                top = locations[1] + y;
                break;
            case 1:
                chatMessage = new ChatMessage(4, getContext());
                localLayoutParams.addRule(9, -1);
                localLayoutParams.addRule(10, -1);
                left = locations[0];
                top = locations[1] + y;
                break;
            case 2:
                chatMessage = new ChatMessage(1, getContext());
                localLayoutParams.addRule(9, -1);
                localLayoutParams.addRule(10, -1);
                left = locations[0];
                // Seat 2 uses the box's own top, with no height offset.
                top = locations[1];
                break;
            case 3:
                chatMessage = new ChatMessage(5, getContext());
                // Rule 11 is ALIGN_PARENT_RIGHT, so the right margin sets the distance from the
                // right edge.
                localLayoutParams.addRule(11, -1);
                localLayoutParams.addRule(10, -1);
                left = 0;
                top = locations[1] + y;
                // This is the space from the box's right edge to the far edge. For example, a
                // reference of 800 with the box at x 600 and 100 wide gives 800 - 600 - 100 = 100.
                right = screenHeight - locations[0] - x;
                break;
            case 4:
                chatMessage = new ChatMessage(5, getContext());
                localLayoutParams.addRule(11, -1);
                localLayoutParams.addRule(10, -1);
                left = 0;
                top = locations[1] + y;
                right = screenHeight - locations[0] - x;
        }
        // A seat number outside 0-4 leaves chatMessage null, and the setMaxWidth call below then
        // throws NullPointerException.
        localLayoutParams.setMargins(left, top, right, 0);
        chatMessage.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dimen102));
        chatMessage.setLayoutParams(localLayoutParams);
        return chatMessage;
    }
}
