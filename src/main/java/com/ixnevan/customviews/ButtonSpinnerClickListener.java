/*
 * On click, passes the spinner's button to its model's show method.
 */
package com.ixnevan.customviews;

import android.view.View;

final class ButtonSpinnerClickListener implements View.OnClickListener {
	final ButtonSpinner spinner;

	ButtonSpinnerClickListener(ButtonSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void onClick(View v) {
		spinner.spinnerModel.show(spinner.spinnerButton);
	}

}
