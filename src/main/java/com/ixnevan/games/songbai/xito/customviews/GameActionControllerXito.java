/*
 * Action controls for the Xito table that reuse the Lieng controls, passing the Xito controls
 * layout to the Lieng constructor.
 */
package com.ixnevan.games.songbai.xito.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.ui.R;

public class GameActionControllerXito extends GameActionControlsLieng {
	public GameActionControllerXito(Context context, AttributeSet paramAttributeSet) {
		super(R.layout.game_controls_xito, context, paramAttributeSet);
	}
}
