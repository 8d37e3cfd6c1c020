package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;

/**
 * This class manage the position, the appearance of chat messages
 * 
 */
public class GameChatControllerTienlen extends GameChatController {
	public GameChatControllerTienlen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final ChatMessage createChatMessage(SeatGeneral seat, Display show) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// margin ben trai
		int leftMargin = 0;
		// margin ben phai
		int rightMargin = 0;
		// margin ben tren
		int topMargin = 0;
		// margin ben duoi
		int bottomMargin = 0;
		// margin ben trai lon cua message
		int farMsgMargin = getResources().getDimensionPixelOffset(R.dimen.dimen277);
		// margin ben duoi cua message
		int bottomMsgMargin = getResources().getDimensionPixelOffset(R.dimen.dimen92);
		// margin ben tren cua message
		int topMsgMargin = getResources().getDimensionPixelOffset(R.dimen.dimen44);
		// margin ben trai hoac margin ben phai cua message
		int sideMsgMargin = getResources().getDimensionPixelOffset(R.dimen.dimen5);
		ChatMessage message = null;
		// Seat 0 is anchored top-left with the far margin, seats 1 and 2 bottom-left, and seat 3
		// bottom-right. Only seat numbers 0 to 3 give a message; any other value leaves it null
		// before it is used below.
		switch (seat.seatNumber) {
		case 0:
			message = new ChatMessage(8, getContext());
			leftMargin = farMsgMargin;
			topMargin = topMsgMargin;
			break;
		case 1:
			message = new ChatMessage(4, getContext());
			// -1 is RelativeLayout.TRUE for this rule.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			leftMargin = sideMsgMargin;
			bottomMargin = bottomMsgMargin;
			break;
		case 2:
			message = new ChatMessage(1, getContext());
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			leftMargin = farMsgMargin;
			bottomMargin = bottomMsgMargin;
			break;
		case 3:
			message = new ChatMessage(5, getContext());
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			rightMargin = sideMsgMargin;
			bottomMargin = bottomMsgMargin;
			break;
		default:
			break;
		}
		// Only the margins set by the matching case are non-zero.
		layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
		message.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dimen102));
		message.setLayoutParams(layoutParams);
		return message;
	}
}
