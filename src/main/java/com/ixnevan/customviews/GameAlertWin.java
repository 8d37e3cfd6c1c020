/*
 * Displays a win banner from the songbai_win_display layout: a background image that rotates with
 * the rotating_infinite animation over 10000 ms, and a winner image that fades in over 500 ms.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;

public class GameAlertWin extends RelativeLayout {
	private ImageView background;
	ImageView winner;

	public GameAlertWin(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.songbai_win_display, this);
		background = (ImageView)findViewById(R.id.game_alert_background);
		winner = (ImageView) findViewById(R.id.game_alert_winner);
		
		Animation rotatingForever = AnimationUtils.loadAnimation(getContext(), R.anim.rotating_infinite);
		rotatingForever.setDuration(10000);
		AlphaAnimation makeVisible = new AlphaAnimation(0, 1);
		makeVisible.setDuration(500);
		// FadeOutAnimationListener is given this whole view, not the winner image, as its
		// argument.
		makeVisible.setAnimationListener(new FadeOutAnimationListener(this));
		// setAnimation attaches the animation without calling start; with the default start time,
		// both animations begin on the first frame drawn after attachment.
		background.setAnimation(rotatingForever);
		winner.setAnimation(makeVisible);
	}
}
