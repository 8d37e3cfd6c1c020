/*
 * Card controller for Xito that adds nothing to the Lieng card controller. Its constructor only
 * forwards to the parent and lets any GameException from it pass on.
 */
package com.ixnevan.games.songbai.xito.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.GameCardControllerLieng;
import com.ixnevan.utils.GameException;

public class GameCardControllerXito extends GameCardControllerLieng {

	public GameCardControllerXito(Context paramContext, AttributeSet paramAttributeSet)
	        throws GameException {
		super(paramContext, paramAttributeSet);
	}

}
