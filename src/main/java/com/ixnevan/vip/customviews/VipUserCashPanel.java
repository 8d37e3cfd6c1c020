/*
 * Panel that inflates the cash layout and shows an item's money in its chip count text, formatted
 * by MoneyFormatter.
 */
package com.ixnevan.vip.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.object.ExpiringItem;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

public class VipUserCashPanel extends RelativeLayout {

	TextView chipCountText;
	
	public VipUserCashPanel(Context context) {
		super(context);
		initViews();
	}
	
	public VipUserCashPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.vip_user_cash_panel, this);
		
		bindViews();
	}
	
	private void bindViews() {
		chipCountText= (TextView) findViewById(R.id.chipcount);
	}
	
	/**
	 * A null item leaves the current text as it is; the text is not cleared or reset to zero.
	 */
	public final void bindUser(ExpiringItem item) {
		if (item != null)
			chipCountText.setText(MoneyFormatter.format(item.money));
	}

}
