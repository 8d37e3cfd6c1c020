package com.ixnevan.games.songbai.poker.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.GameChipControllerLieng;

/*
 * The chips of the Poker table: the Liêng chips, with the pot in the middle
 */
public class GameChipControllerPoker extends GameChipControllerLieng {

	/**
	 * Both constructors pass straight through so the view can be inflated from XML with or without
	 * a style.
	 */
	public GameChipControllerPoker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameChipControllerPoker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
