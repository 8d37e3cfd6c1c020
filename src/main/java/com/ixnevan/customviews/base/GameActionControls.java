/*
 * Base panel for game action buttons. A layout is inflated in the constructor, then the subclass
 * finds and wires its views, and the host receives actions through a GameActionCallback.
 * setInterceptTouch can keep touches away from all child buttons.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.Logger;

public abstract class GameActionControls extends RelativeLayout {
	private boolean interceptTouch = false;
	protected abstract void initViews();
	protected abstract void bindViews();
	
	public GameActionCallback callback;
	
	public GameActionControls(Context context) {
		super(context);
	}

	public GameActionControls(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameActionControls(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * A non-zero defualtLayout wins; with 0, the layout id is read from the styled attributes. A
	 * failure during inflation is logged and leaves the panel empty.
	 */
	public GameActionControls(int defualtLayout, Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			int layoutID;
			if(defualtLayout != 0) {
				layoutID = defualtLayout;
			} else {
				layoutID = getStyleResourceId(attrs, 0);
			}
			inflateLayout(layoutID);
		} catch (Exception e) {
			Logger.error(this.getClass().getName(), "Error@GameActionControls:" + e.getMessage(), e);
		}
	}

	public GameActionControls(int defualtLayout, Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try{
			int layoutID;
			if(defualtLayout != 0) {
				layoutID = defualtLayout;
			} else {
				layoutID = getStyleResourceId(attrs, defStyle);
			}
			inflateLayout(layoutID);
		} catch (Exception e) {
			Logger.error(this.getClass().getName(), "Error@GameActionControls:" + e.getMessage(), e);
		}
	}
	
	/**
	 * Reads the first entry of StyleableIds.seekAttrs as a resource id, returning 0 when it is not
	 * set.
	 */
	private int getStyleResourceId(AttributeSet attrs, int defStyle){
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
		int style = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		return style;
	}

	/**
	 * initViews and bindViews run inside the superclass constructor, before the subclass's own
	 * field initializers, so they must not rely on those fields. removeAllViews makes a second
	 * inflation replace the content rather than stack on it.
	 */
	private void inflateLayout(int layoutID) {
		removeAllViews();
		
		LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflator.inflate(layoutID, this);
		initViews();
		bindViews();
	}
	
	public abstract void setState(int dealerState);
	
	public final void setCallback(GameActionCallback callback){
		this.callback = callback;
	}
	
	public final void setInterceptTouch(boolean intercept){
		interceptTouch = intercept;
	}
	
	/**
	 * Returning true sends the gesture to this layout's own onTouchEvent, so the child buttons
	 * stop reacting until the flag is cleared.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return interceptTouch;
	}
}
