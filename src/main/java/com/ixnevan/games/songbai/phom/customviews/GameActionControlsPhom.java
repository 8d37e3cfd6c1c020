package com.ixnevan.games.songbai.phom.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.ui.R;

/**
 * The buttons of a Phỏm table; each button N sends action N to the callback:
 * 7 ready, 8 not ready, 9 start, 10 draw, 11 lay down the melds, 12 discard, 13 eat the card just discarded,
 * 14 Ù, 15 send cards to the melds of the others.
 */
public class GameActionControlsPhom extends GameActionControls {

	ButtonProgress button7;
	ButtonProgress button8;
	ButtonProgress button9;
	ButtonProgress button10;
	ButtonProgress button11;
	ButtonProgress button12;
	ButtonProgress button13;
	ButtonProgress button14;
	ButtonProgress button15;

	/**
	 * The discard button, enabled again when a discard fails
	 */
	public ButtonProgress submitButton;

	public GameActionControlsPhom(Context context, AttributeSet attrs) {
		super(R.layout.game_controls_phom, context, attrs);
	}

	public GameActionControlsPhom(Context context, AttributeSet attrs, int defStyle) {
		super(R.layout.game_controls_phom, context, attrs, defStyle);
	}

	@Override
	protected void initViews() {
		// Each buttonN field takes the view for action N, as the class comment lists.
		button7 = (ButtonProgress) findViewById(R.id.sansang);
		button8 = (ButtonProgress) findViewById(R.id.bosansang);
		button9 = (ButtonProgress) findViewById(R.id.batdau);
		button10 = (ButtonProgress) findViewById(R.id.boc);
		button11 = (ButtonProgress) findViewById(R.id.habai);
		button12 = (ButtonProgress) findViewById(R.id.danh);
		button13 = (ButtonProgress) findViewById(R.id.an);
		button14 = (ButtonProgress) findViewById(R.id.u);
		button15 = (ButtonProgress) findViewById(R.id.guibai);
		// submitButton is the same object as button12, not a separate view.
		submitButton = button12;
	}

	@Override
	protected void bindViews() {
		// Each button has its own listener class, all given this controls object.
		button7.setOnClickListener(new ActionButton7Listener(this));
		button8.setOnClickListener(new ActionButton8Listener(this));
		button9.setOnClickListener(new ActionButton9Listener(this));
		button10.setOnClickListener(new ActionButton10Listener(this));
		button11.setOnClickListener(new ActionButton11Listener(this));
		button12.setOnClickListener(new ActionButton12Listener(this));
		button13.setOnClickListener(new ActionButton13Listener(this));
		button14.setOnClickListener(new ActionButton14Listener(this));
		button15.setOnClickListener(new ActionButton15Listener(this));
	}

	/**
	 * -1 and 14 nothing; 7 the discard button, disabled, while another player plays; 8 not ready; 9 ready;
	 * 10 draw or eat; 11 once the card is drawn: lay down, discard, Ù or send cards to the others' melds;
	 * 12 discard; 13 start; 15 Ù or send again, after the server refused the Ù
	 */
	@Override
	public void setState(int state) {
		// Every call starts from all buttons hidden and enabled, so states never add up; an
		// unknown state leaves all hidden.
		ButtonProgress[] buttons = { button7, button8, button9, button10, button11, button12, button13, button14,
				button15 };
		for (ButtonProgress button : buttons) {
			button.setVisibility(View.GONE);
			button.setEnabled(true);
		}
		// States are not button numbers: state 9 shows button7 (ready), state 13 shows button9
		// (start) and state 7 shows button12.
		switch (state) {
		case 7:
			button12.setVisibility(View.VISIBLE);
			// The discard button is shown but disabled while another player plays.
			button12.setEnabledState(false, false);
			break;
		case 8:
			button8.setVisibility(View.VISIBLE);
			break;
		case 9:
			button7.setVisibility(View.VISIBLE);
			break;
		case 10:
			button10.setVisibility(View.VISIBLE);
			button13.setVisibility(View.VISIBLE);
			break;
		case 11:
			button11.setVisibility(View.VISIBLE);
			button12.setVisibility(View.VISIBLE);
			button14.setVisibility(View.VISIBLE);
			button15.setVisibility(View.VISIBLE);
			break;
		case 12:
			button12.setVisibility(View.VISIBLE);
			break;
		case 13:
			button9.setVisibility(View.VISIBLE);
			break;
		case 15:
			button14.setVisibility(View.VISIBLE);
			button15.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
