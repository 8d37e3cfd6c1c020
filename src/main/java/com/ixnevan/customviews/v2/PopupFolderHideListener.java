/*
 * Animation listener for hideWithAnimation. It hides the page indicator when the shrink starts. At
 * the end it dismisses the folder's window, clears the hiding flag and then calls the optional
 * dismiss listener, so the follow-up action runs after the popup is gone.
 */
package com.ixnevan.customviews.v2;

import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;

final class PopupFolderHideListener implements Animation.AnimationListener {
	final PopupFolder folder;
	final PopupWindow.OnDismissListener dismissListener;

	PopupFolderHideListener(PopupFolder folder,
			PopupWindow.OnDismissListener dismissListener) {
		this.folder = folder;
		this.dismissListener = dismissListener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The folder must not be released before the animation ends, because the window is needed
		// here.
		folder.popupWindow.dismiss();
		folder.hiding = false;
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		folder.indicator.setVisibility(View.INVISIBLE);
	}
}
