/*
 * A dialog in the out-game alert style with a transparent window background, so only the inflated
 * content layout is visible.
 */
package com.ixnevan.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.ixnevan.ui.R;

public final class OutGameAlertDialog extends Dialog {
	public OutGameAlertDialog(Context context) {
		super(context, R.style.OutGame_DialogAlert);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

}
