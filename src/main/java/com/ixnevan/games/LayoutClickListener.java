/*
 * Opens the add-template dialog for the chat dialog, forwarding the dialog, its container layouts
 * and the input field captured when this listener was created.
 */
package com.ixnevan.games;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.customviews.TransparentDialog2;

final class LayoutClickListener implements View.OnClickListener {
	final EditTextWithClear input;
	final GameActivity activity;
	final LinearLayout[] layouts;
	final TransparentDialog2 dialog;

	LayoutClickListener(GameActivity activity, TransparentDialog2 dialog,
			LinearLayout[] containerViews, EditTextWithClear input) {
		this.activity = activity;
		this.dialog = dialog;
		this.layouts = containerViews;
		this.input = input;
	}

	@Override
	public final void onClick(View v) {
		activity.showAddTemplateDialog(dialog, layouts, input);
	}
}
