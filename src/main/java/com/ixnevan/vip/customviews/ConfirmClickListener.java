/*
 * Handles the confirm button: it reads the typed code and sends it to ApiClient.checkKeyCode.
 * ConfirmResponseListener gets the reply and this listener, and uses this listener's dialog and
 * errorText fields.
 */
package com.ixnevan.vip.customviews;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevan.net.ResponseCallback;
import com.ixnevan.net.http.ApiClient;

final class ConfirmClickListener implements View.OnClickListener {

	final UdtConfirmDialogBuilder owner;
	final EditText inputText;
	final TransparentDialog dialog;
	final TextView errorText;
	
	ConfirmClickListener(UdtConfirmDialogBuilder owner, EditText inputText, TransparentDialog dialog, TextView errorText) {
		this.owner = owner;
		this.inputText = inputText;
		this.dialog = dialog;
		this.errorText = errorText;
	}

	@Override
	public final void onClick(View v) {
		// The text is read at click time and passed on, so a success reports exactly the code that
		// was checked.
		String udt = inputText.getEditableText().toString();
		
		ResponseCallback resp = new ConfirmResponseListener(this, udt);
		ApiClient.checkKeyCode(resp, udt);
	}
	
}
