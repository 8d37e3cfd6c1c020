/*
 * Scrolls the chat form's scroll view to its end with fullScroll(FOCUS_DOWN). When posted as a
 * task, it can run after new content has been laid out.
 */
package com.ixnevan.ui;

import android.view.View;
import android.widget.ScrollView;

final class  ScrollToBottomRunnable implements Runnable {
	final ChatFormActivity activity;
	final ScrollView scrollView;

	//~ Constructors .....................................................................................................................
	
	ScrollToBottomRunnable(ChatFormActivity activity, ScrollView scrollView) {
		this.activity = activity;
		this.scrollView = scrollView;
	}

	//~ Methods ..........................................................................................................................
	
	@Override
	public final void run() {
	    scrollView.fullScroll(View.FOCUS_DOWN);
	}
}
