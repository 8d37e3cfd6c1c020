/*
 * Cash panel variant that inflates user_cash_panel and uses its own touch listener, keeping the
 * base class's attribute handling.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnevan.ui.R;

public class UserCashPanel_2 extends UserCashPanel {

	public UserCashPanel_2(Context context) {
		super(context);
	}

	public UserCashPanel_2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
	
	/**
	 * Called from the base constructor; the layout must contain chipcount and sale_off_img.
	 */
	protected final void initView() {
		LayoutInflater mInflater = (LayoutInflater)getContext()
	    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.user_cash_panel, this);
		
		chipCountText = (TextView)findViewById(R.id.chipcount);
		saleOffImage=(ImageView)findViewById(R.id.sale_off_img);
		this.setOnTouchListener(new CashPanel2TouchListener(this));
	}

}
