/*
 * Places tappable seat buttons over a game table and tracks them by seat index so they can be
 * removed later. addSeatHolder creates a button, picks its icon from the status code, then
 * positions it inside seatContainer with RelativeLayout rules and margins chosen by the current
 * game type and seat index. Several game types share one of three helper layouts, while XITO,
 * CHUONG and XAM compute positions inline. setGameType must be called before seats are added,
 * because the type is read only when each seat is placed; seats already shown keep their old
 * positions.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;
import java.util.Hashtable;

public class GameSeatHolderView extends RelativeLayout {
	/**
	 * Defaults to TIENLEN_NAM, which uses the four-seat edge layout of applyPhomLayout. The value
	 * must exactly match one of the strings compared in addSeatHolder; any other value leaves the
	 * seat with no rules or margins, at the container's top-left corner.
	 */
	protected String gameType = "TIENLEN_NAM";
	/**
	 * The inner RelativeLayout from game_seatholder_wrapper that every seat view is added to and
	 * removed from.
	 */
	protected RelativeLayout seatContainer;

	/**
	 * seat holder buttons keyed by seat index
	 */
	protected Hashtable<Integer, ImageView> seatHolders = new Hashtable<Integer, ImageView>();

	public GameSeatHolderView(Context context) {
		super(context);
		initView();
	}
	
	public GameSeatHolderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	public GameSeatHolderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Four-seat layout anchored to edges: 0 top centre, 1 left, 2 bottom centre, 3 right. The
	 * margin on the anchored edge is player_progressview_thickness, and seats 1 and 3 are also
	 * pushed down by phom_player_1_3_margin_top. Any other index gets no rules and zero margins.
	 */
	private RelativeLayout.LayoutParams applyPhomLayout(int index,
			RelativeLayout.LayoutParams layoutParams) {
		// Only the margins on the sides the seat is anchored to are set; the rest stay 0, and
		// setMargins overwrites any margins the params already had.
		int leftMargin = 0;
		int topMargin = 0;
		int rightMargin = 0;
		int bottomMargin = 0;
		switch (index) {
		case 1:
			// left
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			leftMargin = getResources().getDimensionPixelOffset(
					R.dimen.player_progressview_thickness);
			topMargin = getResources().getDimensionPixelOffset(
					R.dimen.phom_player_1_3_margin_top);
			layoutParams.setMargins(leftMargin, topMargin, rightMargin,
					bottomMargin);
			break;
		case 2:
			// bottom
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
			bottomMargin = getResources().getDimensionPixelOffset(
					R.dimen.player_progressview_thickness);
			layoutParams.setMargins(leftMargin, topMargin, rightMargin,
					bottomMargin);
			break;
		case 3:
			// right
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			rightMargin = getResources().getDimensionPixelOffset(
					R.dimen.player_progressview_thickness);
			topMargin = getResources().getDimensionPixelOffset(
					R.dimen.phom_player_1_3_margin_top);
			layoutParams.setMargins(leftMargin, topMargin, rightMargin,
					bottomMargin);
			break;
		case 0:
			// top
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			topMargin = getResources().getDimensionPixelOffset(
					R.dimen.player_progressview_thickness);
			layoutParams.setMargins(leftMargin, topMargin, rightMargin,
					bottomMargin);
			break;
		default:
			layoutParams.setMargins(leftMargin, topMargin, rightMargin,
					bottomMargin);
			break;
		}

		return layoutParams;
	}

	/**
	 * Nine-seat layout measured from the parent's top-left corner, where each case sets a left and
	 * top offset from dimension resources. It is identical to applyLiengLayout except seat 4,
	 * whose top offset is dimen192 here and dimen231 there.
	 */
	private RelativeLayout.LayoutParams applyPokerLayout(int index,
			RelativeLayout.LayoutParams layoutParams) {
		
		
		// -1 is RelativeLayout.TRUE, the value addRule needs for verbs that take no anchor view.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		int marginLeft = 0;
		int marginTop = 0;
		Resources r = getContext().getResources();
		// An index outside 0 to 8 skips every case, so the seat sits at the container's top-left
		// with zero margins.
		switch (index) {
			case 0: // center
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen136);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
				break;
			case 1: // topLeft
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
				break;
			case 2: // bottomLeft
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen155);
				break;
			case 3: // bottom1
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen92);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen192);
				break;
			case 4: // bottom2
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen209);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen192);
				break;
			case 5: // bottom3
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen326);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen192);
				break;
			case 6: // bottomRight
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen155);
				break;
			case 7: // topRight
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
				break;
			case 8: // top
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen282);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
				break;
		}
	
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);
		return layoutParams;
	}
	
	/**
	 * Runs from every constructor, so seatContainer is set before any seat method can use it.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.game_seatholder_wrapper, this);
		seatContainer = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		return;
	}

	/**
	 * Same nine positions as applyPokerLayout, used for LIENG, LIENGMAU and BAICAO; seat 4 sits at
	 * top dimen231 instead of dimen192.
	 */
	private RelativeLayout.LayoutParams applyLiengLayout(int index,
			RelativeLayout.LayoutParams layoutParams) {
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		int marginLeft = 0;
		int marginTop = 0;
		Resources r = getContext().getResources();
		switch (index) {
			case 0: // center
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen136);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
				break;
			case 1: // topLeft
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
				break;
			case 2: // bottomLeft
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen155);
				break;
			case 3: // bottom1
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen92);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen192);
				break;
			case 4: // bottom2
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen209);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen231);
				break;
			case 5: // bottom3
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen326);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen192);
				break;
			case 6: // bottomRight
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen155);
				break;
			case 7: // topRight
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
				break;
			case 8: // top
				marginLeft = r.getDimensionPixelOffset(R.dimen.dimen282);
				marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
				break;
		}
	
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);
		return layoutParams;
	}

	/**
	 * Removes every tracked view from the container before clearing the map; clearing first would
	 * drop the only references to them.
	 */
	public final void removeAllSeatHolders() {
		Enumeration<ImageView> iter = seatHolders.elements();
		ImageView view;
		while (iter.hasMoreElements()) {
			view = iter.nextElement();
			seatContainer.removeView(view);
		}
		seatHolders.clear();
	}
	
	/**
	 * 
	 * @param serverSeatIndex
	 */
	public final void removeSeatHolder(int serverSeatIndex) {
		// Hashtable has no index overloads, so the int is boxed and used as a key in both get and
		// remove.
		ImageView view = seatHolders.get(serverSeatIndex);
		seatContainer.removeView(view);
		seatHolders.remove(serverSeatIndex);
	}
	
	/**
	 * pos is the seat index, used both to pick the position and as the map key. Status 1 shows the
	 * invite icon and 0 the sit-here icon; any other value leaves the button with only its
	 * background. The click listener is set on the new button as given.
	 */
	public void addSeatHolder(int pos, int status, View.OnClickListener onClickListener) {
		Logger.log("showSeatHolderAt", "Choose seat");
		// Every call builds a fresh ImageButtonWithLabel, sized from the player_background width
		// and height dimensions.
		ImageButton view = new ImageButtonWithLabel(getContext());
		view.setBackgroundResource(R.drawable.seatholder_background);
		// Inside a RelativeLayout subclass, LayoutParams resolves to RelativeLayout.LayoutParams,
		// which is why addRule is available on it.
		LayoutParams params = new LayoutParams(
				getResources().getDimensionPixelOffset(R.dimen.player_background_width),
				getResources().getDimensionPixelOffset(R.dimen.player_background_height));
		switch (status) {
			case 1:
				view.setImageResource(R.drawable.game_invite2);
				view.setContentDescription(getContext().getString(R.string.friendlist_item_invite));
				break;
			case 0:
				view.setImageResource(R.drawable.game_avatar_sithere);
				view.setContentDescription(getContext().getString(R.string.general_sit));
				break;
		}
	
		// LIENG, LIENGMAU and BAICAO use the Lieng layout; POKER, BACAY and BACAYGA use the poker
		// layout; PHOM, TIENLEN_NAM, TIENLEN_BAC and MAUBINH use the four-seat edge layout.
		// Comparisons are exact and case-sensitive, and an unmatched type falls through all
		// branches.
		if (this.gameType.equals("LIENG")) {
			params = applyLiengLayout(pos, params);
		} else if (this.gameType.equals("LIENGMAU")) {
			params = applyLiengLayout(pos, params);
		} else if (this.gameType.equals("POKER")) {
			params = applyPokerLayout(pos, params);
		} else if (this.gameType.equals("XITO")) {
			// XITO has five seats, each at a fixed left and top offset from the container's
			// top-left; a pos outside 0 to 4 stays at zero margins. Example: pos 3 gives left
			// dimen413 and top dimen143.
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			int marginLeft = 0;
			int marginTop = 0;
			Resources r = getContext().getResources();
			switch (pos) {
				case 0:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
					break;
				case 1:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen143);
					break;
				case 2:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen209);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen192);
					break;
				case 3:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen143);
					break;
				case 4:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
					break;
			}
		
			params.setMargins(marginLeft, marginTop, 0, 0);
		} else if (this.gameType.equals("PHOM"))
		{
			params = applyPhomLayout(pos, params);
		} else if (this.gameType.equals("TIENLEN_NAM") || this.gameType.equals("TIENLEN_BAC")) {
			params = applyPhomLayout(pos, params);
		} else if (this.gameType.equals("BAICAO")) {
			params = applyLiengLayout(pos, params);
		} else if (this.gameType.equals("CHUONG")) {
			// CHUONG has nine fixed offsets like the Lieng layout but in its own order, and every
			// top margin, including the zero of an unmatched pos, is then pushed down by dimen12.
			// Example: pos 4 ends with left dimen136 and top dimen209 plus dimen12.
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			int marginLeft = 0;
			int marginTop = 0;
			Resources r = getContext().getResources();
			switch (pos) {
				case 0:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen209);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
					break;
				case 1:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen92);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
					break;
				case 2:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
					break;
				case 3:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen5);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen155);
					break;
				case 4:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen136);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen209);
					break;
				case 5:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen282);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen209);
					break;
				case 6:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen155);
					break;
				case 7:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen413);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen49);
					break;
				case 8:
					marginLeft = r.getDimensionPixelOffset(R.dimen.dimen326);
					marginTop = r.getDimensionPixelOffset(R.dimen.dimen5);
					break;
			}
	
			marginTop += getResources().getDimensionPixelOffset(R.dimen.dimen12);
			params.setMargins(marginLeft, marginTop, 0, 0);
		} else if (this.gameType.equals("BACAY")) {
			params = applyPokerLayout(pos, params);
		} else if (this.gameType.equals("BACAYGA")) {
			params = applyPokerLayout(pos, params);
		} else if (this.gameType.equals("XAM")) {
			// top
			if (pos != 2) {
				// Every XAM seat except 2 is anchored to the top edge; seat 2 gets
				// ALIGN_PARENT_BOTTOM instead. A pos outside 0 to 4 keeps only this top rule and
				// zero margins.
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			}
			int marginLeft = 0;
			int marginTop = 0;
			int marginRight = 0;
			int marginBottom = 0;
			// Seats 0 and 1 are measured from the left edge and 3 and 4 from the right with the
			// same values, so 0 mirrors 4 and 1 mirrors 3.
			switch (pos) {
				case 0: // topLeft
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
					marginLeft = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen124);
					marginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen10);
					break;
				case 1: // left
					params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
					marginLeft = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen10);
					marginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen70);
					break;
				case 2: // bottom
					params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
					// Seat 2 gets the same bottom-centre placement as seat 2 of applyPhomLayout.
					marginBottom = getResources().getDimensionPixelOffset(
							R.dimen.player_progressview_thickness);
					break;
				case 3: // right
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
					marginRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen10);
					marginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen70);
	
					break;
				case 4: // topRight
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
					marginRight = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen124);
					marginTop = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen10);
					break;
			}
			params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		} else if (this.gameType.equals("MAUBINH")) {
			params = applyPhomLayout(pos, params);
		}
	
		// The params are set before addView, so the container lays the button out with these rules
		// instead of generating default params.
		view.setLayoutParams(params);
		view.setOnClickListener(onClickListener);
	
		// put replaces any earlier entry for the same pos, and this map is what removeSeatHolder
		// and removeAllSeatHolders use to find views.
		seatHolders.put(pos, view);
		seatContainer.addView(view);
	}
	
	/**
	 * Only affects seats added afterwards; existing seat views are not moved.
	 */
	public void setGameType(String gameType) {
		this.gameType = gameType;
	}
}
