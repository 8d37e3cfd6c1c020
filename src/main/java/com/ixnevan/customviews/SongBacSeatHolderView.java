/*
 * Places sit and invite buttons for table seats, using the seatHolders map, seatContainer and
 * gameType inherited from GameSeatHolderView. Each addSeatHolder call builds one button, sizes it
 * and picks its icon from the active code. It then positions the button by game type and seat
 * index, and registers and adds it. setSeatsEnabled later toggles every registered button at once.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;

import java.util.Enumeration;

public class SongBacSeatHolderView extends GameSeatHolderView {

	public SongBacSeatHolderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SongBacSeatHolderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SongBacSeatHolderView(Context context) {
		super(context);
	}
	
	/**
	 * Used for LONGHO, BACCARAT and XOCDIA. Index 0 is centred at the top with only a top margin.
	 * Indices 1 to 8 hang from the top-left corner by per-index margins, and indices outside 0 to
	 * 8 end at the top-left with no margins.
	 */
	private RelativeLayout.LayoutParams applyPhomLayout(int position, RelativeLayout.LayoutParams lp) {
		if(position != 0) {
			// -1 is RelativeLayout.TRUE, which turns the rule on.
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		}
		
		int margin_left = 0;
		int margin_top = 0;
		// Extra 8 dp added to every non-centred left margin.
		int error = DisplayUtil.dpToPx(getContext(), 8);
		switch(position) {
		case 0:
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 1:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_1_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 2:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_2_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 3:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_34_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_36_margin_top);
			break;
		case 4:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_34_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_45_margin_top);
			break;
		case 5:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_56_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_45_margin_top);
			break;
		case 6:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_56_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_36_margin_top);
			break;
		case 7:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_7_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 8:
			margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_8_margin_left);
			margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		}
		lp.setMargins(margin_left, margin_top, 0, 0);

		return lp;
	}

	@Override
	public final void addSeatHolder(int position, int active, View.OnClickListener onClickListener) {
		ImageButton seat = new ImageButtonWithLabel(getContext());
		seat.setBackgroundResource(R.drawable.seatholder_background);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				DisplayUtil.getDimenPx(getContext(), R.dimen.player_song_bai_seat_width),
				DisplayUtil.getDimenPx(getContext(), R.dimen.player_song_bai_seat_height));
		// Code 0 shows the sit icon and 1 the invite icon; any other code leaves the button with
		// no image or description.
		switch(active) {
		case 0:
			seat.setImageResource(R.drawable.game_avatar_sithere);
			seat.setContentDescription(getContext().getString(R.string.general_sit));
			break;
		case 1:
			seat.setImageResource(R.drawable.game_invite2);
			seat.setContentDescription(getContext().getString(R.string.friendlist_item_invite));
			break;
		}
		// Only these four types are positioned; any other type keeps the bare size params, which
		// put the button at the container's top-left.
		if(gameType.equals("LONGHO") || gameType.equals("BACCARAT")) {
			lp = applyPhomLayout(position, lp);
		} else if(gameType.equals("XOCDIA")) {
			lp = applyPhomLayout(position, lp);
		} else if(gameType.equals("MAUBINH3")) {
			if(position != 0) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			}
			
			int margin_left = 0;
			int margin_top = 0;
			int error = DisplayUtil.dpToPx(getContext(), 8);
			switch(position) {
			case 0:
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
				margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_0_margintop);
				break;
			case 1:
				margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_1_marginleft);
				margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_15_margintop);
				break;
			case 2:
				margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_2_marginleft);
				margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_24_margintop);
				break;
			case 3:
				margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_3_marginleft);
				margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_3_margintop);
				break;
			case 4:
				margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_4_marginleft);
				margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_24_margintop);
				break;
			case 5:
				margin_left = error + DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_5_marginleft);
				margin_top = DisplayUtil.getDimenPx(getContext(), R.dimen.pk3_player_15_margintop);
				break;
			}
			lp.setMargins(margin_left, margin_top, 0, 0);

		}
		
		
		seat.setLayoutParams(lp);
		seat.setOnClickListener(onClickListener);
		// Registers the button by index for setSeatsEnabled, then adds it to the container.
		seatHolders.put(position, seat);
		seatContainer.addView(seat);
	}

	/**
	 * Applies to every button registered through addSeatHolder.
	 */
	public final void setSeatsEnabled(boolean enable) {
		Enumeration<ImageView> it = seatHolders.elements();
		while(it.hasMoreElements())
		{
			it.nextElement().setEnabled(enable);
		}
	}
	@Override
	public final void setGameType(String gameType) {
		// Requests a new layout once the base class has stored the type.
		super.setGameType(gameType);
		requestLayout();
	}
}
