/*
 * Collects a title, message, button labels and button listeners through chained setters, then
 * create() inflates the default dialog layout into an OutGameAlertDialog and fills it from those
 * fields. Clicks reach the caller's listeners through small wrapper classes that read this
 * builder's fields back.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixnevan.ui.R;

public final class AlertDialogBuilder {
	/**
	 * Package-private so the click wrappers can read them when a button is pressed, not when
	 * create() runs.
	 */
	DialogInterface.OnClickListener positiveListener, negativeListener,
			neutralListener;

	private String title, message;

	private String positiveText, negativeText, neutralText;

	private View customView;

	private Context context;

	private boolean cancelable = true;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}
	
	public final AlertDialogBuilder setAcceptPolicyMessage() {
		// Replaces any message set earlier; whichever of this and setMessage runs last wins.
		message = (String) this.context.getText(R.string.vip_register_accept_policy_first);
		return this;
	}

	public final AlertDialogBuilder setPositiveButton(int resId,
			DialogInterface.OnClickListener listener) {
		positiveText = (String) context.getText(resId);
		positiveListener = listener;
		return this;
	}

	public final AlertDialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
		// The label is always the shared cancel string; only the listener comes from the caller.
		negativeText = (String) context.getText(R.string.general_cancel);
		negativeListener = listener;
		return this;
	}

	public final AlertDialogBuilder setMessage(String msg) {
		message = msg;
		return this;
	}

	public final OutGameAlertDialog create() {
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final OutGameAlertDialog dialog = new OutGameAlertDialog(context);
		// Custom view
		View view = inflate.inflate(R.layout.dialog_default, null);
		dialog.addContentView(view,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) view.findViewById(R.id.dialog_default_title)).setText(title);
		// A button with a label but no listener is shown but does nothing on click; a button with
		// no label is GONE and takes no space.
		if (positiveText != null) {
			((Button) view.findViewById(R.id.dialog_default_positivebutton))
					.setText(positiveText);
			if (positiveListener != null) {
				((Button) view.findViewById(R.id.dialog_default_positivebutton))
						.setOnClickListener(new AlertPositiveClickListener(this, dialog));
			}
		} else {
			view.findViewById(R.id.dialog_default_positivebutton).setVisibility(
					View.GONE);
		}
		if (negativeText != null) {
			((Button) view.findViewById(R.id.dialog_default_negativebutton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) view.findViewById(R.id.dialog_default_negativebutton))
						.setOnClickListener(new AlertNegativeClickListener(this, dialog));
			}
		} else {
			view.findViewById(R.id.dialog_default_negativebutton).setVisibility(
					View.GONE);
		}
		if (neutralText != null) {
			((Button) view.findViewById(R.id.dialog_default_neutralbutton))
					.setText(neutralText);
			if (neutralListener != null) {
				((Button) view.findViewById(R.id.dialog_default_neutralbutton))
						.setOnClickListener(new AlertNeutralClickListener(this, dialog));
			}
		} else {
			view.findViewById(R.id.dialog_default_neutralbutton).setVisibility(
					View.GONE);
		}
		// With no title, both the title text and its divider are set GONE.
		if (title == null) {
			view.findViewById(R.id.dialog_default_title).setVisibility(View.GONE);
			view.findViewById(R.id.dialog_default_divider).setVisibility(View.GONE);
		} else {
			((TextView) view.findViewById(R.id.dialog_default_title))
					.setText(title);
		}
		// When message is null, the message view keeps whatever text the layout gives it.
		if (message != null) {
			((TextView) view.findViewById(R.id.dialog_default_message))
					.setText(message);
		} else {
			if (customView != null) {
				// no customView supported
			}
		}
		dialog.setContentView(view);
		// cancelable starts true and decides whether the back key can close the dialog.
		dialog.setCancelable(cancelable);
		return dialog;
	}

	public final AlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

}
