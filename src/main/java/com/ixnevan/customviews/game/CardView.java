/*
 * An image view for one card whose background shows either the face image from CardResources or a
 * fixed back drawable, with flip, dim and mark effects. setCardState is the central entry point:
 * it records the card, sets the flipped flag, and then draws the face, draws the back, or shows
 * the back and starts a flip. The owning container keeps the size code, row and slot index in the
 * public fields.
 */
package com.ixnevan.customviews.game;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.ixnevan.customviews.game.animation.FlipAnimation;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

public class CardView extends ImageView {
	
	protected Tile card;
	private boolean locked;
	private boolean flipped = false;
	/**
	 * ArrayCard reads this as its size code, with 0 for large and 1 for medium.
	 */
	public int layout;
	public int row;
	public int index;
	/**
	 * Called synchronously by setCardState on its non-animated paths; it may be null.
	 */
	FlipEndCallback listener;
	
	
	public CardView(Context context) {
		super(context);
		
		this.setCard((Tile)null);
		return;
	}
	
	public CardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setCard((Tile)null);
		return;
	}
	
	public CardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setCard((Tile)null);
	}
	
	/**
	 * Marks the card flipped, then rotates it from 0 to 90 degrees about the centre of its layout
	 * params, with depth 310, over 350 ms, holding the end pose. CardResetListener receives the
	 * end of the animation, and the layout params must already be set.
	 */
	private void startFlip() {
		this.flipped = true;
		float pivotx = this.getLayoutParams().width / 2.0F;
		float pivoty = this.getLayoutParams().height / 2.0F;
		float depth = 310;
		FlipAnimation flipAnimation = new FlipAnimation(0, 90, pivotx, pivoty, depth, true);
		flipAnimation.setDuration(350);
		flipAnimation.setFillAfter(true);
		flipAnimation.setInterpolator(new AccelerateInterpolator());
		flipAnimation.setAnimationListener(new CardResetListener(this));
		this.startAnimation(flipAnimation);
	}
	
	public final void setListener(FlipEndCallback callback) {
  		this.listener = callback;
  	}
	
	public final void setCard(Tile card) {
		this.card = card;
		CardResources.getInstance();
		setBackgroundResource(CardResources.getCardImage(this.card));
	}
	
	public final void setCardAnimated(Tile card, boolean animated) {
		this.setCardState(card, animated, true);
	}
	
	/**
	 * flipped ends up true only for a face-up, non-null card that is not empty.
	 */
	public final void setCardState(Tile card, boolean animated, boolean faceup) {
		this.card = card;
		boolean nowFlipped = false;
    	if (faceup)
    	{
    		if ((this.card != null) && (!this.card.isEmpty())) {
    			nowFlipped = true;
    		}
    	}
    	this.flipped = nowFlipped;
    	if (faceup)
    	{
    		// The animated path draws the back and starts the flip, without calling the listener
    		// here.
    		if (animated)
    		{
    			setBackgroundResource(R.drawable.game_card_hide_l);
    			startFlip();
    		}
    		else
    		{
    			CardResources.getInstance();
    			this.setBackgroundResource(CardResources.getCardImage(this.card));
    			if (this.listener != null) {
    				this.listener.onFlipEnd();
    			}
    		}
    	}
    	else
    	{
    		setBackgroundResource(R.drawable.game_card_hide_l);
    		if (this.listener != null) {
    			this.listener.onFlipEnd();
    		}
    	}
    	return;
	}
	
	public void setMarked(boolean marked) {
		if(marked)
			setImageResource(R.drawable.game_card_mark_large);
		else
			setImageResource(R.drawable.blank);
	}
	
	public final void setCardBackground(int res) {
		this.setBackgroundResource(res);
	}
	 
	public final void flip() {
		if (this.card != null) {
			startFlip();
		}
	}
	
	public final Tile getCard() {
		return this.card;
	}
	
	public final void dim() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.4F);
		alphaAnimation.setDuration(500L);
		alphaAnimation.setFillEnabled(true);
		alphaAnimation.setFillAfter(true);
		// Before API 11, setAlpha takes a value from 0 to 255, so 102 is 0.4 × 255; later versions
		// take the fraction directly, and the alpha animation runs on top of it.
		if (Build.VERSION.SDK_INT < 11) {
			setAlpha(102);
		} else {
			setAlpha(0.4F);
		}
		startAnimation(alphaAnimation);
	}

	public final void refreshBackground() {
		if (this.card != null) {
			CardResources.getInstance();
			this.setBackgroundResource(CardResources.getCardImage(this.card));
		}
	}

	public final void resetAlpha() {
		this.clearAnimation();
		if (Build.VERSION.SDK_INT < 11) {
			// 255 and 1.0 are full opacity for the two setAlpha variants, and clearAnimation first
			// drops the held dim animation.
			this.setAlpha(255);
		} else{
			this.setAlpha(1.0f);
		}
	}
	public final boolean isLocked() {
		return this.locked;
	}
	public final boolean isFlipped() {
		return this.flipped;
	}
}
