/*
 * Builds the chat bubble for a seat at the Xam table. The seat number picks the bubble style, the
 * parent edge it is anchored to and its margins. Every bubble gets the same maximum width.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;

public class GameChatControllerXam extends GameChatController {

	public GameChatControllerXam(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Seat numbers must be 0 to 4, since only those cases create the ChatMessage that the steps
	 * after the switch use.
	 */
	@Override
	protected final ChatMessage createChatMessage(SeatGeneral seat, Display display) {
		ChatMessage message = null;
		int marginTop = 0, marginRight = 0, marginBottom = 0, marginLeft = 0;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Default left margin; only seat 2 keeps it, because seats 0 and 1 replace it and seats 3,
		// 4 and the default case set it to 0.
		marginLeft = getResources().getDimensionPixelOffset(R.dimen.dimen277);
		// Seat 0 gets no alignment rule. Seats 1 and 3 are top-aligned with the same top margin.
		// Seat 2 is bottom-aligned, and seat 4 is right-aligned like seat 3.
		switch (seat.seatNumber) {
		case 0:
			message = new ChatMessage(8, getContext());
			marginLeft = getResources().getDimensionPixelOffset(R.dimen.dimen143);
			break;

		case 1:
			message = new ChatMessage(1, getContext());
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			marginLeft = getResources().getDimensionPixelOffset(R.dimen.dimen20);
			marginTop = getResources().getDimensionPixelOffset(R.dimen.dimen67);
			break;

		case 2:
			message = new ChatMessage(1, getContext());
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			marginBottom = getResources().getDimensionPixelOffset(
					R.dimen.dimen116);
			break;

		case 3:
			message = new ChatMessage(2, getContext());
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			marginRight = getResources()
					.getDimensionPixelOffset(R.dimen.dimen20);
			marginTop = getResources().getDimensionPixelOffset(R.dimen.dimen67);
			marginLeft = 0;
			break;

		case 4:
			message = new ChatMessage(11, getContext());
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			marginRight = getResources().getDimensionPixelOffset(R.dimen.dimen143);
			marginLeft = 0;
			break;

		default:
			marginLeft = 0;
			break;
		}

		params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		message.setMaxWidth(getResources().getDimensionPixelOffset(
				R.dimen.dimen102));

		message.setLayoutParams(params);
		return message;
	}

}
