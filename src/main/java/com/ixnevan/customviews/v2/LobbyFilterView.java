/*
 * Toggle row with a name label and an on/off flag icon. A click anywhere on the row flips the
 * state through FilterClickListener. updateFlag keeps the on field and the icon in step. The state
 * starts on.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public class LobbyFilterView extends RelativeLayout {
	boolean on = true;
	TextView nameView;
	ImageView flagView;
	/**
	 * Initialized before the constructor body runs, so initView can attach it.
	 */
	View.OnClickListener clickListener = new FilterClickListener(this);

	public LobbyFilterView(Context context) {
		super(context);
		initView(context);
	}

	public LobbyFilterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LobbyFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.view_lobby_filter_item, this);
		nameView = (TextView) findViewById(R.id.lobby_filter_name);
		flagView = (ImageView) findViewById(R.id.lobby_filter_flag);
		setOnClickListener(clickListener);
		// Applies the initial state so the icon matches the on field.
		updateFlag(on);
	}

	final void updateFlag(boolean on) {
		this.on = on;
		flagView.setImageResource(on ? R.drawable.src_lobby_filter_on_img
				: R.drawable.src_lobby_filter_off_img);
	}

	public final void setName(String name) {
		nameView.setText(name);
	}

	public final void setOn(boolean onFlag) {
		on = onFlag;
		// Goes through updateFlag so the icon follows the new value.
		updateFlag(onFlag);
	}

	public final boolean isOn() {
		return on;
	}
}
