/*
 * Seat view for one player, holding that player's cards in a list and in two card groups:
 * cardHideGroup2 shows pending face-down slots and cardShowGroup2 shows dealt cards.
 * incrementPending and decrementPending move a counter together with the hidden group, and
 * addCardToSeat adds to the shown group and then decrements, so a dealt card takes over one
 * pending slot. findViews rebuilds both groups from the counter and the list after inflation, and
 * seat numbers 0 to 8 choose layout, margins, chip offsets and message placement.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.customviews.game.GameCardHideGroup;
import com.ixnevan.customviews.game.GameCardShowGroup;
import com.ixnevan.games.songbai.lieng.customviews.ChipResultCallback;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.Observer;

public class LiengMauTaySeat extends LiengSeat{

	private ChipResultCallback mCardListener;
	private TextView unusedLabel;
	/**
	 * Number of hidden card slots shown in cardHideGroup2; it is only changed under the seat's
	 * lock and is replayed onto new views by findViews.
	 */
	private int pendingRefreshCount;
	
	/**
	 * Cards saved for this seat in the order they were added; used for duplicate checks,
	 * highlighting and re-adding cards in findViews.
	 */
	protected ArrayList<Tile> cards;	
	public boolean winnerShown;
	protected GameCardHideGroup cardHideGroup2;
	protected GameCardShowGroup cardShowGroup2;
	public boolean dealerFlag;
	private int unusedCounter;

	/**
	 * Unlike the other two constructors, this one neither reads layout attributes nor calls
	 * initView.
	 */
	public LiengMauTaySeat(Context context) {
		super(context);
		winnerShown = false;
		unusedLabel = null;
		pendingRefreshCount = 0;
		cards = new ArrayList<Tile>();
		unusedCounter = 0;
		dealerFlag = false;
	}

	public LiengMauTaySeat(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
		winnerShown = false;
		unusedLabel = null;
		pendingRefreshCount = 0;
		cards = new ArrayList<Tile>();
		dealerFlag = false;
				
		// Errors from attribute reading or view setup are logged and swallowed, so construction
		// continues.
		try
		{
			readLayoutAttributes(attrs, 0);
			initView();
		}
		catch (Exception ex)
		{
			Logger.log(getClass().getName(), "Error:" + ex.getMessage(), ex);
		}
	}

	public LiengMauTaySeat(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		winnerShown = false;
		unusedLabel = null;
		pendingRefreshCount = 0;
		cards = new ArrayList<Tile>();
		
		dealerFlag = false;
				
		try
		{
			readLayoutAttributes(attrs, defStyle);
			initView();
		}
		catch (Exception ex)
		{
			Logger.log(getClass().getName(), "Error:" + ex.getMessage(), ex);
		}
	}

	/**
	 * Reads the first entry of StyleableIds.seekAttrs as the layout resource, falling back to
	 * game_bacay_seat_0, and recycles the TypedArray right after.
	 */
	private void readLayoutAttributes(AttributeSet attrs, int defStyle)
	{
		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, defStyle, 0);
		layoutResId = a.getResourceId(0, R.layout.game_bacay_seat_0);
		a.recycle();
	}

	@Override
	public final int[] getCardShowPosition()
	{
		int[] point = cardShowGroup2.getLastCardLocation();
		return point;
	}

	/**
	 * The listener is kept so findViews can attach it to a show group found later; if the group
	 * already exists it is attached now too.
	 */
	@Override
	public final void setCardListener(ChipResultCallback listener)
	{
		mCardListener = listener;
		if (this.cardShowGroup2 != null)
		{
			this.cardShowGroup2.setListener(listener);
		}
	}

	@Override
	public final void addCard(Tile card, boolean flip, boolean save)
	{
		addCardToSeat(card, flip, save);
	}
	
	@Override
	public final void showMessage(String message)
	{
		// Null or empty messages show nothing.
		if (message != null && !message.equals(""))
		{
			TextView msgTextView = createMessageView(message);

			Resources res = LiengMauTaySeat.this.getResources();
			AnimationSet animation = new AnimationSet(true);
			TranslateAnimation trans = new TranslateAnimation(0, 0,  2*res.getDimensionPixelOffset(R.dimen.dimen34), 0);	
			final AlphaAnimation reveal = new AlphaAnimation(0,1);
			animation.addAnimation(trans);
			animation.addAnimation(reveal);
			animation.setDuration(500);
	
			//Text Disappear
			Resources res2 = LiengMauTaySeat.this.getResources();
			AnimationSet animation2 = new AnimationSet(true);
			TranslateAnimation trans2 = new TranslateAnimation(0, 0, 0, 2*res2.getDimensionPixelOffset(R.dimen.dimen34));	
			final AlphaAnimation reveal2 = new AlphaAnimation(1,0);
			animation2.addAnimation(trans2);
			animation2.addAnimation(reveal2);
			animation2.setDuration(500);
			// The fade-out waits 2500 ms before its 500 ms run, and TextViewRemoveListener
			// receives the message view.
			animation2.setStartOffset(2500);
			
			animation2.setAnimationListener(new TextViewRemoveListener(this, msgTextView));
			
			LiengMauTaySeat.this.addView(msgTextView);
			msgTextView.startAnimation(animation);
			msgTextView.startAnimation(animation2);
		}
	}

	@Override
	public final void addObserver(Observer observer)
	{
		progressView.addObserver(observer);
	}
	
	/**
	 * Compares cards by their toKey strings: each saved card found in matchingCards returns to
	 * full alpha and every other one is dimmed, while cards with no view in the show group are
	 * skipped.
	 */
	@Override
	public final void markMatchingCards(Tile[] matchingCards)
	{
		for (int i=0;i < this.cards.size(); i++)
		{
			boolean match = false;
			String tmpKey = cards.get(i).toKey();
			
			for (int j=0; j<matchingCards.length; j++)
			{
				if (tmpKey.equals(matchingCards[j].toKey()))
				{
					match = true;
					break;
				}
			}
			
			CardView hostView = this.cardShowGroup2.findCardView(cards.get(i));
			if (hostView != null)
			{
				if (!match)
				{
					hostView.dim();
				}
				else
				{
					hostView.resetAlpha();
				}
			}
		}
	}

	/**
	 * Seats 1, 2, 3 and 8 place the message relative to this view: the player's screen position
	 * minus the seat's own, moved down by the player background height minus the message height so
	 * their bottoms line up, e.g. background 100 and message 30 give a 70 pixel shift. Other seats
	 * use the superclass position.
	 */
	@Override
	protected final int[] computeMessagePosition(int width, int height)
	{
		int[] pt;
		if (seatNumber != 1 && seatNumber != 2 && seatNumber != 3 && seatNumber !=8)
		{
			pt = super.computeMessagePosition(width, height);
		}
		else
		{
			pt = getPlayerScreenLocation();
			int[] loc = new int[2];
			this.getLocationOnScreen(loc);

			pt[0] -= loc[0];
			pt[1] -= loc[1];

			pt[1] += getResources().getDimensionPixelOffset(R.dimen.player_background_height) - height;
		}
	
		return pt;
	}
	
	/**
	 * Starts from playerLayout's screen position and shifts it by per-seat dimen offsets; seat 8
	 * falls through to case 0 and gets both its x shift and dimen70 on y, and any other seat
	 * number returns the unshifted position.
	 */
	@Override
	public final int[] getChipLocation()
	{
		int[] lbtm = new int[2];
		this.playerLayout.getLocationOnScreen(lbtm);
		
		switch (seatNumber)
		{
			case 1:
				lbtm[0] += getResources().getDimensionPixelOffset(R.dimen.dimen67);
				lbtm[1] += getResources().getDimensionPixelOffset(R.dimen.dimen77);
				break;
			case 2:
				lbtm[0] += getResources().getDimensionPixelOffset(R.dimen.dimen67);
				lbtm[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen7);
				break;
			case 3:
				lbtm[0] += getResources().getDimensionPixelOffset(R.dimen.dimen45);
				lbtm[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
				break;
			case 4:
				lbtm[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
				lbtm[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
				break;
			case 5:
				lbtm[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen34);
				lbtm[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
				break;
			case 6:
				lbtm[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
				lbtm[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen7);
				break;
			case 7:
				lbtm[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
				lbtm[1] += getResources().getDimensionPixelOffset(R.dimen.dimen77);
				break;
			case 8:
				lbtm[0] += getResources().getDimensionPixelOffset(R.dimen.dimen10);
				// seat 8 also takes seat 0's vertical offset
			case 0:
				lbtm[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
				break;
		}
		
		return lbtm;
	}
	
	/**
	 * Compares through Tile.matches against each saved card and returns false for an empty list.
	 */
	@Override
	public final boolean hasCard(Tile card)
	{
		if (cards != null && cards.size() != 0)
		{
			for (int i = 0; i < cards.size(); i++)
			{
				if (card.matches(cards.get(i)))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Synchronized, like the pending counter methods. When flip is set, an empty card or one
	 * already saved is dropped before anything changes, so the pending count stays the same;
	 * without flip both checks are skipped. Any other add shows the card, saves it if asked, and
	 * removes one pending slot.
	 */
	@Override
	public final synchronized void addCardToSeat(Tile card, boolean flip, boolean save) 
	{
		if (flip)
		{
			if (card.isEmpty())
			{
				return;
			}
			
			if (hasCard(card))
			{
				return;
			}
		}
			
		this.cardShowGroup2.addCard(card, flip,new NoOpSeatCallback(this));
		
		if (save)
		{
			cards.add(card);
		}
		
		decrementPending();
	}
	
	@Override
	public final void removeObserver(Observer observer)
	{
		progressView.deleteObserver(observer);
	}
	
	/**
	 * Each pending card adds one hidden card in cardHideGroup2; the counter and the group change
	 * together under the lock.
	 */
	@Override
	public final void incrementPending() 
	{
		synchronized(this)
		{
			pendingRefreshCount++;
			this.cardHideGroup2.showNextCard();
		}
	}

	@Override
	public final void decrementPending() 
	{
		synchronized(this)
		{
			pendingRefreshCount--;
			this.cardHideGroup2.hideLastCard();
		}
	}

	@Override
	public final void resetPending() 
	{
		synchronized(this)
		{
			pendingRefreshCount = 0;
			this.cardHideGroup2.resetCards();
		}
	}
	
	@Override
	public final void resetCards() 
	{
		resetPending();
		clearCards();
	}
	
	/**
	 * Returns the live list rather than a copy, so changes by callers affect this seat.
	 */
	@Override
	public final ArrayList<Tile> getCards() 
	{
		return cards;
	}
	
	/**
	 * Undoes the dimming from markMatchingCards by restoring alpha on every saved card that has a
	 * view.
	 */
	@Override
	public final void revealCards()
	{
		if (this.cards!=null)
		{
			if (!this.cards.isEmpty())
			{
				for (int i=0; i < this.cards.size(); i++)
				{
					CardView hostView = this.cardShowGroup2.findCardView(cards.get(i));
					if (hostView!=null)
					{
						hostView.resetAlpha();
					}
				}
			}
		}
	}
	
	@Override
	public final void clearCards() 
	{
		this.cardShowGroup2.clearCards();
		this.cards.clear();
	}
	
	@Override
	protected final void findViews() 
	{
		super.findViews();
		this.cardHideGroup2 = (GameCardHideGroup)findViewById(R.id.cardhidegroup);
		this.cardShowGroup2 = (GameCardShowGroup)findViewById(R.id.cardshowgroup);
		
		// Re-attaches a listener that was set before this show group existed.
		if (mCardListener != null)
		{
			this.cardShowGroup2.setListener(mCardListener);
		}
		
		if (player != null)
			super.updateView();
		
		// Example: a count of 2 is set to 0 and raised back to 2 by two calls, each showing one
		// hidden card in the new group.
		synchronized (this)
		{
			// incrementPending() raises the count itself, so replay it from zero
			int pending = pendingRefreshCount;
			pendingRefreshCount = 0;
			for (int i = 0; i < pending; i++)
			{
				incrementPending();
			}
		}
		
		// Re-adds only non-empty saved cards face up, without changing the pending count, unlike
		// addCardToSeat.
		for (int i=0, len=cards.size(); i < len; i++)
		{
			if (!cards.get(i).isEmpty())
			{
				this.cardShowGroup2.addCard(cards.get(i), true, new NoOpSeatCallback(this));
			}
		}	
		
		dealerView.setImageResource(R.drawable.table_icon_dealer);
	}
	
	@Override
	public final int[] getDefaultLocation() 
	{
		return this.cardHideGroup2.getNextCardLocation();
	}
	
	/**
	 * The status text replaces the player name and turns it yellow.
	 */
	@Override
	public final void setStatusText(String sStatus)
	{
		this.nameText.setText(sStatus);
		nameText.setTextColor(Color.parseColor("#FFFF00"));
	}
	
	/**
	 * Builds the 300 ms fade pair only on first use and then reuses it; each fade has its own
	 * listener, and the hidden card group starts with the fade down to 0.3 alpha.
	 */
	@Override
	public final void onReset()
	{
		if (fadeInAnimation == null)
		{
			fadeInAnimation = new AlphaAnimation(1,0.3f);
			fadeInAnimation.setDuration(300);
			fadeInAnimation.setAnimationListener(new RestartAnimationListener(this));

			fadeOutAnimation = new AlphaAnimation(0.3f,1);
			fadeOutAnimation.setDuration(300);
			fadeOutAnimation.setAnimationListener(new AlternateAnimationListener(this));
		}

		isDisabled = false;

		this.cardHideGroup2.startAnimation(fadeInAnimation);
	}

	/**
	 * Rebuilds layoutParams from scratch with the seat's layout and margins: every seat except 4
	 * is pinned to the parent's top left with dimen margins, while seat 4 is centered at the
	 * bottom with zero margins. A seat number outside 0 to 8 keeps the previous layoutResId and
	 * gets zero margins.
	 */
	@Override
	protected final void onRelease()
	{
		int nTopMargin = 0;
		int nLeftMargin = 0;

		// Reset layout rules.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		if (seatNumber != 4)
		{
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);			
		}

		switch (seatNumber)
		{
			case 0:
				layoutResId = R.layout.game_bacay_seat_0;
				nTopMargin = 0;
				nLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen64);

				break;

			case 1:
				layoutResId = R.layout.game_bacay_seat_1;
				nTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen44);
				nLeftMargin = 0;

				break;

			case 2:
				layoutResId = R.layout.game_bacay_seat_2;
				nTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen150);
				nLeftMargin = 0;

				break;

			case 3:
				layoutResId = R.layout.game_bacay_seat_3;
				nTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen173);
				nLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen80);

				break;

			case 4:
				layoutResId = R.layout.game_bacay_seat_4;
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

				break;

			case 5:
				layoutResId = R.layout.game_bacay_seat_5;
				nTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen173);
				nLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen260);

				break;

			case 6:
				layoutResId = R.layout.game_bacay_seat_6;
				nTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen150);
				nLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen340);

				break;

			case 7:
				layoutResId = R.layout.game_bacay_seat_7;
				nTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen44);
				nLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen340);

				break;

			case 8:
				layoutResId = R.layout.game_bacay_seat_8;
				nTopMargin = 0;
				nLeftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen277);
				break;
		}

		layoutParams.setMargins(nLeftMargin, nTopMargin, 0, 0);
	}

	/**
	 * On becoming dealer the name is redrawn in white, or as asterisks when
	 * AppConfig.hidePlayerNames is set.
	 */
	@Override
	public final void setDealer(boolean isDealer) {
	
		super.setDealer(isDealer);
		if(isDealer)
		{
			if(AppConfig.hidePlayerNames)
			{
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + "*****" + "</font>"));	
			}
			else
			{
				nameText.setText(Html.fromHtml("<font color=\"#ffffff\">" + player.name + "</font>"));
			}
		}
	}

	/**
	 * The winner label replaces the name whatever isWin is; only a win shows winAlertView and
	 * fades it out over ActivityChangingDuration after a WinAlertDurationInMillis delay.
	 */
	@Override
	public final void showWinner(boolean isWin) {
	
		nameText.setText(Html.fromHtml("<font color=\"#ffff00\">" + getContext().getString(R.string.text_winner) + "</font>"));
		if(isWin)
		{
			this.winAlertView.setVisibility(View.VISIBLE);
		
			//Win text Disappear
			AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
			outAnimation.setDuration(getContext().getResources().getInteger(R.integer.ActivityChangingDuration));
			outAnimation.setStartOffset(getContext().getResources().getInteger(R.integer.WinAlertDurationInMillis));
			outAnimation.setAnimationListener(new SeatAnimationEndListener(this));
			this.winAlertView.startAnimation(outAnimation);			
		}
	}
}
