/*
 * Action button bar for the Xam table, built on the Tien Len controls with its own layout and two
 * extra report buttons. initViews and bindViews handle the report buttons and then delegate to the
 * parent. setState turns a numeric state into the set of visible buttons. inflateLayout writes a
 * count onto the Xam report button.
 */
package com.ixnevan.games.songbai.xam.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.games.songbai.tienlen.customviews.GameActionControlsTienLen;
import com.ixnevan.ui.R;

public class GameActionControlsXam extends GameActionControlsTienLen {
	
	ButtonProgress reportXamButton, reportNoXamButton;

	public GameActionControlsXam(Context context, AttributeSet attrs, int defStyle) {
		super(R.layout.game_controls_xam, context, attrs, defStyle);
	}

	public GameActionControlsXam(Context context, AttributeSet attrs) {
		super(R.layout.game_controls_xam, context, attrs);
	}
	
	/**
	 * The two report buttons are looked up before the parent's view setup runs.
	 */
	@Override
	protected final void initViews() {
		reportXamButton = (ButtonProgress)findViewById(R.id.reportxam);
		reportNoXamButton = (ButtonProgress)findViewById(R.id.reportnoxam);
		super.initViews();
	}
	
	/**
	 * Each call first hides and re-enables all ten buttons, so every state starts from the same
	 * base and nothing from the previous state remains. Example: setState(6) leaves only the
	 * continue button visible. While that button is visible, a later setState(4) is ignored, but
	 * setState(3) replaces it. A state with no case, such as 5, leaves every button hidden.
	 */
	@Override
	public final void setState(int state) {
		// State 4 leaves the controls untouched while the continue button is shown
		if (tieptucButton.getVisibility() == View.VISIBLE && state == 4)
			return;

		reportXamButton.setVisibility(View.GONE);
		reportNoXamButton.setVisibility(View.GONE);

		sansangButton.setVisibility(View.GONE);
		bosansangButton.setVisibility(View.GONE);
		batdauButton.setVisibility(View.GONE);
		danhButton.setVisibility(View.GONE);
		tieptucButton.setVisibility(View.GONE);
		tuxepbaiButton.setVisibility(View.GONE);
		boluotButton.setVisibility(View.GONE);
		chonnhanhButton.setVisibility(View.GONE);

		reportXamButton.setEnabled(true);
		reportNoXamButton.setEnabled(true);
		
		sansangButton.setEnabled(true);
		bosansangButton.setEnabled(true);
		batdauButton.setEnabled(true);
		danhButton.setEnabled(true);
		tieptucButton.setEnabled(true);
		tuxepbaiButton.setEnabled(true);
		boluotButton.setEnabled(true);
		chonnhanhButton.setEnabled(true);
		
		// Cases -2 and -3 show the same report pair, and cases 3 and 4 show the same three play
		// buttons. Cases -2 and 3 differ from them only by their setEnabledState(false, false)
		// calls.
		switch (state) {
		case -2:
			reportXamButton.setVisibility(View.VISIBLE);
			reportNoXamButton.setVisibility(View.VISIBLE);
			reportXamButton.setEnabledState(false, false);
			break;
			
		case -3:
			reportXamButton.setVisibility(View.VISIBLE);
			reportNoXamButton.setVisibility(View.VISIBLE);
			break;

		case 0:
			bosansangButton.setVisibility(View.VISIBLE);
			break;

		case 1:
			sansangButton.setVisibility(View.VISIBLE);
			break;

		case 2:
			batdauButton.setVisibility(View.VISIBLE);
			break;

		case 3:
			danhButton.setVisibility(View.VISIBLE);
			boluotButton.setVisibility(View.VISIBLE);
			chonnhanhButton.setVisibility(View.VISIBLE);
			danhButton.setEnabledState(false, false);
			boluotButton.setEnabledState(false, false);
			chonnhanhButton.setEnabledState(false, false);
			break;

		case 4:
			danhButton.setVisibility(View.VISIBLE);
			boluotButton.setVisibility(View.VISIBLE);
			chonnhanhButton.setVisibility(View.VISIBLE);
			break;
			
		case 6:
			tieptucButton.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}


	/**
	 * The report buttons get their click listeners before the parent binds its own.
	 */
	@Override
	protected final void bindViews() {
		reportXamButton.setOnClickListener(new FirstActionClickListener(this));
		reportNoXamButton.setOnClickListener(new SecondActionClickListener(this));
		super.bindViews();
	}
	
	/**
	 * A count of zero or less hides the report button's text_option child. A positive count shows
	 * it with that number as text, so 2 shows "2".
	 */
	public final void inflateLayout(int numXam) {
		if (numXam <= 0) {
			reportXamButton.findViewById(R.id.text_option).setVisibility(View.GONE);
		} else {
			reportXamButton.findViewById(R.id.text_option).setVisibility(View.VISIBLE);
			((TextView)reportXamButton.findViewById(R.id.text_option)).setText(String.valueOf(numXam));
		}
	}
	
	@Override
	public final View getAutoFoldButton() {
		return tuxepbaiButton;
	}
	
}
