/*
 * Forwards a click to the wrapped listener, passing the hybrid's gameButton rather than the
 * clicked view. It then disables that button, which stays inactive until something re-enables it.
 */
package com.ixnevan.customviews;

import android.view.View;

final class ButtonCheckClickListener implements View.OnClickListener {
	final ButtonCheckHybrid hybrid;
	final View.OnClickListener listener;

	ButtonCheckClickListener(ButtonCheckHybrid hybrid,
			View.OnClickListener listener) {
		this.hybrid = hybrid;
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		listener.onClick(hybrid.gameButton);
		hybrid.gameButton.setEnabled(false);
	}

}
