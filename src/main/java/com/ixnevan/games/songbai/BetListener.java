/*
 * Receives a Tile through the ChipResultCallback interface and forwards it unchanged to the
 * activity's sendCardData.
 */
package com.ixnevan.games.songbai;

import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.object.Tile;

final  class BetListener implements ChipResultCallback{
	final ChuongActivity activity;
	    BetListener(ChuongActivity chuongActivity) {
                this.activity = chuongActivity;
            }

	@Override
	public void onResult(Tile tile){
		this.activity.sendCardData(tile);
	}
}
