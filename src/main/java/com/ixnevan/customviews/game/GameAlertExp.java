/*
 * A floating experience label inflated from a layout. The xp constructor colours the text green
 * and formats it, so xp 25 shows "+ 25XP". The attribute constructor leaves the text as the layout
 * defines it.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public class GameAlertExp extends RelativeLayout {
	private TextView label;
	
	public GameAlertExp(Context context, int xp) {
		super(context);
		
		initView();
		
		label.setTextColor(Color.GREEN);
		label.setText("+ " + xp + "XP");
		return;
	}
	
	public GameAlertExp(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		return;
	}
	
	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.game_alert_exp, this);
		label = (TextView) findViewById(R.id.game_alert_exp_txt);
		return;
	}
}
