/*
 * Runs when the gift's flight ends. The seat named fromSeat here is the receiving seat, because
 * animateGift passes its toseat. The item is set on that seat. The image is then held at the end
 * point by margins, since the flight does not keep its final position, and faded out over 500 ms
 * before GiftFadeListener removes it.
 */
package com.ixnevan.customviews.game;

import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.object.ShopItem;

final class GiftAnimationListener implements Animation.AnimationListener {

	final GameGiftController controller;
	final SeatGeneral fromSeat;
	final ShopItem item;
	final WindowManager manager;
	final int[] locations;
	final ImageView imageView;

	GiftAnimationListener(GameGiftController controller, SeatGeneral fromSeat, ShopItem item, WindowManager manager, int[] locations, ImageView imageView) {
		this.controller = controller;
		this.fromSeat = fromSeat;
		this.item = item;
		this.manager = manager;
		this.locations = locations;
		this.imageView = imageView;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		fromSeat.setGiftItem(item, manager);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// locations are the corner coordinates that animateGift computed, so the still image stays
		// where the flight ended.
		layoutParams.setMargins(locations[0], locations[1], 0, 0);
		imageView.setLayoutParams(layoutParams);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(500);
		alphaAnimation.setAnimationListener(new GiftFadeListener(this));
		imageView.startAnimation(alphaAnimation);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
