/*
 * Shows a gift flying from one seat to another. sendGift creates an image view and posts a
 * GiftSendRunnable, which takes the gift image from ImageCache, fetching it if needed, and then
 * calls animateGift. After the flight, GiftAnimationListener gives the item to the receiving seat
 * and fades the image out, and GiftViewRemover then removes the image. If the image cannot be
 * animated, the seat gets the item with no animation.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.games.GameActivity;
import com.ixnevan.object.ShopItem;
import com.ixnevan.utils.Logger;

/**
 * Class kiem soat viec su dung gift trong game
 *
 */
public class GameGiftController extends RelativeLayout {

	/**
	 * Bound to the looper of the thread that builds the view; every gift step posted here runs on
	 * that thread.
	 */
	Handler handler = new Handler();
	public GameGiftController(Context context) {
		super(context);
	}
	
	public GameGiftController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public GameGiftController(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}
	
	/***
	 * Animates the gift image from one seat to the other
	 * @param fromseat
	 * @param toseat
	 */
	protected final void animateGift(Bitmap b, SeatGeneral fromseat, SeatGeneral toseat, final ImageView imgView, final ShopItem item, final WindowManager wm) {
		imgView.setImageBitmap(b);
		AnimationSet animSet = new AnimationSet(false);
		int[] startlocs = fromseat.getGiftScreenCenter();
		int[] endlocs = toseat.getGiftScreenCenter();
		Logger.log("GameGiftController_JDOE", "startlocs:" + startlocs[0] + ":" + startlocs[1]);
		// Each seat center is moved up and left by half the bitmap size so the bitmap is centered
		// on it; a center at (300, 200) with an 80 x 60 bitmap gives a corner at (260, 170).
		int bwidth = b.getWidth()/2;
		int bheight = b.getHeight()/2;
		Logger.log("GameGiftController_JDOE", "bmwidth:" + bwidth + " bmheight:" + bheight);
		startlocs[0] = startlocs[0] - bwidth;
		startlocs[1] = startlocs[1] - bheight;
		endlocs[0] = endlocs[0] - bwidth;
		endlocs[1] = endlocs[1] - bheight;
		TranslateAnimation transAnimation = new TranslateAnimation(startlocs[0], endlocs[0], startlocs[1], endlocs[1]);
		transAnimation.setDuration(500);
		animSet.addAnimation(transAnimation);
		animSet.setAnimationListener(new GiftAnimationListener(this, toseat, item, wm, endlocs, imgView));
		this.addView(imgView);
		imgView.startAnimation(animSet);
	}
	
	public final void sendGift(SeatGeneral fromseat, SeatGeneral toseat, ShopItem item,  WindowManager wm, GameActivity activity) {
		final ImageView imgView = new ImageView(getContext());
		RelativeLayout.LayoutParams layoutParams = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		imgView.setLayoutParams(layoutParams);
		handler.post(new GiftSendRunnable(this, item, wm, activity, toseat, fromseat, imgView));
	}
	
	
}
