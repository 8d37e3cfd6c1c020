/*
 * On any click, shows the Chuong guide text from resources through the activity's showSeatEffect,
 * with no toggle listener.
 */
package com.ixnevan.games.songbai;

import android.view.View;

import com.ixnevan.games.songbai.baicao.customviews.OnToggleListener;
import com.ixnevan.ui.R;

final class GuideClickListener implements View.OnClickListener{
	final ChuongActivity activity;
	
	GuideClickListener(final ChuongActivity paramChuongActivity){
		this.activity = paramChuongActivity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.showSeatEffect(this.activity.getString(R.string.guide_topic_chuong), (OnToggleListener) null);
	}
}
