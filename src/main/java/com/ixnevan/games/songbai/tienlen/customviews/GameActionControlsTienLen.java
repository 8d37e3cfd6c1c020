/*
 * Drives the TienLen action button panel. initViews looks up eight ButtonProgress views, bindViews
 * gives each button its own click listener holding this panel, and setState picks which buttons
 * show for a numeric state. setState always hides and re-enables every button first, then reveals
 * only the set for that state; the public gameType string decides whether the tuxepbai button
 * joins states 3 and 4. initViews must run before setState, bindViews or the getters, because all
 * of them dereference the button fields.
 */
package com.ixnevan.games.songbai.tienlen.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.ui.R;

/**
 * Action buttons panel
 * 
 */
public class GameActionControlsTienLen extends GameActionControls {

	/**
	 * isNotSpecialGameType calls equals on this value, so it must not be null. The empty default
	 * counts as a non-special type.
	 */
	public String gameType = "";
	protected ButtonProgress sansangButton;
	protected ButtonProgress bosansangButton;
	protected ButtonProgress batdauButton;
	protected ButtonProgress danhButton;
	protected ButtonProgress tieptucButton;
	protected ButtonProgress tuxepbaiButton;
	protected ButtonProgress boluotButton;
	protected ButtonProgress chonnhanhButton;

	/**
	 * These board constructors let a subclass pass its own layout resource. The public
	 * constructors always use game_controls_tienlen.
	 */
	protected GameActionControlsTienLen(int board, Context context, AttributeSet attrs) {
		super(board, context, attrs);
	}

	protected GameActionControlsTienLen(int board, Context context, AttributeSet attrs, int defStyle) {
		super(board, context, attrs, defStyle);
	}

	public GameActionControlsTienLen(Context context, AttributeSet attrs) {
		super(R.layout.game_controls_tienlen, context, attrs);
	}

	public GameActionControlsTienLen(Context context, AttributeSet attrs, int defStyle) {
		super(R.layout.game_controls_tienlen, context, attrs, defStyle);
	}

	/**
	 * Returns false only for the exact, case-sensitive strings "TIENLEN_NAM" and "TLMN_DEMLA", and
	 * true for every other value, including "".
	 */
	private boolean isNotSpecialGameType() {
		if (gameType.equals("TIENLEN_NAM") || gameType.equals("TLMN_DEMLA")) {
			return false;
		}
		return true;
	}

	@Override
	protected void initViews() {
		sansangButton = (ButtonProgress) findViewById(R.id.sansang);
		bosansangButton = (ButtonProgress) findViewById(R.id.bosansang);
		batdauButton = (ButtonProgress) findViewById(R.id.batdau);
		danhButton = (ButtonProgress) findViewById(R.id.danh);
		tieptucButton = (ButtonProgress) findViewById(R.id.tieptuc);
		tuxepbaiButton = (ButtonProgress) findViewById(R.id.tuxepbai);
		boluotButton = (ButtonProgress) findViewById(R.id.boluot);
		chonnhanhButton = (ButtonProgress) findViewById(R.id.chonnhanh);
	}

	@Override
	public void setState(int state) {
		// While the tieptuc button is showing, a state 4 request is dropped and the panel is left
		// untouched. For example, after setState(6) a later setState(4) keeps only tieptuc
		// visible.
		if (tieptucButton.getVisibility() == View.VISIBLE && state == 4) {
			return;
		}
		// The panel is reset to a baseline so that each case only has to turn its own buttons on.
		// State 5, or any value without a case, leaves every button hidden.
		sansangButton.setVisibility(View.GONE);
		bosansangButton.setVisibility(View.GONE);
		batdauButton.setVisibility(View.GONE);
		danhButton.setVisibility(View.GONE);
		tieptucButton.setVisibility(View.GONE);
		tuxepbaiButton.setVisibility(View.GONE);
		boluotButton.setVisibility(View.GONE);
		chonnhanhButton.setVisibility(View.GONE);

		sansangButton.setEnabled(true);
		bosansangButton.setEnabled(true);
		batdauButton.setEnabled(true);
		danhButton.setEnabled(true);
		tieptucButton.setEnabled(true);
		tuxepbaiButton.setEnabled(true);
		boluotButton.setEnabled(true);
		chonnhanhButton.setEnabled(true);
		switch (state) {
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
			// This call must come after the setEnabled(true) reset above; otherwise the reset
			// would undo it. State 4 shows the same buttons without this call.
			danhButton.setEnabledState(false, false);
			boluotButton.setEnabledState(false, false);
			chonnhanhButton.setEnabledState(false, false);
			// The tuxepbai button is added in states 3 and 4 only when gameType is neither of the
			// two special strings.
			if (isNotSpecialGameType()) {
				tuxepbaiButton.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			danhButton.setVisibility(View.VISIBLE);
			boluotButton.setVisibility(View.VISIBLE);
			chonnhanhButton.setVisibility(View.VISIBLE);
			if (isNotSpecialGameType()) {
				tuxepbaiButton.setVisibility(View.VISIBLE);
			}
			break;
		case 6:
			tieptucButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void bindViews() {
		// Each button gets a distinct listener class, and each listener receives this panel.
		sansangButton.setOnClickListener(new TienlenActionClickListener0(this));
		bosansangButton.setOnClickListener(new TienlenActionClickListener1(this));
		batdauButton.setOnClickListener(new TienlenActionClickListener2(this));
		danhButton.setOnClickListener(new TienlenActionClickListener3(this));
		tieptucButton.setOnClickListener(new TienlenActionClickListener4(this));
		tuxepbaiButton.setOnClickListener(new TienlenActionClickListener5(this));
		boluotButton.setOnClickListener(new TienlenActionClickListener6(this));
		chonnhanhButton.setOnClickListener(new TienlenActionClickListener7(this));
	}

	/**
	 * Returns the tuxepbai button typed as a plain View.
	 */
	public View getAutoFoldButton() {
		return tuxepbaiButton;
	}

	/**
	 * The continue button, shown when a round is over
	 */
	public final ButtonProgress getMainButton() {
		return tieptucButton;
	}
}
