/*
 * Builds a horizontal row from the checkbox_textalignleft layout, holding a title TextView and a
 * CheckBox, and sends click listeners to the checkbox instead of the row.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public class CheckboxTextAlignLeft extends LinearLayout {
	
	private CheckBox checkBox;
	private TextView title;

	public CheckboxTextAlignLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initLayout();
		bindViews();
	}
	
	public CheckboxTextAlignLeft(Context context) {
		super(context);
		
		initLayout();
		bindViews();
	}
	
	private void initLayout() {
		setOrientation(HORIZONTAL);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.checkbox_textalignleft, this);
	}
	
	private void bindViews() {
		title = (TextView) findViewById(R.id.checkbox_textalignleft_title);
		checkBox = (CheckBox) findViewById(R.id.checkbox_textalignleft_checkbox);
	}
	
	/**
	 * Attaches the listener to the inner CheckBox rather than this row, so only taps on the
	 * checkbox itself reach it; this relies on the constructor having bound checkBox first.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		checkBox.setOnClickListener(l);
	}
}
