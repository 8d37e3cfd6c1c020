/*
 * Places a chat bubble for one of four table seats. For each seat number it picks a ChatMessage
 * variant and a set of RelativeLayout rules and margins, then applies them and caps the bubble
 * width.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;

public class GameChatControllerMauBinh extends GameChatController {

    public GameChatControllerMauBinh(Context context, AttributeSet attrset) {
        super(context, attrset);
	}
	
    /* Tạo customview 1 soạn hội thoại */
    @Override
    protected final ChatMessage createChatMessage(SeatGeneral seat, Display dis) {
    	ChatMessage chatMsg = null;
	    		
    	int topMargin, rightMargin, bottomMargin, leftMargin;
    	// All four margins start at zero, so each seat case only sets the sides it needs, and
    	// setMargins applies the full set afterwards.
    	topMargin = rightMargin = bottomMargin = leftMargin = 0;
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	int marginHighest = getResources().getDimensionPixelOffset(R.dimen.dimen260);
    	int marginHigh = getResources().getDimensionPixelOffset(R.dimen.dimen209);
    	int marginMedium = getResources().getDimensionPixelOffset(R.dimen.dimen102);
    	int marginLow = getResources().getDimensionPixelOffset(R.dimen.dimen28);
    	// Seat 0 adds no alignment rule, so it anchors at the parent's top-left. Its top margin is
    	// marginLow/5 with integer division, so a 28 px marginLow gives 5 px.
    	switch (seat.seatNumber) {
		case 0:
			// The int passed to ChatMessage selects the bubble variant. Seats 1 and 2 share one
			// variant and differ only in margins.
			chatMsg = new ChatMessage(8, getContext());
			topMargin = marginLow/5;
			leftMargin = marginHighest;
			break;
	
		case 1:
			chatMsg = new ChatMessage(1, getContext());
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			bottomMargin = marginHigh;
			leftMargin = marginLow;
			break;
	
		case 2:
			chatMsg = new ChatMessage(1, getContext());
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			bottomMargin = marginMedium;
			leftMargin = marginHighest;
			break;
			
		case 3:
			chatMsg = new ChatMessage(2, getContext());
			// Seat 3 aligns to both the right and bottom parent edges, so its right and bottom
			// margins are measured from those edges.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			rightMargin = marginLow;
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			bottomMargin = marginHigh;
			break;
		}
    	layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
    	
    	// The width cap uses the same dimension as marginMedium.
    	chatMsg.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dimen102));
    	chatMsg.setLayoutParams(layoutParams);
    	return chatMsg;
	}

}
