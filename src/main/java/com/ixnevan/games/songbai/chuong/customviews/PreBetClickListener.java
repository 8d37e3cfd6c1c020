/*
 * Handles a tap on the pre-bet button: it disables the button, reports action 0 through the
 * controls' callback, shows a tip popup above the button and schedules PreBetDismissTask to close
 * it three seconds later. The popup is kept in the controls' preBetPopup field for that task.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnevan.ui.R;

final class PreBetClickListener implements View.OnClickListener {

	final GameActionControlsChuong controls;
	
	PreBetClickListener(GameActionControlsChuong controls) {
		this.controls = controls;
	}
	
	@Override
	public void onClick(View v) {
		controls.preBetButton.setEnabled(false);
		controls.callback.onAction(0, 0);
		
		// Any tip still showing from an earlier tap is closed before the field takes the new
		// popup.
		if (controls.preBetPopup != null && controls.preBetPopup.isShowing())
			controls.preBetPopup.dismiss();
		
		int popupWidth = controls.getResources().getDimensionPixelOffset(R.dimen.dimen124);
		TextView popupLayout = new TextView(controls.getContext());
		
		popupLayout.setBackgroundResource(R.drawable.chat_bottom_center);
		popupLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, controls.getResources().getDimensionPixelOffset(R.dimen.dimen8));
		popupLayout.setTextColor(Color.BLACK);
		popupLayout.setLayoutParams(new ViewGroup.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		popupLayout.setText(controls.getResources().getString(R.string.chuong_prebet_tip));
		// Measuring with the popup width as the limit gives the wrapped text height needed to
		// place the popup above the button.
		popupLayout.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.AT_MOST),
			        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
			                View.MeasureSpec.AT_MOST));
		int popupHeight = popupLayout.getMeasuredHeight();
		controls.preBetPopup = new PopupWindow(popupLayout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		controls.preBetPopup.setContentView(popupLayout);
		
		int[] location = new int[2];
		controls.preBetButton.getLocationOnScreen(location);
		// The popup's left edge lines up with the button's left edge, and its bottom meets the
		// button's top.
		controls.preBetPopup.showAtLocation(controls.preBetButton, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight);        
		controls.postDelayed(new PreBetDismissTask(this), 3000);
	}
}
