/*
 * Builds the key-code confirm dialog by inflating its layout into a TransparentDialog and wiring
 * three buttons to listeners that share this builder's callback. Exit reports false, the top close
 * button only dismisses, and Confirm checks the typed code with the server. Each buildDialog call
 * makes a new dialog and returns it without showing it.
 */
package com.ixnevan.vip.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class UdtConfirmDialogBuilder {

	private Context context;
	/**
	 * Package-private so the click and response listeners can read it. It may be null, and every
	 * listener that uses it checks for that first.
	 */
	ConfirmCallback callback;
			
	public UdtConfirmDialogBuilder(Context context, ConfirmCallback callback) {
		this.context = context;
		this.callback = callback;
	}
	
	public final TransparentDialog buildDialog() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		TransparentDialog dialog = new TransparentDialog(context);

		// Inflated with no parent, so the MATCH_PARENT params given to addContentView set its
		// size.
		View udtConfirmDialogContent = inflater.inflate(R.layout.dialog_udt_confirm, null);
		dialog.addContentView(udtConfirmDialogContent, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Button btnExit = (Button) udtConfirmDialogContent
				.findViewById(R.id.dialog_exit_btn);
		Button btnConfirm = (Button) udtConfirmDialogContent
				.findViewById(R.id.dialog_confirm_btn);	
		TextView errorText = (TextView) udtConfirmDialogContent
				.findViewById(R.id.error_keycode);
		
		Button btnCloseDialog = (Button) udtConfirmDialogContent.findViewById(R.id.dialogclosetop_close);
		btnCloseDialog.setOnClickListener(new DismissClickListener(this, dialog));
		btnExit.setOnClickListener(new CancelClickListener(this, dialog));
		
		EditText inputBox = (EditText) udtConfirmDialogContent
				.findViewById(R.id.udt_confirm_txt);
		btnConfirm.setOnClickListener(new ConfirmClickListener(this, inputBox, dialog, errorText));	
		// Stops the back key and outside touches from closing the dialog, so the buttons and a
		// successful check are left to close it.
		dialog.setCancelable(false);
		
		return dialog;
	}
	
}
