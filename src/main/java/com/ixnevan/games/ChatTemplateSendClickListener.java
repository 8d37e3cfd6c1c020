/*
 * Click handler for the template chat dialog. A click on sendButton or addButton with non-blank
 * text inserts that text as a new template button in the column grid and appends it to the game
 * type's saved template list; any other click, or blank text, only closes the dialog. The keyboard
 * is hidden first in every case.
 */
package com.ixnevan.games;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnevan.customviews.EditTextWithClear;
import com.ixnevan.customviews.TransparentDialog2;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class ChatTemplateSendClickListener implements View.OnClickListener {
	final GameActivity activity;
	final TransparentDialog2 dialog;
	final InputMethodManager inputManager;
	final Button sendButton, addButton;
	final EditTextWithClear messageInput;
	final LinearLayout[] chatLayouts;
	final EditTextWithClear templateInput;
	final Dialog templateDialog;
	ChatTemplateSendClickListener (
		GameActivity activity, TransparentDialog2 dialog, InputMethodManager inputManager, Button sendButton,
		Button addButton, EditTextWithClear messageInput, LinearLayout[] chatLayouts,
		EditTextWithClear templateInput, Dialog templateDialog
	) {
		this.activity = activity;
		this.dialog = dialog;
		this.inputManager = inputManager;
		this.sendButton = sendButton;
		this.addButton = addButton;
		this.messageInput = messageInput;
		this.chatLayouts = chatLayouts;
		this.templateInput = templateInput;
		this.templateDialog = templateDialog;
	}
	@Override
	public final void onClick (View arg0) {
		Logger.log("GameActivity", "focus: " + dialog.getCurrentFocus());
		if (inputManager != null && dialog.getCurrentFocus() != null) {
        	inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
        }
		if (arg0 == sendButton || arg0 == addButton) {
			String msg = this.messageInput.getText().toString().trim();
			if (msg.length() > 0) { // dua len ben tren
				// replace template
				LinearLayout lastVerticalLayout = chatLayouts[(chatLayouts[0].getChildCount() + chatLayouts[1].getChildCount() - 1) % chatLayouts.length];
				Button lastButton = (Button) lastVerticalLayout.getChildAt(lastVerticalLayout.getChildCount() - 1);
				// The last button is detached before it is re-added elsewhere, because a view can
				// have only one parent.
				lastVerticalLayout.removeViewAt(lastVerticalLayout.getChildCount() - 1);
				
				// word chat
				Button chatView = (Button) View.inflate(activity.getApplicationContext(), R.layout.view_chat_btn_template, null);
				activity.updateChatFontSize(chatView);
				chatView.setText(msg);
				GameActivity.addTemplateButton(lastVerticalLayout, chatView, (int) activity.getResources().getDimension(R.dimen.chat_spacing));
				
				chatView.setOnClickListener(new ChatTemplateItemClickListener(this, chatView));

				// The total is unchanged after one removal and one add, so with counts 3 and 3 the
				// index is 6%2 = 0 and the displaced button moves to the other column while the
				// new template takes its slot.
				LinearLayout anotherVerticalLayout = chatLayouts[(chatLayouts[0].getChildCount() + chatLayouts[1].getChildCount()) % chatLayouts.length];
				GameActivity.addTemplateButton(anotherVerticalLayout, lastButton, (int) activity.getResources().getDimension(R.dimen.chat_spacing));
				
				try {
					// Templates are kept as a JSON array string per gameType; a stored value that
					// fails to parse leaves the preference unchanged.
					JSONArray array = new JSONArray(activity.prefs.getString("pref_chat_template_" + activity.gameType, "[]"));
					array.put(msg);
					activity.prefs.edit().putString("pref_chat_template_" + activity.gameType, array.toString()).commit();
				} catch (JSONException e) {}
			}
		}
		dialog.dismiss();
	}
}
