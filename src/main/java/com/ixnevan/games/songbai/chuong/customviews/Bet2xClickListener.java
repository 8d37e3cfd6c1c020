/*
 * Handles a tap on the double-bet button: it disables the button, reports action 1 through the
 * controls' callback, then shows a short tip in a popup above the button and schedules
 * Bet2xDismissTask to close it three seconds later. The popup is kept in the controls' bet2xPopup
 * field, which that task reads when it runs.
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

final class Bet2xClickListener implements View.OnClickListener {

	final GameActionControlsChuong controls;
	
	Bet2xClickListener(GameActionControlsChuong controls) {
		this.controls = controls;
	}
	
	@Override
	public void onClick(View v) {
		controls.bet2xButton.setEnabled(false);
		controls.callback.onAction(1, 0);
		
		// Closes a tip left over from an earlier tap before the field is overwritten, so only one
		// tip stays on screen.
		if (controls.bet2xPopup != null && controls.bet2xPopup.isShowing())
			controls.bet2xPopup.dismiss();
		
		int popupWidth = controls.getResources().getDimensionPixelOffset(R.dimen.dimen124);
		TextView popupLayout = new TextView(controls.getContext());
		
		popupLayout.setBackgroundResource(R.drawable.chat_bottom_center);
		popupLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, controls.getResources().getDimensionPixelOffset(R.dimen.dimen8));
		popupLayout.setTextColor(Color.BLACK);
		popupLayout.setLayoutParams(new ViewGroup.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		popupLayout.setText(controls.getResources().getString(R.string.chuong_bet2x_tip));
		// Measuring with the popup width as an upper bound gives the height of the wrapped text
		// before showing; that height places the popup just above the button.
		popupLayout.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.AT_MOST),
			        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
			                View.MeasureSpec.AT_MOST));
		int popupHeight = popupLayout.getMeasuredHeight();
		
		controls.bet2xPopup = new PopupWindow(popupLayout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		controls.bet2xPopup.setContentView(popupLayout);
		
		int[] location = new int[2];
		controls.bet2xButton.getLocationOnScreen(location);
        // The popup's right edge lines up with the button's right edge: with the button at x 500,
        // width 80 and a 124 px popup, x is 456.
        controls.bet2xPopup.showAtLocation(controls.bet2xButton, Gravity.NO_GRAVITY, location[0] + controls.bet2xButton.getWidth() - popupWidth, location[1] - popupHeight);
        controls.postDelayed(new Bet2xDismissTask(this), 3000);
	}
}
