/*
 * When the notification text's animation ends, hides the HomeNotification that directly contains
 * the text's scroll view. If there is no parent, or the parent is another kind of view, nothing
 * happens.
 */
package com.ixnevan.customviews.v2;

import android.view.animation.Animation;

import com.ixnevan.customviews.homenotification.HomeNotification;

final class NotificationAnimationListener implements Animation.AnimationListener {
	final GameNotificationText text;

	NotificationAnimationListener(GameNotificationText text) {
		this.text = text;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (text.scrollView.getParent() != null
				&& text.scrollView.getParent() instanceof HomeNotification) {
			((HomeNotification) text.scrollView.getParent()).hide();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
