/*
 * Inflates the btn_vip layout into this RelativeLayout and, on request, swaps the background of
 * its bg_vip child to the bg_vip_btn drawable.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;

public class ButtonVip extends RelativeLayout {
	
	Handler handler = new Handler();

	public ButtonVip(Context context) {
		super(context);
		inflateView();
	}

	public ButtonVip(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView();
	}

	private void inflateView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.btn_vip, this);
	}
	
	/**
	 * The bg_vip child is looked up among the views inflateView added, so this works any time
	 * after construction.
	 */
	public final void setVipBackground() {
		final View bg = findViewById(R.id.bg_vip);
		bg.setBackgroundResource(R.drawable.bg_vip_btn);
	}
}
