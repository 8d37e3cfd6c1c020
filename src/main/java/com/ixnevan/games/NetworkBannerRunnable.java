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
	final boolean connectionLost;

	NetworkBannerRunnable(GameActivity activity) {
		this.activity = activity;
		connectionLost = false;
	}

	@Override
	public final void run() {
		RelativeLayout background = (RelativeLayout) activity
				.findViewById(R.id.activity_root);

		TranslateAnimation slide1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		slide1.setDuration(500);

		TranslateAnimation slide2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		slide2.setDuration(500);
		slide2.setAnimationListener(new BannerAnimationListener(this,
				background));

		if (activity.networkNotice == null) {
			activity.networkNotice = new TextView(activity
					.getApplicationContext());
			activity.networkNotice.setBackgroundResource(R.drawable.bg_network_notify_img);
			int d = activity.getResources().getDimensionPixelOffset(
					R.dimen.dimen50);
			activity.networkNotice.setPadding(d, d / 3, d, d / 3);

			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			activity.networkNotice.setLayoutParams(p);
			activity.networkNotice
					.setText("Kết nối internet của điện thoại gián đoạn hoặc không ổn định");
			activity.networkNotice.setTextColor(Color.WHITE);
			activity.networkNotice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			activity.networkNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
			activity.networkNotice.setGravity(Gravity.CENTER);
		}

		if (connectionLost) {
			activity.networkNotice.setText("Kết nối của bạn "
					+ activity.networkType
					+ " bị gián đoạn hoặc không ổn định");
			background.removeView(activity.networkNotice);
			background.addView(activity.networkNotice);
			activity.networkNotice.startAnimation(slide1);
		} else {
			if (activity.networkNotice.isShown()) {
				activity.networkNotice.startAnimation(slide2);
			}
		}
	}
}
