/*
 * Supplies a BaiToSeatCallback whose onResult is empty. The int argument is passed only to the
 * superclass.
 */
package com.ixnevan.games.songbai;

final class ChuongDialog extends BaiToSeatCallback{
	final ChuongActivity activity3;
	
	ChuongDialog(final ChuongActivity paramChuongActivity, int paramInt){
		super(paramChuongActivity, paramInt);
		this.activity3 = paramChuongActivity;
	}
    @Override
    public void onResult()
    {
    }
}
