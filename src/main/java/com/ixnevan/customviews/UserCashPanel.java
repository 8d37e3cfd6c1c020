/*
 * Shows a chip count inflated from a layout, with a sale badge and a touch listener. When the XML
 * supplies a background, the panel applies it and posts a runnable that lays the panel out again
 * once its new size is known.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.object.ExpiringItem;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.MoneyFormatter;

public class UserCashPanel extends RelativeLayout {

	protected TextView chipCountText;
	protected ImageView saleOffImage;
	
	public static int NO_VALUE=-1;
	public static int STATE_NORMAL=0;
	public static int STATE_SALE=1;
	public static int STATE_HIGHLIGHT=2;

	public static int DEFAULT_ID=-1;

	
	public UserCashPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initView runs before attributes are read, so an override in a subclass is called from
		// this constructor.
		initView();
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);
		
		// index 11: background drawable of the panel
		if(a.hasValue(11)) {
			int backgroundDrawable = a.getResourceId(11, -1);
			// getResourceId returns the -1 default when no resource is given, so only a zero id is
			// skipped.
			if(backgroundDrawable != 0){
				setBackgroundResource(backgroundDrawable);
				// Posting makes the runnable run later on the UI thread, after this constructor
				// returns.
				UserCashPanel.this.post(new CashPanelLayoutRunnable(this));
			}
		}
		// A TypedArray must be recycled once read.
		a.recycle();
	}

	public UserCashPanel(Context context) {
		super(context);
		initView();
	}
	
	protected void initView(){
		LayoutInflater mInflater = (LayoutInflater)getContext()
	    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.usercashpanel, this);
		
		chipCountText = (TextView)findViewById(R.id.chipcount);
		saleOffImage=(ImageView)findViewById(R.id.sale_off_img);
		this.setOnTouchListener(new CashPanelTouchListener(this));
	}
	
	public final void setChips(ExpiringItem chips) {
		// Null leaves the shown count unchanged.
		if(chips != null) 
		chipCountText.setText(MoneyFormatter.format(chips.money));
	}
	
	public final void setSaleOff(boolean show){
		
		// Posted to the badge's queue, so the visibility change happens later on the UI thread.
		this.saleOffImage.post(new CashPanelVisibilityRunnable(this,show));
	}
	
	/*
	 * Lays the children out again in the panel's current place, once it has been measured with its new background
	 */
	final void updatePanelPosition(int width, int height) {
		layout(getLeft(), getTop(), getLeft() + width, getTop() + height);
	}
	
	
	
}
