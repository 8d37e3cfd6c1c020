/*
 * Mau Binh card controller. It builds the deal animation that slides a card from the centre card's
 * location to a MauBinhSeat's hand position, and it places the centre card view horizontally
 * centred below a top margin. cardStyle, a base-class field, is that margin: onViewsBound applies
 * it as it stands, while setupWindow first adds a display-height offset to it. getCardStyle
 * supplies a margin dimension in pixels.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameCardController;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;

public class GameCardControllerMauBinh extends GameCardController
{
	public GameCardControllerMauBinh(Context context, AttributeSet attrs) throws GameException
	{
		super(context, attrs);
	}

	@Override
	protected final AnimationSet createSendAnimation(SeatGeneral seat, int oldPos,
	        boolean vertical)
	{
		AnimationSet setAnimation = null;

		// A seat that is not a MauBinhSeat, null included, gets no animation; the log text says
		// null in both cases.
		if (!(seat instanceof MauBinhSeat))
		{
			Logger.info("GameCardController_ALEX", "getAnimationSendingCardToSeat: seat is null");
			return null;
		}

		// getHandPositions gives the target as [x, y], and the translate uses these raw values
		// together with the centre location as its from and to coordinates.
		int[] location = ((MauBinhSeat) seat).getHandPositions();

		float toX = location[0];
		float toY = location[1];

		int[] location_0 = getCenterCardLocation();

		float fromX = location_0[0];
		float fromY = location_0[1];

		TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
		translateAnimation.setDuration(super.getResources().getInteger(R.integer.MaubinhSendingPlayingCardDuration));

		// AnimationSet(false) lets the translate keep its own interpolator instead of sharing one.
		setAnimation = new AnimationSet(false);
		setAnimation.addAnimation(translateAnimation);

		return setAnimation;
	}

	@Override
	public final void setupWindow(WindowManager manager)
	{
		Display display = manager.getDefaultDisplay();
		int height = display.getHeight();
		// Centres a block the height of dimen320: on an 800-pixel display with dimen320 at 320
		// pixels, margin_top is (800 - 320) / 2 = 240.
		int margin_top = (height - getResources().getDimensionPixelOffset(R.dimen.dimen320))/2;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// cardStyle is increased in place, so each call adds margin_top again, and any later use
		// of cardStyle sees the sum.
		cardStyle += margin_top;
		params.setMargins(0, cardStyle, 0, 0);
		// -1 is RelativeLayout.TRUE for this rule.
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		centerCardView.setLayoutParams(params);
		Logger.info(this.getClass().getName(), "Center card margin top:" + cardStyle + margin_top);
	}

	@Override
	protected final int getCardStyle()
	{
		// The dimension is converted to pixels and truncated to an int.
		return (int) (getContext().getResources().getDimension(R.dimen.maubinh_centercard_margintop));
	}
	
	@Override
	protected final void onViewsBound()
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Uses the same centred layout as setupWindow, but with cardStyle as it stands and no
		// display offset.
		params.setMargins(0, cardStyle, 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		centerCardView.setLayoutParams(params);
	}
}
