/*
 * A dialog on the platform's translucent, fullscreen, no-title theme with a fully transparent
 * window background, so its content appears over whatever screen is behind it.
 */
package com.ixnevan.customviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

public final class TranslucentFullscreenDialog extends Dialog {
	
	public TranslucentFullscreenDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
