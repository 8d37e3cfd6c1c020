/*
 * Shows one labelled input row from the buychip_fillcardinfo_row layout: a title TextView and an
 * EditText, bound by every constructor through initViews.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

public class FillCardInfoRow extends LinearLayout {
	TextView title;
	EditText field;

	public FillCardInfoRow(Context context) {
		super(context);
		initViews();
	}

	public FillCardInfoRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

	}

	public FillCardInfoRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.buychip_fillcardinfo_row, this);
		title = (TextView)findViewById(R.id.title);
		field = (EditText)findViewById(R.id.field);
	}
	
	/**
	 * Returns the field's live Editable, so later typing changes what the caller holds; call
	 * toString on it to keep a snapshot.
	 */
	public final Editable getText() {
		return field.getText();
	}
	
	/**
	 * Sets only the label; the field's text is untouched.
	 */
	public final void setTitle(String value) {
		title.setText(value);
	}
	
	public final void clearText() {
		field.setText("");
	}
}
