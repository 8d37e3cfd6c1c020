/*
 * Custom view for one bet-amount button. It inflates a layout with a single bold label, shows the
 * bet value as compact money text, and picks a chip background from a level code. When the view is
 * selected, its own background becomes a looping animation; when it is deselected, a static
 * selector replaces it. The level and bet value are kept so the bet panel can look them up, split
 * amounts into chips and check whether this slot holds a real amount.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

public class BetLevel extends RelativeLayout {
	private long betValue;
	private int level;
	private TextView levelText;
	private AnimationDrawable selectedAnimation;

	public BetLevel(Context context) {
		super(context);
		initViews();
	}

	public BetLevel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_bet_level, this);
		levelText = (TextView) findViewById(R.id.txt_bet_level);
		levelText.setTypeface(MyApplication.boldTypeface);
	}

	public final int getLevel() {
		return level;
	}

	public final void setLevelTextColor(int color) {
		levelText.setTextColor(color);
	}

	/**
	 * The bet value is shown with K/M/B/T suffixes. Codes 101 to 106 each choose one chip image,
	 * and any other code leaves the previous background in place.
	 */
	public final void setLevel(final int level, final long betValue) {
		this.betValue = betValue;
		this.level = level;
		levelText.setText(MoneyFormatter.format(betValue, new String[] { "K", "M", "B", "T" }));
		switch (level) {
		case 101:
			levelText.setBackgroundResource(R.drawable.src_songbac_bet_level_1);
			break;
		case 102:
			levelText.setBackgroundResource(R.drawable.src_songbac_bet_level_5);
			break;
		case 103:
			levelText.setBackgroundResource(R.drawable.src_songbac_bet_level_3);
			break;
		case 104:
			levelText.setBackgroundResource(R.drawable.src_songbac_bet_level_2);
			break;
		case 105:
			levelText.setBackgroundResource(R.drawable.src_songbac_bet_level_0);
			break;
		case 106:
			levelText.setBackgroundResource(R.drawable.src_songbac_bet_level_4);
			break;
		}
	}

	public final long getBetValue() {
		return betValue;
	}

	/**
	 * Kiem tra so tien cuoc co khac 0
	 */
	public final boolean hasBet() {
		// A zero value marks a slot that was never given an amount, and splitBet checks this
		// before dividing by the value.
		return this.betValue != 0L;
	}

	/**
	 * The animation is read back from the background just set, so it has to be the current
	 * drawable when start() runs; stop() is skipped if this view was never selected.
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (selected) {
			setBackgroundResource(R.anim.anim_bg_songbac_chip_selector);
			selectedAnimation = (AnimationDrawable) getBackground();
			selectedAnimation.start();
		} else {
			setBackgroundResource(R.drawable.bg_songbac_bet_selector_xml);
			if (selectedAnimation != null) {
				selectedAnimation.stop();
			}
		}
	}
}
