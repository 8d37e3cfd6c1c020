/*
 * Shows one player's thirteen cards and lets them be sorted into three groups: a front group of
 * three (places 0-2), a middle of five (3-7) and a back of five (8-12). Cards enter either one at
 * a time, stacked at an anchor point in the row, or all at once via placeCards. They then move
 * between a flat row (cardPositions), a 3/5/5 grid (chiPositions) and the thirteen place views
 * from the layout. Three structures share the state: cards (the current order), cardsById (keyed
 * by Tile.toKey()) and cardsByPosition (place index to card, mirrored by each card's slotIndex,
 * with -1 for a card in no place). updateChiResult runs MauBinhHandEvaluator over the filled
 * places and shows either one label per group or a single warning label.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.songbai.maubinh.MauBinhHandEvaluator;
import com.ixnevan.games.songbai.phom.customviews.CardView;
import com.ixnevan.net.http.CardListRequest;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observer;
import java.util.Vector;

import org.json.JSONException;

public class MauBinhUserCard extends RelativeLayout {
	/**
	 * Default of 300 ms; the two attribute-taking constructors replace it with
	 * MaubinhDropCardDuration.
	 */
	private int dropDuration = 300;
	/**
	 * addCard stacks new cards at the row position with this index, raised by anchorOffset pixels;
	 * collectCards and getAnchorLocation use the same point.
	 */
	private int anchorIndex = 4;
	private int anchorOffset = 8;
	int selectedIndex;
	SeatCallback listener;
	final Vector<CardView> cards = new Vector<CardView>();
	/**
	 * Index order matches the groups that updateChiResult evaluates: 0-2 front, 3-7 middle, 8-12
	 * back.
	 */
	View[] placeViews = new View[13];
	/**
	 * An entry exists only while a card sits in that place; the card's slotIndex holds the same
	 * key.
	 */
	HashMap<Integer, CardView> cardsByPosition = new HashMap<Integer, CardView>();
	/**
	 * Keyed by Tile.toKey(); a duplicate key replaces the earlier view here, while cards keeps
	 * both.
	 */
	HashMap<String, CardView> cardsById = new HashMap<String, CardView>();
	Point[] cardPositions = new Point[13];
	Point[] chiPositions = new Point[13];
	/**
	 * Becomes the index of the next added card, so the first card gets 0.
	 */
	int cardCount;
	int dealIndex;
	View confirmView;
	TextView chiLabel1;
	TextView chiLabel2;
	TextView chiLabel3;
	TextView setLabel;
	CardView lastCard;
	/**
	 * Set false when cards are placed or laid out in the row, and true when they return to the
	 * grid; setCardsEnabled writes its inverse.
	 */
	boolean readyFlag = true;
	boolean sortedFlag = false;
	int tempCount = 0;
	boolean binhLungFlag = false;
	private OnTouchListener touchListener = new CardTouchListener(this);

	public MauBinhUserCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// initViews must run first, because setCardsVisible and every later method use the place
		// views and labels it looks up.
		initViews(context);
		setCardsVisible(false);
		dropDuration = getResources().getInteger(
				R.integer.MaubinhDropCardDuration);
		anchorOffset = getResources().getDimensionPixelOffset(R.dimen.dimen8);
	}

	public MauBinhUserCard(Context context) {
		super(context);
	}

	public MauBinhUserCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		setCardsVisible(false);
		dropDuration = getResources().getInteger(
				R.integer.MaubinhDropCardDuration);
		anchorOffset = getResources().getDimensionPixelOffset(R.dimen.dimen8);
	}

	/**
	 * A negative result gives a white-to-gray gradient and any other value white-to-gold; the
	 * gradient height comes from chiLabel1's text size.
	 */
	private void applyTitleGradient(int result) {
		setLabel.setTypeface(MyApplication.boldTypeface);
		LinearGradient labelGradient1 = new LinearGradient(0, 0, 0,
				chiLabel1.getTextSize(), new int[] { 0xffffffff,
						result < 0 ? 0xff807f80 : 0xffffd304 },
				new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		setLabel.getPaint().setShader(labelGradient1);
	}

	/**
	 * Positions come from fixed reference sizes (a 480 dip parent, 320 dip down to the row's
	 * bottom edge, at most 440 dip of row) rather than the measured view, so they can be computed
	 * before layout.
	 */
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_maubinh_user_card,
				this);
		int[] placeViewIds = new int[] { R.id.place_card_0, R.id.place_card_1,
				R.id.place_card_2, R.id.place_card_3, R.id.place_card_4,
				R.id.place_card_5, R.id.place_card_6, R.id.place_card_7,
				R.id.place_card_8, R.id.place_card_9, R.id.place_card_10,
				R.id.place_card_11, R.id.place_card_12 };
		for (int i = 0; i < placeViews.length; i++) {
			placeViews[i] = findViewById(placeViewIds[i]);
		}
		int viewWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 320, this.getResources()
						.getDisplayMetrics());
		int parentWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 480, this.getResources()
						.getDisplayMetrics());
		int maxViewWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 440, this.getResources()
						.getDisplayMetrics());
		int cardWidth = getResources()
				.getDimensionPixelOffset(R.dimen.cardlarge_width);
		int cardHeight = getResources().getDimensionPixelOffset(
				R.dimen.cardlarge_height);
		int marginTop = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0, this.getResources()
						.getDisplayMetrics());
		// Worked case at density 1 with 40 px cards: elementWidth 520 > 440, so left = (480-440)/2
		// = 20 and overlap = 80/12 = 6 after integer division; card i then sits at 20 + 34*i and
		// the row spans 448 px.
		int elementWidth = cardWidth * 13;
		// Places the bottom edge of the row 320 dip below the view's top.
		int top = viewWidth - cardHeight - marginTop;
		int overlap = 0;
		int left = 0;
		if (elementWidth <= maxViewWidth) {
			left = (parentWidth - elementWidth) >> 1;
		} else {
			// cards overlap so that the row fits into the maximum width
			left = (parentWidth - maxViewWidth) >> 1;
			overlap = (elementWidth - maxViewWidth) / (13 - 1);
		}
		for (int i = 0; i < cardPositions.length; i++) {
			cardPositions[i] = new Point(i * (cardWidth - overlap) + left,
					top);
		}
		// chiLeft centres five card widths; the three-card front row starts at the same left edge,
		// so it lines up with the first three columns below it.
		int chiLeft = (parentWidth - cardWidth * 5) >> 1;
		// Rows step up by a card height less 20 dip, so each row overlaps the one above it by 20
		// dip.
		int chiHeight = cardHeight
				- (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 20, this.getResources()
								.getDisplayMetrics());
		for (int i = 0; i < 3; i++) {
			chiPositions[i] = new Point(chiLeft + i * cardWidth, top
					- chiHeight * 2);
		}
		for (int i = 0; i < 5; i++) {
			chiPositions[3 + i] = new Point(chiLeft + i * cardWidth, top
					- chiHeight);
		}
		for (int i = 0; i < 5; i++) {
			// The back row shares its y with the flat row, so moving between the two layouts
			// changes only x there.
			chiPositions[3 + 5 + i] = new Point(chiLeft + i * cardWidth, top);
		}

		chiLabel1 = (TextView) findViewById(R.id.name_chi1);
		chiLabel1.setTypeface(MyApplication.boldTypeface);
		// Each label gets its own white-to-gold vertical gradient, all sized by chiLabel1's text
		// size.
		LinearGradient labelGradient1 = new LinearGradient(0, 0, 0,
				chiLabel1.getTextSize(), new int[] { 0xffffffff, 0xffffd304 },
				new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		chiLabel1.getPaint().setShader(labelGradient1);

		chiLabel2 = (TextView) findViewById(R.id.name_chi2);
		chiLabel2.setTypeface(MyApplication.boldTypeface);
		LinearGradient labelGradient2 = new LinearGradient(0, 0, 0,
				chiLabel1.getTextSize(), new int[] { 0xffffffff, 0xffffd304 },
				new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		chiLabel2.getPaint().setShader(labelGradient2);

		chiLabel3 = (TextView) findViewById(R.id.name_chi3);
		chiLabel3.setTypeface(MyApplication.boldTypeface);
		LinearGradient labelGradient3 = new LinearGradient(0, 0, 0,
				chiLabel1.getTextSize(), new int[] { 0xffffffff, 0xffffd304 },
				new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		chiLabel3.getPaint().setShader(labelGradient3);

		setLabel = (TextView) findViewById(R.id.name_set);
		setLabel.setTypeface(MyApplication.boldTypeface);
		LinearGradient labelGradient4 = new LinearGradient(0, 0, 0,
				chiLabel1.getTextSize(), new int[] { 0xffffffff, 0xffffd304 },
				new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		setLabel.getPaint().setShader(labelGradient4);
	}

	/**
	 * The translation is relative to the view's current layout position and keeps nothing after it
	 * ends; CardSlideAnimationListener receives the target coordinates and the callback.
	 */
	final void animateCardTo(final CardView cardView, float left, float top,
			final Observer callback) {
		float startX = cardView.getLeft();
		float startY = cardView.getTop();
		float endX = left;
		float endY = top;
		TranslateAnimation translate = new TranslateAnimation(0, endX - startX,
				0, endY - startY);
		translate.setDuration(dropDuration);
		translate.setFillEnabled(true);
		translate.setFillAfter(false);
		translate.setFillBefore(false);
		translate
				.setAnimationListener(new CardSlideAnimationListener(this, cardView, left, top, callback));
		cardView.startAnimation(translate);
	}

	/**
	 * Reads the place view's laid-out left and top, so it is only meaningful after layout; dimen1
	 * insets the card inside its place.
	 */
	private void moveCardToPlace(CardView cardView, int placeIndex) {
		int delta = getResources().getDimensionPixelOffset(R.dimen.dimen1);
		animateCardTo(cardView, placeViews[placeIndex].getLeft() + delta,
				placeViews[placeIndex].getTop() + delta, null);
	}

	private void moveCardToChiSlot(CardView cardView, int placeIndex,
			Observer obs) {
		animateCardTo(cardView, chiPositions[placeIndex].x,
				chiPositions[placeIndex].y, obs);
	}

	/**
	 * Maps hand categories 0-8 to display strings; any other value returns "error".
	 */
	private String getHandTypeName(int type) {
		String res = "error";
		switch (type) {
		case 0:
			res = getResources().getString(R.string.maubinh_alert_high_card);
			break;
		case 1:
			res = getResources().getString(R.string.maubinh_alert_one_pair);
			break;
		case 2:
			res = getResources().getString(R.string.maubinh_alert_two_pair);
			break;
		case 3:
			res = getResources().getString(R.string.maubinh_alert_three_of_kind);
			break;
		case 4:
			res = getResources().getString(R.string.maubinh_alert_straight);
			break;
		case 5:
			res = getResources().getString(R.string.maubinh_alert_flush);
			break;
		case 6:
			res = getResources().getString(R.string.maubinh_alert_full_house);
			break;
		case 7:
			res = getResources().getString(R.string.maubinh_alert_four_of_kind);
			break;
		case 8:
			res = getResources()
					.getString(R.string.maubinh_alert_straight_flush);
			break;
		default:
			break;
		}
		return res;
	}

	/**
	 * A group is scored only when all its places are filled; otherwise its result stays -1 and its
	 * label is hidden. The front uses evaluateHandBasic, while the middle and back use
	 * evaluateHand, and the hand category is read from bit 27 upward.
	 */
	final void updateChiResult() {
		int result1 = -1;
		int result2 = -1;
		int result3 = -1;
		if (cardsByPosition.containsKey(0) && cardsByPosition.containsKey(1)
				&& cardsByPosition.containsKey(2)) {
			long handData1 = MauBinhHandEvaluator
					.encodeCards(new Tile[] {
							cardsByPosition.get(0).getCard(),
							cardsByPosition.get(1).getCard(),
							cardsByPosition.get(2).getCard() });
			result1 = MauBinhHandEvaluator.evaluateHandBasic(handData1);
		}
		if (cardsByPosition.containsKey(3) && cardsByPosition.containsKey(4)
				&& cardsByPosition.containsKey(5)
				&& cardsByPosition.containsKey(6)
				&& cardsByPosition.containsKey(7)) {
			long handData2 = MauBinhHandEvaluator
					.encodeCards(new Tile[] { cardsByPosition.get(3).getCard(),
							cardsByPosition.get(4).getCard(),
							cardsByPosition.get(5).getCard(),
							cardsByPosition.get(6).getCard(),
							cardsByPosition.get(7).getCard() });
			result2 = MauBinhHandEvaluator.evaluateHand(handData2);
		}
		if (cardsByPosition.containsKey(8) && cardsByPosition.containsKey(9)
				&& cardsByPosition.containsKey(10)
				&& cardsByPosition.containsKey(11)
				&& cardsByPosition.containsKey(12)) {
			long handData3 = MauBinhHandEvaluator
					.encodeCards(new Tile[] { cardsByPosition.get(8).getCard(),
							cardsByPosition.get(9).getCard(),
							cardsByPosition.get(10).getCard(),
							cardsByPosition.get(11).getCard(),
							cardsByPosition.get(12).getCard() });
			result3 = MauBinhHandEvaluator.evaluateHand(handData3);
		}
		boolean hasError = false;
		// Compares whole encoded scores, so a back group equal to the middle counts as invalid
		// too.
		if (result1 >= 0 && result2 >= 0 && result3 >= 0 && result3 <= result2) {
			hasError = true;
		}
		if (hasError) {
			chiLabel1.setVisibility(View.GONE);
			chiLabel2.setVisibility(View.GONE);
			chiLabel3.setVisibility(View.GONE);
			setLabel.setVisibility(View.VISIBLE);

			applyTitleGradient(-1);
			setLabel.setText(getResources().getString(
					R.string.maubinh_alert_binh_lung));
		} else {
			setLabel.setVisibility(View.GONE);
			if (result1 >= 0) {
				int score = result1;
				String s = "error";
				// Only categories 0, 1, 3 and 5 are mapped for the three-card front; category 5 is
				// shown with the high-card text, and any other value leaves "error".
				score = (score >> 27) & 0xffff;
				switch (score) {
				case 0:
					s = getResources().getString(
							R.string.maubinh_alert_high_card);
					break;
				case 1:
					s = getResources()
							.getString(R.string.maubinh_alert_one_pair);
					break;
				case 3:
					s = getResources().getString(
							R.string.maubinh_alert_three_of_kind);
					break;
				case 5:
					s = getResources().getString(
							R.string.maubinh_alert_high_card);
					break;
				}
				chiLabel1.setVisibility(View.VISIBLE);
				chiLabel1.setText(s);
			} else {
				chiLabel1.setVisibility(View.GONE);
			}
			if (result2 >= 0) {
				String s = getHandTypeName((result2 >> 27) & 0xffff);
				chiLabel2.setVisibility(View.VISIBLE);
				chiLabel2.setText(s);
			} else {
				chiLabel2.setVisibility(View.GONE);
			}
			if (result3 >= 0) {
				String s = getHandTypeName((result3 >> 27) & 0xffff);
				chiLabel3.setVisibility(View.VISIBLE);
				chiLabel3.setText(s);
			} else {
				chiLabel3.setVisibility(View.GONE);
			}
			// a middle chi weaker than the front chi makes the whole set invalid
			if (result2 < 0 || result2 >= result1
					|| ((result1 >> 27) & 0xffff) == 5
					&& result2 > ((result1 & 0x03ffffff) | 0)) {
				// Keeps the per-group labels that were just set.
				return;
			}
			chiLabel1.setVisibility(View.GONE);
			chiLabel2.setVisibility(View.GONE);
			chiLabel3.setVisibility(View.GONE);
			setLabel.setVisibility(View.VISIBLE);

			applyTitleGradient(-1);
			setLabel.setText(getResources().getString(
					R.string.maubinh_alert_binh_lung));
		}
	}

	private void hideChiLabels() {
		chiLabel1.setVisibility(View.GONE);
		chiLabel2.setVisibility(View.GONE);
		chiLabel3.setVisibility(View.GONE);
		setLabel.setVisibility(View.GONE);
	}

	/**
	 * A RuntimeException from sending is caught and ignored, so the call then returns without
	 * changing anything.
	 */
	final void arrangeCards() {
		try {
			CardListRequest.sendIndexedList(new UserCardEventListener(this),
					1);
		} catch (RuntimeException e) {
		}
	}

	/**
	 * Cards get consecutive place indexes in group order, e.g. groups of 3, 5 and 5 fill places
	 * 0-2, 3-7 and 8-12. Every card must already be in cardsById, or the lookup returns null and
	 * the loop throws.
	 */
	public final void showResult(final int handType, final String message,
			final CardGroup[] cardsGroup) {
		int index = 0;
		for (int i = 0; i < cardsGroup.length; i++) {
			for (int j = 0; j < cardsGroup[i].cards.length; j++) {
				CardView cardView = cardsById.get(cardsGroup[i].cards[j].toKey());
				cardView.index = index;
				moveCardToPlace(cardView, cardView.index);
				cardsByPosition.put(cardView.index, cardView);
				cardView.slotIndex = cardView.index;
				index++;
			}
		}
		// A nonzero handType shows only the message (gray gradient when negative); zero shows the
		// names of the first three groups, so cardsGroup then needs at least three entries.
		if (handType != 0) {
			applyTitleGradient(handType);
			setLabel.setVisibility(View.VISIBLE);
			setLabel.setText(message);
		} else {
			setLabel.setVisibility(View.GONE);
			chiLabel1.setVisibility(View.VISIBLE);
			chiLabel1.setText(cardsGroup[0].name);
			chiLabel2.setVisibility(View.VISIBLE);
			chiLabel2.setText(cardsGroup[1].name);
			chiLabel3.setVisibility(View.VISIBLE);
			chiLabel3.setText(cardsGroup[2].name);
		}
		if (listener != null) {
			listener.onToggle(true);
		}
	}

	/**
	 * handType <= 0 slides each card from the anchor stack to row position i. Example: card i
	 * moves by (cardPositions[i].x - cardPositions[4].x, anchorOffset), which is a move straight
	 * down for the anchor column.
	 */
	public final void collectCards(int handType, Observer observer) {
		if (handType <= 0) {
			Point p = new Point(cardPositions[anchorIndex].x,
					cardPositions[anchorIndex].y - anchorOffset);
			CardView cardView;
			for (int i = 0; i < cards.size(); i++) {
				cardView = cards.get(i);
				Point p2 = cardPositions[i];

				TranslateAnimation translate = new TranslateAnimation(0, p2.x
						- p.x, 0, p2.y - p.y);
				translate.setDuration(320);
				translate.setFillEnabled(true);
				translate.setFillAfter(false);
				translate.setInterpolator(getContext(),
						android.R.anim.accelerate_interpolator);
				translate.setAnimationListener(new CardMoveEndListener(this,
						cardView, p2));
				cardView.startAnimation(translate);
			}
		} else {
			// Otherwise each card goes straight to the place with its own index, and the confirm
			// panel opens with the given observer.
			for (int i = 0; i < cards.size(); i++) {
				CardView cardView = cards.get(i);
				moveCardToPlace(cardView, cardView.index);
				cardsByPosition.put(cardView.index, cardView);
				cardView.slotIndex = cardView.index;
			}
			showSortConfirm(true,
					getResources().getString(R.string.maubinh_alert_maubinh),
					observer);
		}
	}

	public final void setListener(SeatCallback l) {
		listener = l;
	}

	/**
	 * The card starts at the anchor stack point, and its index is the count before it was added.
	 */
	public final void addCard(Tile card) {
		CardView cardView = new CardView(this.getContext());
		cardView.index = cardCount;
		cardView.setCard(card);
		RelativeLayout.LayoutParams lp = new LayoutParams(getResources()
				.getDimensionPixelSize(R.dimen.cardlarge_width), getResources()
				.getDimensionPixelSize(R.dimen.cardlarge_height));
		lp.setMargins(cardPositions[anchorIndex].x,
				cardPositions[anchorIndex].y - anchorOffset, 0, 0);
		cardView.setLayoutParams(lp);
		addView(cardView, lp);
		cards.add(cardView);
		cardsById.put(card.toKey(), cardView);
		cardCount++;
		cardView.setOnTouchListener(touchListener);
	}

	/**
	 * A positive index dims one group first: 1 gives cards 0-2, 2 gives cards 3-7. Any other value
	 * dims every card. The cards named in the array are then brightened again; the array must not
	 * be empty, because its first card fixes the tag's start.
	 */
	public final void showChiTag(String message, Tile[] cards, int index) {
		if (index > 0) {
			int firstSlot = index == 1 ? 0 : 3;
			int cardCount = (index - 1) * 2 + 3;
			for (int i = 0; i < cardCount; i++) {
				this.cards.get(firstSlot + i).dim();
			}
		} else {
			for (int i = 0; i < this.cards.size(); i++) {
				this.cards.get(i).dim();
			}
		}
		int padding = getResources().getDimensionPixelOffset(R.dimen.dimen1);
		for (int i = 0; i < cards.length; i++) {
			cardsById.get(cards[i].toKey()).resetAlpha();
		}
		// The tag starts at the grid point whose index is the first card's position in cards and
		// ends at the right edge of grid point 7, e.g. start chiPositions[3] gives a width of five
		// cards.
		final Point startPoint = chiPositions[this.cards.indexOf(cardsById
				.get(cards[0].toKey()))];
		final Point endPoint = chiPositions[3 + 5 - 1];
		final int cardWidth = getResources().getDimensionPixelOffset(
				R.dimen.cardlarge_width);
		int cardHeight = getResources().getDimensionPixelOffset(
				R.dimen.cardlarge_height);
		int chiTagX = startPoint.x;
		int chiTagY = startPoint.y - padding;
		int chiTagWidth = endPoint.x + cardWidth - startPoint.x;
		LinearLayout chiTagLayout = new LinearLayout(this.getContext());
		chiTagLayout.setBackgroundResource(R.drawable.maubinh_bg_tenchi_img);
		chiTagLayout.setGravity(Gravity.CENTER_VERTICAL);
		TextView chiTagText = new TextView(this.getContext());
		chiTagText.setTypeface(MyApplication.boldTypeface);
		chiTagText
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
		LinearGradient gradient = new LinearGradient(0, 0, 0, 9, new int[] {
				0xffffffff, 0xffffd304 }, new float[] { 0, 1 }, Shader.TileMode.CLAMP);
		chiTagText.getPaint().setShader(gradient);
		chiTagText.setText(message);
		chiTagLayout.addView(chiTagText);
		chiTagLayout.measure(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Centres the tag across that width and puts its bottom a dimen1 inset above the bottom of
		// a card started at chiTagY.
		int[] locs = new int[] {
				((chiTagWidth - chiTagLayout.getMeasuredWidth()) >> 1)
						+ chiTagX,
				chiTagY
						+ cardHeight
						- chiTagLayout.getMeasuredHeight()
						- getResources()
								.getDimensionPixelOffset(R.dimen.dimen1) };
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		chiTagLayout.measure(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.setMargins(locs[0], locs[1], 0, 0);
		addView(chiTagLayout, lp);
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(getResources().getInteger(
				R.integer.MaubinhShowChiAnimDuration));
		chiTagLayout.startAnimation(alpha);
		// After MaubinhShowChiDuration, FadeOutRemoveRunnable receives the tag.
		postDelayed(
				new FadeOutRemoveRunnable(this, chiTagLayout),
				getResources().getInteger(
						R.integer.MaubinhShowChiDuration));
	}

	/**
	 * INVISIBLE rather than GONE keeps the place views laid out, so moveCardToPlace can still read
	 * their positions.
	 */
	public final void setCardsVisible(boolean b) {
		for (int i = 0; i < placeViews.length; i++) {
			placeViews[i].setVisibility(b ? VISIBLE : INVISIBLE);
		}
		if (!b) {
			hideChiLabels();
		}
	}

	/**
	 * The panel is inflated once and reused; its two button listeners are replaced on every show
	 * so they carry the current callback.
	 */
	public final void showSortConfirm(boolean visible, String msg,
			Observer callback) {
		if (visible) {
			if (confirmView == null) {
				confirmView = LayoutInflater.from(getContext()).inflate(
						R.layout.view_maubinh_confirm_sorting, null);
			}
			TextView msgView = (TextView) confirmView.findViewById(R.id.msg);
			msgView.setTypeface(MyApplication.boldTypeface);
			msgView.setText(msg);
			((Button) confirmView.findViewById(R.id.sort)).setOnClickListener(
					new ResetCardsClickListener(this,callback));
			((Button) confirmView.findViewById(R.id.cancel)).setOnClickListener(
					new ObserverDismissClickListener(this,callback));
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE, which turns each rule on.
			lp.addRule(ALIGN_PARENT_BOTTOM, -1);
			lp.addRule(CENTER_HORIZONTAL, -1);
			confirmView.setLayoutParams(lp);
			addView(confirmView);
			confirmView.measure(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Slides in from one measured height below its resting position.
			TranslateAnimation translate = new TranslateAnimation(0, 0,
					confirmView.getMeasuredHeight(), 0);
			translate.setDuration(300);
			translate.setInterpolator(getContext(),
					android.R.anim.decelerate_interpolator);
			confirmView.startAnimation(translate);
		} else {
			// Hiding removes the panel and starts a slide-down using its last measured height;
			// nothing happens if it was never shown.
			if (confirmView != null) {
				removeView(confirmView);
				TranslateAnimation translate = new TranslateAnimation(0, 0, 0,
						confirmView.getMeasuredHeight());
				translate.setDuration(300);
				translate.setInterpolator(getContext(),
						android.R.anim.decelerate_interpolator);
				confirmView.startAnimation(translate);
			}
		}
	}

	/**
	 * Sends cards back to grid points in group order and clears their place entries, so each ends
	 * with slotIndex -1; bringToFront makes later cards draw over earlier ones.
	 */
	public final void restoreGroups(CardGroup[] arrayGroup) {
		int index = 0;
		for (int i = 0; i < arrayGroup.length; i++) {
			for (int j = 0; j < arrayGroup[i].cards.length; j++) {
				CardView cardView = cardsById
						.get(arrayGroup[i].cards[j].toKey());
				cardView.bringToFront();
				cardView.index = index;
				moveCardToChiSlot(cardView, cardView.index, null);
				cardsByPosition.remove(cardView.slotIndex);
				cardView.slotIndex = -1;
				index++;
			}
		}
		readyFlag = true;
		hideChiLabels();
	}

	/**
	 * Puts cards straight at row positions with no animation; cardCount wraps to 0 only once it
	 * reaches 13, and each card's index continues from it.
	 */
	public final void placeCards(Tile[] cards) {
		if (cardCount >= 13) {
			cardCount = 0;
		}
		this.cards.clear();
		cardsById.clear();
		for (int i = 0; i < cards.length; i++) {
			CardView cardView = new CardView(getContext());
			cardView.index = cardCount;
			cardView.setCard(cards[i]);
			RelativeLayout.LayoutParams lp = new LayoutParams(getResources()
					.getDimensionPixelSize(R.dimen.cardlarge_width),
					getResources().getDimensionPixelSize(
							R.dimen.cardlarge_height));
			lp.setMargins(cardPositions[i].x, cardPositions[i].y, 0, 0);
			cardView.setLayoutParams(lp);
			addView(cardView, lp);
			this.cards.add(cardView);
			cardsById.put(cards[i].toKey(), cardView);
			cardCount++;
			cardView.setOnTouchListener(touchListener);
		}
		readyFlag = false;
	}

	/**
	 * Rebuilds cards in the given order and sends each card to the grid point at its new index;
	 * only the last card's animation gets the observer.
	 */
	public final void reorderCards(Tile[] cards, Observer obs) {
		this.cards.clear();
		readyFlag = true;
		int index = 0;
		for (int i = 0; i < cards.length; i++) {
			CardView cardView = cardsById.get(cards[i].toKey());
			this.cards.add(cardView);
			cardView.bringToFront();
			cardView.index = index;
			moveCardToChiSlot(cardView, cardView.index, i == cards.length - 1 ? obs
					: null);
			cardsByPosition.remove(cardView.slotIndex);
			cardView.slotIndex = -1;
			index++;
		}
		hideChiLabels();
		showSortConfirm(false, null, null);
	}

	/**
	 * Until all 13 places are filled, returns cards in their current order; after that, in place
	 * order 0-12 (front, middle, back).
	 */
	public final ArrayList<Tile> getCards() {
		ArrayList<Tile> result = new ArrayList<Tile>();
		if (cardsByPosition.size() < placeViews.length) {
			for (int i = 0; i < cards.size(); i++) {
				result.add(cards.get(i).getCard());
			}
		} else {
			for (int i = 0; i < placeViews.length; i++) {
				result.add(cardsByPosition.get(i).getCard());
			}
		}
		return result;
	}

	/**
	 * The same move back to the grid as restoreGroups for a flat array, then reports
	 * onToggle(false) to the listener.
	 */
	public final void moveCardsBack(Tile[] cards) {
		int index = 0;
		for (int i = 0; i < cards.length; i++) {
			CardView cardView = cardsById.get(cards[i].toKey());
			cardView.bringToFront();
			cardView.index = index;
			moveCardToChiSlot(cardView, cardView.index, null);
			cardsByPosition.remove(cardView.slotIndex);
			cardView.slotIndex = -1;
			index++;
		}
		readyFlag = true;
		hideChiLabels();
		if (listener != null) {
			listener.onToggle(false);
		}
	}

	/**
	 * Screen coordinates of the anchor stack point, i.e. where addCard puts new cards.
	 */
	public final int[] getAnchorLocation() {
		int[] xy = new int[2];
		getLocationOnScreen(xy);
		xy[0] += cardPositions[anchorIndex].x;
		xy[1] += cardPositions[anchorIndex].y - anchorOffset;
		return xy;
	}

	/**
	 * The map's iteration order does not affect the result, because each card goes to the place
	 * with its own index; scoring runs only after every place entry is written.
	 */
	public final void confirmArrangement() {
		for (CardView cardView : cardsById.values()) {
			moveCardToPlace(cardView, cardView.index);
			cardsByPosition.put(cardView.index, cardView);
			cardView.slotIndex = cardView.index;
		}
		readyFlag = false;
		updateChiResult();
		if (listener != null) {
			listener.onToggle(true);
		}
	}

	/**
	 * Slides the cards that lie in no slot back to their places in the row
	 */
	final void refreshCardPositions() {
		// Only cards in no place (slotIndex -1) move, each to its row position.
		for (int i = 0; i < cards.size(); i++) {
			CardView cardView = cards.get(i);
			if (cardView.slotIndex == -1) {
				animateCardTo(cardView, cardPositions[cardView.index].x, cardPositions[cardView.index].y, null);
			}
		}
	}

	/**
	 * Lets the user move the cards, or not
	 */
	public final void setCardsEnabled(boolean enabled) {
		// Enabling clears readyFlag and disabling sets it.
		readyFlag = !enabled;
	}

	/**
	 * Undoes the dimming that showChiTag applies.
	 */
	public final void revealCards() {
		for (int i = 0; i < cards.size(); i++) {
			CardView cardView = cards.get(i);
			cardView.resetAlpha();
		}
	}

	/**
	 * Removes only the card views; labels, the confirm panel and the place views stay as they are.
	 */
	public final void clear() {
		for (int i = 0; i < cards.size(); i++) {
			CardView cardView = cards.get(i);
			removeView(cardView);
		}
		cards.clear();
		cardsById.clear();
		cardsByPosition.clear();
		cardCount = 0;
		lastCard = null;
		readyFlag = true;
		binhLungFlag = false;
	}
}
