/*
 * Lets the keyboard's send action post a chat message. Only IME_ACTION_SEND is handled: it calls
 * submitMessage and returns true, marking the action as consumed. Any other action returns false
 * and is left to the default handling.
 */
package com.ixnevan.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixnevan.utils.Logger;

final class  ChatEditorActionListener implements TextView.OnEditorActionListener {
	final ChatFormActivity activity;
	
	//~ Constructors .....................................................................................................................
	
	ChatEditorActionListener(ChatFormActivity activity) {
		this.activity = activity;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
	    boolean flag = false;
	    if (actionId == EditorInfo.IME_ACTION_SEND) {
	        try  {
	            ChatFormActivity.submitMessage(activity);
	        } catch(Exception e) {
	            Logger.error(getClass().getName(), "Error@onEditorAction:" + e.getMessage(), e);
	        }
	        flag = true;
	    }
	    return flag;
	}
}
