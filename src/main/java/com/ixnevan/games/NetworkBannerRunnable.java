/*
 * Shows or hides a network warning banner centred at the top of the activity root layout. The
 * TextView is built once and kept in activity.networkNotifyView for reuse. Showing re-adds it and
 * slides it down into place; hiding slides it up, and BannerAnimationListener removes it from the
 * layout.
 */
package com.ixnevan.games;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;

final class NetworkBannerRunnable implements Runnable {
	final GameActivity activity;
	/**
	 * The constructor sets this to false, which selects the hide branch in run.
	 */
	final boolean connectionLost;

	NetworkBannerRunnable(GameActivity activity) {
		this.activity = activity;
		connectionLost = false;
	}

	@Override
	public final void run() {
		RelativeLayout background = (RelativeLayout) activity
				.findViewById(R.id.activity_root);

		// RELATIVE_TO_SELF values are fractions of the banner's own size: this slide starts one
		// full height above its place (-1.0) and ends in it (0.0) over 500 ms.
		TranslateAnimation slide1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slide1.setDuration(500);

		// The reverse slide moves from its place to one height above, ending out of view.
		TranslateAnimation slide2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		slide2.setDuration(500);
		slide2.setAnimationListener(new BannerAnimationListener(this,
				background));

		if (activity.networkNotifyView == null) {
			activity.networkNotifyView = new TextView(activity
					.getApplicationContext());
			activity.networkNotifyView.setBackgroundResource(R.drawable.bg_network_notify_img);
			int d = activity.getResources().getDimensionPixelOffset(
					R.dimen.dimen50);
			// Vertical padding is a third of the horizontal, using integer division; for d = 100
			// px, that gives 33 px top and bottom.
			activity.networkNotifyView.setPadding(d, d / 3, d, d / 3);

			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, which turns the centre-horizontal rule on.
			p.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			activity.networkNotifyView.setLayoutParams(p);
			activity.networkNotifyView
					.setText("Kết nối internet của điện thoại gián đoạn hoặc không ổn định");
			activity.networkNotifyView.setTextColor(Color.WHITE);
			activity.networkNotifyView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			activity.networkNotifyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
			activity.networkNotifyView.setGravity(Gravity.CENTER);
		}

		if (connectionLost) {
			activity.networkNotifyView.setText("Kết nối của bạn "
					+ activity.networkType
					+ " bị gián đoạn hoặc không ổn định");
			// Removing before adding keeps addView from throwing when the banner is already
			// attached, since a view can have only one parent.
			background.removeView(activity.networkNotifyView);
			background.addView(activity.networkNotifyView);
			activity.networkNotifyView.startAnimation(slide1);
		} else {
			if (activity.networkNotifyView.isShown()) {
				activity.networkNotifyView.startAnimation(slide2);
			}
		}
	}
}
