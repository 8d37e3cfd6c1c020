/*
 * Drop area above the hand: it inflates its layout with the dotted line hidden, turns translucent
 * green on onHandChanged and solid green on onHandStateChanged whatever the state, and forwards
 * moved cards to its HandCardListener. PlayerSeat attaches that listener in its initView.
 */
package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.phom.handcard.CardHandle;
import com.ixnevan.games.songbai.phom.handcard.HandCardCallback;
import com.ixnevan.games.songbai.phom.handcard.HandCardListener;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;

public class SendCardZone extends RelativeLayout implements HandCardCallback {

	private HandCardListener zoneListener;

	private ImageView dotLine;

	public SendCardZone(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SendCardZone(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Initialize view
	 */
	private void initView() {
		//  Load layout file
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.game_controls_phom_sendzone, this);

		dotLine = (ImageView) this.findViewById(R.id.dotline);
		dotLine.setVisibility(View.GONE);
	}

	@Override
	public final void onHandChanged() {
		setBackgroundColor(Color.parseColor("#8800ff00"));
	}

	@Override
	public final void onHandStateChanged(final int state) {
		setBackgroundColor(Color.GREEN);
	}

	/**
	 * Must be set before onCardMoved runs, since that call uses the listener unchecked.
	 */
	public final void setZoneListener(final HandCardListener callback) {
		zoneListener = callback;
	}

	/**
	 * Passes the moved cards on to the zone listener.
	 */
	@Override
	public final void onCardMoved(final CardHandle cards, final int originRowId) throws GameException {

		// -2 is passed as the destination id; it matches none of the seat's row ids 0–3 or the
		// hand's -1.
		zoneListener.moveCard(cards, originRowId, -2);

	}

}
