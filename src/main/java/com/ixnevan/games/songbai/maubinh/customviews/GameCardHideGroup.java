/*
 * Small per-seat card view for Mau Binh with two sets of 13 card views: hand cards, revealed one
 * at a time, and show cards in three rows that receive tiles through setCardAnimated. dealCards
 * and showAlert give each show card a listener (CardRevealAction or CardPlaceAction) tied to the
 * hand card at the same index. showAlert also adds a labelled banner over one row and posts a
 * ChiFadeOutRemoveRunnable with it after a delay. cardsShown is shared by showNextCard,
 * setShownCount, resetCards and getCardLocation, which uses it to return the screen position of
 * the last visible hand card.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.Random;

public class GameCardHideGroup extends RelativeLayout
{
	/**
	 * Ids of up to five card slots inside a row. Every row reuses these ids, so the lookups go
	 * through the row view rather than the group.
	 */
	private final int[] cardIds = new int[] { R.id.playingCard1, R.id.playingCard2, R.id.playingCard3,
			R.id.playingCard4, R.id.playingCard5 };
	private LinearLayout[] handRows = new LinearLayout[3];
	private LinearLayout[] showRows = new LinearLayout[3];
	/**
	 * Both arrays are filled row by row, which gives indices 0-2 for the first row, 3-7 for the
	 * second and 8-12 for the third, the offsets showAlert relies on.
	 */
	CardView[] handCards = new CardView[13];
	private CardView[] showCards = new CardView[13];

	/**
	 * Number of visible hand cards: showNextCard advances it, and setShownCount and resetCards set
	 * it.
	 */
	private int cardsShown = 0;

	final Random random = new Random(System.currentTimeMillis());
	private final int minDelay = 2000;
	private final int maxDelay = 5000;
	private final int animationDuration = 350;

	/**
	 * Starts true, but nothing is scheduled until setAutoFlip(true) is called.
	 */
	boolean autoFlip = true;

	public GameCardHideGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Inflates into this view so the row and card ids resolve through findViewById before
		// bindViews runs.
		LayoutInflater layoutinflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
		layoutinflater.inflate(R.layout.game_card_small_hidden_group_maubinh, this);
		bindViews();
	}

	private void bindViews()
	{
		// Rows after the first contribute every child, so with the first row's three they must
		// total at most 13, and no row may have more than five children, or an index goes out of
		// bounds.
		int handcard_num = 0;
		handRows[0] = ((LinearLayout) findViewById(R.id.hidecard_row1));
		handRows[1] = ((LinearLayout) findViewById(R.id.hidecard_row2));
		handRows[2] = ((LinearLayout) findViewById(R.id.hidecard_row3));
		// the first row holds only three cards
		for (int i = 0; i < handRows.length; i++)
			for (int j = 0; j < (i == 0 ? 3 : handRows[i].getChildCount()); j++)
				handCards[handcard_num++] = ((CardView) handRows[i].findViewById(cardIds[j]));

		// Show rows take every child, the first row included, so the first show row needs exactly
		// three children to keep its indices aligned with the hand cards.
		int showcard_num = 0;
		showRows[0] = ((LinearLayout) findViewById(R.id.showcard_row1));
		showRows[1] = ((LinearLayout) findViewById(R.id.showcard_row2));
		showRows[2] = ((LinearLayout) findViewById(R.id.showcard_row3));
		for (int i = 0; i < showRows.length; i++)
			for (int j = 0; j < showRows[i].getChildCount(); j++)
				showCards[showcard_num++] = ((CardView) showRows[i].findViewById(cardIds[j]));

		// resetCards must come after the lookups because it touches every hand row, hand card and
		// show row.
		resetCards();
	}

	public final void showNextCard()
	{
		// Increments first, so the first call reveals index 0. More than 13 calls without a reset
		// throw ArrayIndexOutOfBoundsException.
		this.cardsShown++;
		this.handCards[(this.cardsShown - 1)].setVisibility(View.VISIBLE);
	}

	public final void setShownCount(int cardsShown)
	{
		// Shows hand cards 0..cardsShown-1 and hides the rest: 0 hides all, and 13 or more shows
		// all.
		this.cardsShown = cardsShown;

		for (int i = 0; i < handCards.length; i++)
		{
			if (i < cardsShown)
			{
				handCards[i].setVisibility(View.VISIBLE);
			}
			else
			{
				handCards[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	public final void showAlert(String alert, Tile[] dataTiles, int chi)
	{
		// Rows are revealed in turn, hiding the previous one; chi 0 hides none. chi must be 0, 1
		// or 2.
		if (chi > 0)
		{
			showRows[chi - 1].setVisibility(View.INVISIBLE);
		}

		showRows[chi].setVisibility(View.VISIBLE);

		// First index of the row: chi 0 gives max(0, 13 - 15) = 0, chi 1 gives 13 - 10 = 3, and
		// chi 2 gives 13 - 5 = 8.
		int count_offset = Math.max(0, 13 - (3 - chi) * 5);
		for (int i = 0; i < dataTiles.length; i++)
		{
			final CardView handCardView = handCards[count_offset + i];
			final CardView showCardView = showCards[count_offset + i];

			// Each listener holds the hand card at the same index, the full tile array and its
			// position i.
			showCardView.setListener(new CardPlaceAction(this, handCardView, dataTiles, i));

			showCardView.setOnClickListener(new CardFlipClickListener(this, showCardView));

			showCardView.setCardAnimated(dataTiles[i], true);
		}

		Logger.debug("MauBinh.GameCardHideGroup", "check loc: " + count_offset);
		// getLeft and getTop are 0 until layout has run. The end x always comes from showCards[7],
		// the last card of the middle row, whatever chi is.
		Point startLoc = new Point(showRows[chi].getLeft() + showCards[count_offset].getLeft(),
				showRows[chi].getTop() + showCards[count_offset].getTop());
		Point endLoc = new Point(showRows[1].getLeft() + showCards[7].getLeft(), showRows[chi].getTop()
				+ showCards[count_offset + dataTiles.length - 1].getTop());

		final int cardlarge_width = getResources().getDimensionPixelOffset(R.dimen.cardlarge_width);
		final int cardlarge_height = getResources().getDimensionPixelOffset(R.dimen.cardlarge_height);
		int card_hpos = startLoc.x;
		int card_vpos = startLoc.y;
		// Span from the start x to the right edge of a large card placed at the end x.
		int width = endLoc.x + cardlarge_width - startLoc.x;

		Context context = getContext();
		LinearLayout container = new LinearLayout(context);
		container.setBackgroundResource(R.drawable.maubinh_bg_tenchi_img);
		container.setGravity(Gravity.CENTER_VERTICAL);

		TextView chi_text = new TextView(getContext());
		chi_text.setTypeface(MyApplication.boldTypeface);
		chi_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
		float chi_height = chi_text.getTextSize();
		// Vertical gradient from white at the top to the second colour at the text-size height in
		// pixels.
		chi_text.getPaint().setShader(
				new LinearGradient(0.0f, 0.0f, 0.0f, chi_height, new int[] { Color.WHITE, 0xFFFFD304 },
						new float[] { 0.0f, 1.0f }, Shader.TileMode.CLAMP));
		chi_text.setText(alert);
		container.addView(chi_text);

		// Measured before it is added, so its size can be used to centre it.
		container.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		int alertWidth = container.getMeasuredWidth();
		int alertHeight = container.getMeasuredHeight();
		Logger.debug("MauBinh.GameCardHideGroup", "measure alert size: " + alertWidth + ", " + alertHeight);
		// Minus binds tighter than >>, so x is (span - alertWidth) / 2 + start x, but never less
		// than -dimen10. For example, span 300, alert 100 and start 20 give x = 120. y puts the
		// banner's bottom dimen1 above the bottom of a large card.
		final int[] alertLoc = new int[] {
				Math.max(-getResources().getDimensionPixelOffset(R.dimen.dimen10), (width - alertWidth >> 1)
						+ card_hpos),
				card_vpos + cardlarge_height - alertHeight
						- getResources().getDimensionPixelOffset(R.dimen.dimen1) };

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		container.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		params.setMargins(alertLoc[0], alertLoc[1], 0, 0);
		// Each call adds a new banner view to this group.
		addView(container, params);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration((getResources().getInteger(R.integer.MaubinhShowChiAnimDuration)));
		container.startAnimation(alphaAnimation);

		int duration = getResources().getInteger(R.integer.MaubinhShowChiDuration);
		// Posts the banner with a ChiFadeOutRemoveRunnable, which runs after
		// MaubinhShowChiDuration ms.
		postDelayed(new ChiFadeOutRemoveRunnable(this, container), duration);
	}

	public final synchronized void setAutoFlip(boolean autoFlip)
	{
		this.autoFlip = autoFlip;

		if (autoFlip)
		{
			// nextInt(5000) + 2000 gives a delay of 2000 to 6999 ms. Each call with true posts
			// another CardShuffleRunnable without cancelling earlier ones.
			int delay = random.nextInt(maxDelay) + minDelay;
			postDelayed(new CardShuffleRunnable(this), delay);
		}
		else
		{
			// Turning it off clears animations on every hand card, but runnables already posted
			// stay queued.
			for (int i = 0; i < this.handCards.length; i++)
			{
				handCards[i].clearAnimation();
			}
		}
	}

	public final void dealCards(Tile[] dataTiles)
	{
		// Unlike showAlert, this shows all three rows at once and fills show cards from index 0,
		// so more than 13 tiles throw.
		showRows[0].setVisibility(View.VISIBLE);
		showRows[1].setVisibility(View.VISIBLE);
		showRows[2].setVisibility(View.VISIBLE);

		for (int i = 0; i < dataTiles.length; i++)
		{
			final CardView handCardView = handCards[i];
			final CardView showCardView = showCards[i];

			showCardView.setVisibility(View.VISIBLE);

			// Uses CardRevealAction and CardTapClickListener, where showAlert uses CardPlaceAction
			// and CardFlipClickListener.
			showCardView.setListener(new CardRevealAction(this, handCardView, dataTiles, i));

			showCardView.setOnClickListener(new CardTapClickListener(this, showCardView));

			showCardView.setCardAnimated(dataTiles[i], true);
		}
	}

	public final void clearShowCards()
	{
		for (int i = 0; i < showRows.length; i++)
		{
			showRows[i].setVisibility(View.INVISIBLE);
		}

		for (int i = 0; i < showCards.length; i++)
		{
			// Clears the tile on all 13 show cards but leaves their listeners set.
			showCards[i].setCard((Tile) null);
		}
	}

	public final void resetCards()
	{
		// Hand rows become visible while their cards are empty and invisible, and show rows are
		// hidden, so nothing appears until cards are revealed.
		this.cardsShown = 0;

		for (int i = 0; i < handRows.length; i++)
		{
			handRows[i].setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < handCards.length; i++)
		{
			handCards[i].setVisibility(View.INVISIBLE);
			handCards[i].setCard((Tile) null);
		}

		for (int i = 0; i < showRows.length; i++)
		{
			showRows[i].setVisibility(View.INVISIBLE);
		}
	}

	public final int[] getCardLocation()
	{
		final int offset = getResources().getDimensionPixelOffset(R.dimen.dimen20);

		int[] location = new int[2];
		// With no card shown, or all 13 shown, the result is this group's own screen position
		// moved right by dimen20. Otherwise it is the screen position of the last visible hand
		// card.
		if ((this.cardsShown == 0) || (this.cardsShown >= this.handCards.length))
		{
			getLocationOnScreen(location);
			location[0] += offset;
		}
		else
		{
			this.handCards[(this.cardsShown - 1)].getLocationOnScreen(location);
		}

		return location;
	}
}
