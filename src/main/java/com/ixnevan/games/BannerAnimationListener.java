/*
 * Removes the shared network banner view from the root layout both when the hide slide it listens
 * to starts and when it ends; NetworkBannerRunnable attaches it only to that slide.
 */
package com.ixnevan.games;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

final class BannerAnimationListener implements Animation.AnimationListener {
	final NetworkBannerRunnable owner;
	final RelativeLayout layout;

	BannerAnimationListener(NetworkBannerRunnable networkBannerRunnable,
			RelativeLayout background) {
		this.owner = networkBannerRunnable;
		this.layout = background;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		layout.removeView(owner.activity.networkNotifyView);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		layout.removeView(owner.activity.networkNotifyView);
	}
}
