/*
 * Wraps an EditText and a clear ImageButton in a horizontal row and forwards text, input type,
 * editor actions and focus to the inner field. Each constructor inflates the layout, binds the
 * views and attaches listeners. The attribute constructor then reads a styled attribute array to
 * set the hint, length limit, IME options, input type and next-focus target. The clear button
 * starts hidden and gets a ClearTextListener built on this view.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;

public class EditTextWithClear extends LinearLayout {
	EditText editText;
	ImageButton clearButton;
	
	/**
	 * -1 means no length limit; it stays -1 unless the attribute at index 8 is present.
	 */
	private int maxLength = -1;
	private int hintResId;
	/**
	 * -1 tells bindViews to leave the layout's input type alone; the attribute constructor later
	 * sets it from index 13, defaulting to TYPE_CLASS_TEXT.
	 */
	private int inputType = -1;
	private int imeOptions;
	private int defaultImeOptions;
	
	public EditTextWithClear(Context context) {
		super(context);
		initView();
		bindViews();
		setClearListener();
	}
	
	public EditTextWithClear(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		bindViews();
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);
		// Indices are positions in StyleableIds.seekAttrs. These reads run after bindViews, so the
		// values bindViews applied were still the field defaults: -1 for length and input type, 0
		// for IME options.
		imeOptions = a.getInt(12, 0);
		defaultImeOptions = a.getInt(14, EditorInfo.IME_FLAG_NO_FULLSCREEN);
		if (a.hasValue(8)) {
            maxLength = a.getInt(8, -1);
            // When index 8 holds -1, the limit comes from the integer resource referenced at index
            // 9.
            if (maxLength == -1) {
                maxLength = getResources().getInteger(a.getResourceId(9, -1));
            }
        }
		if (a.hasValue(6)) {
			hintResId = a.getResourceId(6, 0);
			if (hintResId != 0) {
					editText.setHint(getContext().getResources().getString(hintResId));
			}
		}
		if (a.hasValue(10)) {
			int nextFocusId = a.getResourceId(10, -1);
			if (nextFocusId != 0) {
				setNextFocusDownId(nextFocusId);
				// setNextFocusForwardId exists only from API level 11.
				if (Build.VERSION.SDK_INT >= 11) {
					setNextFocusForwardId(nextFocusId);
				}
			}
		}
		inputType = a.getInt(13, InputType.TYPE_CLASS_TEXT);
		a.recycle();
		
		if (editText != null) {
			// Overrides the imeOptions value bindViews set, so the defaultImeOptions attribute is
			// what the field ends up with.
			editText.setImeOptions(defaultImeOptions);
			editText.setInputType(inputType);
			// the length attribute is only known after the views were bound
			if (maxLength != -1) {
				InputFilter filter[] = new InputFilter[1];
				filter[0] = new InputFilter.LengthFilter(maxLength);
				editText.setFilters(filter);
			}
		}
		setClearListener();
	}
	
	private void initView() {
		setOrientation(HORIZONTAL);
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.edittext_with_clearbutton, this);		
	}
	
	private void setClearListener() {
		clearButton.setOnClickListener(new ClearTextListener(this));
	}
	
	private void bindViews() {
		editText = (EditText)findViewById(R.id.edittextwithclear_edittext);
		editText.setTypeface(MyApplication.regularTypeface);
		clearButton = (ImageButton)findViewById(R.id.edittextwithclear_clear);
		int paddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.dimen10);
		editText.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);

		editText.addTextChangedListener(new ClearButtonWatcher(this));
		editText.setImeOptions(imeOptions);
		editText.setOnFocusChangeListener(new EmptyFocusListener(this));
		setOnFocusChangeListener(new UnusedFocusListener(this));
		
		if (maxLength != -1) {
			InputFilter filter[] = new InputFilter[1];
			filter[0] = new InputFilter.LengthFilter(maxLength);
			editText.setFilters(filter);
		}
		
		if (inputType != -1) {
			editText.setInputType(inputType);
		}
		
		clearButton.setVisibility(GONE);
	}
	
	public final void requestEditFocus() {
		editText.requestFocus();
	}
	
	public final void setInputType(int type) {
		editText.setInputType(type);
	}
	
	public final void setEditorActionListener(TextView.OnEditorActionListener actionListener) {
		editText.setOnEditorActionListener(actionListener);
	}
	
	public final void setText(CharSequence text) {
		editText.setText(text);
	}
	
	public final Editable getText() {
		return editText.getText();
	}
	
	/**
	 * Replaces all IME options with the send action plus no-extract-UI, dropping any flag set from
	 * attributes such as IME_FLAG_NO_FULLSCREEN.
	 */
	public final void setNextImeAction() {
		editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
	}
	
	/**
	 * Returns the inner field's window token, so callers asking this wrapper get the token of the
	 * view that takes input.
	 */
	@Override
	public IBinder getWindowToken() {
		return editText.getWindowToken();
	}
	
	/**
	 * On any focus change of the wrapper, including loss, the inner EditText requests focus.
	 */
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		editText.requestFocus();
	}
	
	/**
	 * Focus requests, with their direction and rect, go straight to the inner field, and its
	 * result is returned.
	 */
	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		return editText.requestFocus(direction, previouslyFocusedRect);
	}
}
