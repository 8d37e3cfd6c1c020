/*
 * Container layout that shows announcement items in one of two modes. setItems lays all items side
 * by side in a strip that scrolls horizontally on its own, while show and hide swap a single
 * current item with animated transitions. In single mode, show asks the current item to animate
 * out with a ShowNextCallback; when that ends, a ShowNextRunnable posted to handler removes the
 * old view and calls showItem. hide follows the same route through HideCallback and HideRunnable.
 * The handler, scrollTimer and currentItem fields are package-private so these helper classes can
 * reach them, and AutoScrollTimer, started through StartScrollRunnable, drives the scrolling.
 */
package com.ixnevan.customviews.homenotification;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.v2.GameNotificationText;
import com.ixnevan.ui.R;

public class HomeNotification extends RelativeLayout {
	/**
	 * The Handler is bound to the looper of the thread that builds the view, and every callback
	 * posts its follow-up work there.
	 */
	Handler handler = new Handler();
	CountDownTimer scrollTimer = null;
	private NotificationItem[] items;
	/**
	 * Set by showItem and cleared by HideRunnable; setItems does not touch it.
	 */
	NotificationItem currentItem;
	
	public HomeNotification(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeNotification(Context context) {
		super(context);
	}
	
	public final void setItems(NotificationItem[] data) {
		// Only arrays with two or more items are accepted. Null, empty or one-element input leaves
		// the view as it was.
		if ((data != null) && (data.length > 1)) {
			this.items = data;
			// Clears whatever strip or single item was shown before.
			this.removeAllViews();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params.addRule(ALIGN_PARENT_BOTTOM, 1);
			params.addRule(ALIGN_PARENT_LEFT, 1);
			params.addRule(CENTER_VERTICAL, 1);
			
			HorizontalScrollView scrollView = new HorizontalScrollView(this.getContext());
			scrollView.setFadingEdgeLength(0);
			scrollView.setScrollbarFadingEnabled(false);
			scrollView.setHorizontalScrollBarEnabled(false);
			// setScrollBarSize exists only from API level 16.
			if (16 <= Build.VERSION.SDK_INT) {
				scrollView.setScrollBarSize(0);
			}
			// TouchBlocker consumes every touch, so only the timer moves the strip.
			scrollView.setOnTouchListener(new TouchBlocker(this));
			this.addView(scrollView, params);
			
			LinearLayout layout = new LinearLayout(this.getContext());
			layout.setGravity(Gravity.CENTER_VERTICAL);
			// Replaces the match-parent params passed to addView, so the scroll view's width wraps
			// its content.
			scrollView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			scrollView.addView(layout);
			
			for (int i = 0; i < this.items.length; i++) {
				// Each item starts from a copy of this container's own layout params, and its
				// margins are set below.
				LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(this.getLayoutParams());
				layout.addView((View) this.items[i], textParams);
				int left = this.getResources().getDimensionPixelOffset(R.dimen.dimen50);
				int right = this.getResources().getDimensionPixelOffset(R.dimen.dimen50);
				// Inner gaps are dimen50 on each side and the outer ends get dimen10. With two
				// items, the first gets 10 on the left and 50 on the right, and the second gets 50
				// on the left and 10 on the right.
				if (i == 0) {
					left = this.getResources().getDimensionPixelOffset(R.dimen.dimen10);
				}
				if (i == this.items.length - 1) {
					right = this.getResources().getDimensionPixelOffset(R.dimen.dimen10);
				}
				textParams.setMargins(left, 0, right, 0);
			}
			
			// The timer is built only when the field is null; clearTimer resets the field so that
			// a later call builds a new one.
			if (scrollTimer == null) {
				scrollTimer = new AutoScrollTimer(this, scrollView);
			}
			
			// Posting delays the start until after the current message, once the strip has been
			// added to the scroll view.
			scrollView.post(new StartScrollRunnable(this));
			this.setVisibility(View.VISIBLE);
		}
	}
	
	public final void stopScroll() {
		if (scrollTimer != null) {
			// CountDownTimer.start() restarts from the full duration, so stop and start can be
			// repeated.
			scrollTimer.cancel();
		}
	}
	
	public final void startScroll() {
		if (scrollTimer != null) {
			scrollTimer.start();
		}
	}
	
	public final void clearTimer() {
		// Only drops the reference; a running timer is not cancelled here.
		scrollTimer = null;
	}
	
	public final void show(NotificationItem single) {
		// When an item is showing, the new item waits until the old one has finished its hide
		// animation. The container becomes visible at once either way.
		if (currentItem != null) {
			currentItem.hideAnimated(new ShowNextCallback(this, single));
		} else {
			this.showItem(single);
		}
		this.setVisibility(View.VISIBLE);
	}
	
	public final void hide() {
		if (currentItem != null) {
			currentItem.hideAnimated(new HideCallback(this));
		}
	}
	
	/**
	 * Called directly by show when nothing is current, or by ShowNextRunnable once the old view
	 * has been removed.
	 */
	final void showItem(NotificationItem single) {
		currentItem = single;
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.getLayoutParams());
		params.addRule(RelativeLayout.CENTER_VERTICAL, 1);
		if (currentItem instanceof HomeNotificationText) {
			this.addView((HomeNotificationText)currentItem, params);
		} else if (currentItem instanceof NotificationImage) {
			this.addView((NotificationImage)currentItem, params);
		} else if (currentItem instanceof GameNotificationText) {
			// GameNotificationText is added through its scroll view with default params, not the
			// centred params built above.
			this.addView(((GameNotificationText)currentItem).getScrollView());
		}
	}
}
