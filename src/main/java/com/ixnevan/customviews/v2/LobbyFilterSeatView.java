/*
 * Seat filter with three buttons, for all, five and nine seats, of which at most one appears
 * selected. The selection is stored as -1 for all or as the seat count. Every change goes through
 * selectSeat, which clears all three buttons before marking the chosen one.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;

public class LobbyFilterSeatView extends RelativeLayout {
	/**
	 * -1 means all seats, and it is the starting value.
	 */
	int selectedSeat = -1;
	Button allButton, seat5Button, seat9Button;
	/**
	 * Field initializers run before the constructor body, so this is non-null when initView
	 * attaches it.
	 */
	View.OnClickListener clickListener = new SeatClickListener(this);

	public LobbyFilterSeatView(Context context) {
		super(context);
		initView(context);
	}

	public LobbyFilterSeatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LobbyFilterSeatView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.view_lobby_filter_seat_item, this);
		allButton = (Button) findViewById(R.id.seat_all);
		allButton.setPadding(1, 1, 1, 1);
		seat5Button = (Button) findViewById(R.id.seat_5);
		seat5Button.setPadding(1, 1, 1, 1);
		seat9Button = (Button) findViewById(R.id.seat_9);
		seat9Button.setPadding(1, 1, 1, 1);
		allButton.setOnClickListener(clickListener);
		seat5Button.setOnClickListener(clickListener);
		seat9Button.setOnClickListener(clickListener);
		// Applies the default -1 so the "all" button starts highlighted.
		selectSeat(selectedSeat);
	}

	private static void setSeatSelected(Button button, boolean selected) {
		button.setSelected(selected);
		// Selected text is white; unselected text is dark grey.
		button.setTextColor(selected ? 0xFFffffff : 0xFF333333);
	}

	final void selectSeat(int seat) {
		selectedSeat = seat;
		setSeatSelected(allButton, false);
		setSeatSelected(seat5Button, false);
		setSeatSelected(seat9Button, false);
		// A value other than -1, 5 or 9 is still stored, but it leaves every button unselected.
		if (seat == -1) {
			setSeatSelected(allButton, true);
		} else if (seat == 5) {
			setSeatSelected(seat5Button, true);
		} else if (seat == 9) {
			setSeatSelected(seat9Button, true);
		}
	}

	public final int getSelectedSeat() {
		return selectedSeat;
	}

	/**
	 * Same as selectSeat, exposed publicly.
	 */
	public final void setSelectedSeat(int seat) {
		selectSeat(seat);
	}
}
