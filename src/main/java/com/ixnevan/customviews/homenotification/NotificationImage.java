/*
 * Image item for HomeNotification that shows an announcement's image, taken from ImageCache when
 * the view is attached. If the cache returns bytes, they are decoded and shown at once. The cache
 * is also given an ImageObserver, and any update it receives reaches the view as a Bitmap posted
 * through handler. Hiding works as in the text item: a 300 ms vertical scale-out whose end runs
 * the supplied Callback through HideEndListener.
 */
package com.ixnevan.customviews.homenotification;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.object.Announcement;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.R;

public final class NotificationImage extends ImageView implements NotificationItem {
	/**
	 * The handler is bound to the thread that builds the view, and ImageObserver posts bitmap
	 * updates here.
	 */
	Handler handler = new Handler();
	private AnimationSet showAnimation = new AnimationSet(true);
	private AnimationSet hideAnimation = new AnimationSet(true);
	private Announcement data;

	public NotificationImage(Context context) {
		super(context);
		
		ScaleAnimation scaleShow = new ScaleAnimation(1f, 1f, 0f, 1f);
		ScaleAnimation scaleHide = new ScaleAnimation(1f, 1f, 1f, 0f);
		showAnimation.addAnimation(scaleShow);
		hideAnimation.addAnimation(scaleHide);
		showAnimation.setDuration(300);
		hideAnimation.setDuration(300);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
										this.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen30));
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// Side margins of dimen50, wider than the text item's dimen5.
		int sidePadding = this.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen50);
		int verticalPadding = this.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen5);
		params.setMargins(sidePadding, verticalPadding, sidePadding, 0);
		this.setLayoutParams(params);
	}

	@Override
	public final void hideAnimated(Callback callback) {
		// Each call replaces the listener, so only the latest callback is invoked.
		this.hideAnimation.setAnimationListener(new HideEndListener(this, callback));
		this.startAnimation(hideAnimation);
	}

	@Override
	public final void bind(Announcement data) {
		this.data = data;
	}
	
	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// bind must come before attaching, because data is dereferenced here and null data throws
		// a NullPointerException.
		byte[] image = ImageCache.getInstance().fetch(new ImageObserver(this), data.getImage());
		if (image != null) {
			// decodeByteArray returns null when the bytes cannot be decoded.
			this.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
		}
	}
}
