/*
 * Builds the chat bubble for a seat. The seat number picks a ChatMessage style number and where
 * the bubble is anchored: seat 0 by top and left margins, seats 1 and 2 at the parent bottom, seat
 * 3 at the bottom right. Every bubble gets the same maximum width.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.customviews.base.GameChatController;
import com.ixnevan.ui.R;

public class GameChatControllerPhom extends GameChatController {

	public GameChatControllerPhom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final ChatMessage createChatMessage(SeatGeneral seat, Display display) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ChatMessage cm = null;
		int margin_bottom = 0;
		int margin_top = 0;
		int margin_left = 0;
		int margin_right = 0;
		int p1Left = getResources().getDimensionPixelOffset(R.dimen.dimen277);
		int p1P2Right = getResources().getDimensionPixelOffset(R.dimen.dimen92);
		int pBottom = getResources().getDimensionPixelOffset(R.dimen.dimen44);
		int pTop = getResources().getDimensionPixelOffset(R.dimen.dimen5);
		// Only seat numbers 0 to 3 assign cm. For example, seat 3 aligns right and bottom with
		// bottom margin dimen92 and right margin dimen5.
		switch (seat.seatNumber) {
		case 0:
			cm = new ChatMessage(8, getContext());
			margin_left = p1Left;
			margin_top = pBottom;
			break;
		case 1:
			cm = new ChatMessage(4, getContext());
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			margin_bottom = p1P2Right;
			margin_left = pTop;
			break;
		case 2:
			cm = new ChatMessage(2, getContext());
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			margin_bottom = p1P2Right;
			margin_left = p1Left;
			break;
		case 3:
			cm = new ChatMessage(5, getContext());
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			margin_bottom = p1P2Right;
			margin_right = pTop;
			break;
		}
		// Margins that the chosen case did not set stay 0.
		lp.setMargins(margin_left, margin_top, margin_right, margin_bottom);
		cm.setMaxWidth(getResources().getDimensionPixelOffset(
				R.dimen.dimen102));
		cm.setLayoutParams(lp);
		return cm;
	}
}
