package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public class BetHolder extends LinearLayout {

	/** ti le cuoc **/
	private TextView betRate;

	private TextView totalBet;

	/** gia tri cuoc user **/
	private TextView userBet;

	/** ten cua bet **/
	private TextView betName;

	public BetHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.bet_holder, this);
		userBet = (TextView) findViewById(R.id.user_bet);
		totalBet = (TextView) findViewById(R.id.total_bet);
		betRate = (TextView) findViewById(R.id.bet_rate);
		betName = (TextView) findViewById(R.id.bet_name);
	}
}
