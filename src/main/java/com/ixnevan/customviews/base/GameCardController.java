/*
 * The card-dealing layer of the table. A hidden centre card marks the deck, and the send methods
 * build a card view, get a flight animation from the subclass and hand it to
 * CardMoveAnimationListener, which removes the card and notifies the caller on arrival. Without
 * switchingCardFace no animation runs and the listener fires at once. Card views leave
 * cardContainer only through removals posted to the handler, so removal happens after the current
 * callback returns.
 */
package com.ixnevan.customviews.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.game.CardResources;
import com.ixnevan.customviews.game.CardView;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.GameException;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

public abstract class GameCardController extends RelativeLayout{
	public RelativeLayout cardContainer;
	protected ImageView centerCardView;
	
	public Handler handler = new Handler();
	/**
	 * A vertical offset added to the centre card's top margin, read from getCardStyle once in the
	 * constructor.
	 */
	public int cardStyle = 0;
	
	protected abstract int getCardStyle();
	
	/**
	 * The order matters: the views exist only after inflation, and cardStyle is set before
	 * findViews, so a subclass's onViewsBound already sees it.
	 */
	public GameCardController(Context context, AttributeSet attrs) throws GameException{
		super(context, attrs);
		inflateCardLayout();
		cardStyle = getCardStyle();
		findViews();
	}
	
	protected void inflateCardLayout(){
		LayoutInflater inflator = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Logger.debug("GameCardController_DUYNT", "GameCardController layout");
		inflator.inflate(R.layout.gamecardcontroller, this);
	}
	
	public abstract void setupWindow(WindowManager wm);

	/*
	 * Places the centre card the cards are dealt from in the middle of the table, as the window is high
	 */
	protected final void placeCenterCard(WindowManager wm) {
		// Example: on a display 800 px high, with dimen320 resolving to 320 px, centerY is 240, so
		// the card's top margin becomes cardStyle + 240.
		int centerY = (wm.getDefaultDisplay().getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320)) / 2;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, cardStyle + centerY, 0, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		centerCardView.setLayoutParams(params);
	}

	/**
	 * Returns x and y on screen, which only mean something once the centre card has been laid out.
	 */
	protected final int[] getCenterCardLocation() {
		int[] centerCardLocation = new int[2];
		centerCardView.getLocationOnScreen(centerCardLocation);
		return centerCardLocation;
	}
	
	/**
	 * Posts the removal instead of doing it now, so callers inside an animation callback do not
	 * change the view tree while it is still being handled.
	 */
	protected final void removeCardView(View cardView){
		handler.post(new CardRemoveTask(this, cardView));
	}
	
	/**
	 * cardType 0, 1 and 2 pick the large, medium and small hidden-card image; any other value
	 * sends an ImageView with no image.
	 */
	public final void sendHideCardTo(SeatGeneral to, MessageListener listener, int cardType, int animDuration, boolean switchingCardFace){	
		if (to == null) {
			Logger.error("GameCardController_DUYNT", "sendHideCardTo: seat is null");
			return;
		}
		
		ImageView movingCard = new ImageView(getContext());
		movingCard.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		switch (cardType) {
		case 0:
			movingCard.setImageResource(R.drawable.game_card_hide_l);
			applyCenterCardSize(R.drawable.game_card_hide_l);
			break;
		case 1:
			movingCard.setImageResource(R.drawable.game_card_hide_m);
			applyCenterCardSize(R.drawable.game_card_hide_m);
			break;
		case 2:
			movingCard.setImageResource(R.drawable.game_card_hide_s);
			applyCenterCardSize(R.drawable.game_card_hide_s);
			break;
		default:
			break;
		}
		
		sendCardTo(movingCard, to, listener, animDuration, false, switchingCardFace);
	}
	
	/**
	 * A shortcut for a medium hidden card, timed by the SendingPlayingCardDuration resource.
	 */
	public final void sendPlayingCardTo(SeatGeneral to, MessageListener listener, boolean switchingCardFace){
		sendHideCardTo(to, listener, 1, 
				getResources().getInteger(R.integer.SendingPlayingCardDuration), switchingCardFace);
	}
		
	/**
	 * Sends a large CardView over the SendingPlayingCardDuration resource. Both card and seat must
	 * be non-null; otherwise the call is logged and dropped.
	 */
	public final void sendShowCardTo(Tile card, SeatGeneral to, MessageListener listener, boolean showCardI, boolean switchingCardFace ){
		if (card == null) {
			Logger.error("GameCardController_DUYNT", "sendShowCardTo: card is null");
			return;
		}
		
		if (to == null) {
			Logger.error("GameCardController_DUYNT", "sendShowCardTo: seat is null");
			return;
		}
		
		CardView movingCard = new CardView(getContext());
		movingCard.setLayoutParams(CardResources.createLargeLayoutParams(getContext()));
		
		sendCardTo(movingCard, to, listener, 
				getResources().getInteger(R.integer.SendingPlayingCardDuration), showCardI, switchingCardFace);
	}
	
	/**
	 * cardSize 0 is large and 1 is medium; other values set no layout params here.
	 */
	public final void sendShowCardTo(Tile card, SeatGeneral to, MessageListener listener, int cardSize, int sendingDuration, boolean showCardI, boolean switchingCardFace ){
		if (card == null) {
			Logger.error("GameCardController_DUYNT", "sendShowCardTo: card is null");
			return;
		}
		
		if (to == null) {
			Logger.error("GameCardController_DUYNT", "sendShowCardTo: seat is null");
			return;
		}
		
		CardView movingCard = new CardView(getContext());
		
		switch (cardSize) {
		case 0:
			movingCard.setLayoutParams(CardResources.createLargeLayoutParams(getContext()));
			break;
		case 1:
			movingCard.setLayoutParams(CardResources.createMediumLayoutParams(getContext()));
			break;
		default:
			break;
		}
				
		sendCardTo(movingCard, to, listener, sendingDuration, showCardI, switchingCardFace);
	}
	
	protected abstract AnimationSet createSendAnimation(SeatGeneral to, int sendingDuration, boolean switchingCardFace);
	
	/**
	 * The sound plays before the null checks, so it is heard even when nothing is sent.
	 */
	private void sendCardTo(View movingCard, SeatGeneral to, MessageListener listener, int animDuration, boolean showIt, boolean switchingCardFace) {
		SoundPlayer.getInstance(getContext()).play(4);
		
		if (to == null) {
			Logger.error("GameCardController_DUYNT", "sendCardTo: destination is null");
			return;
		}
		
		if (movingCard == null) {
			Logger.error("GameCardController_DUYNT", "sendCardTo: movingCard is null");
			return;
		}
		
		// Without switchingCardFace, the card never flies: its removal is posted and the listener
		// gets the seat's player name straight away.
		if(!switchingCardFace){
			try {
				removeCardView(movingCard);
			} catch (RuntimeException e) {
				Logger.error(this.getClass().getName(), "Error:" + e.getMessage(), e);
			}
			if (listener != null)listener.onMessage(to.player.name);
			return;
		}
		
		// If the subclass returns no animation, the card is never shown and the listener is never
		// called.
		AnimationSet sendingAnimation = createSendAnimation(to, animDuration, showIt);
		
		if (sendingAnimation != null){
			// The view joins cardContainer here and leaves it only through the removal
			// CardMoveAnimationListener posts when the animation ends.
			sendingAnimation.setAnimationListener(new CardMoveAnimationListener(this, movingCard, to, listener));
			cardContainer.addView(movingCard);
			movingCard.startAnimation(sendingAnimation);
		}
	}
	
	/**
	 * Takes a size code, 0 for large and 1 for medium. It resizes the centre card's existing
	 * layout params to the matching dimensions, sets the hidden image and shows the card. Any
	 * other code changes nothing.
	 */
	protected void applyCenterCardSize(int bitmap) {
		int src = 0;
		
		switch (bitmap) {
		case 0:
			src = R.drawable.game_card_hide_l;
			centerCardView.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.cardlarge_width);
			centerCardView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.cardlarge_height);
			break;
		case 1:
			src = R.drawable.game_card_hide_m;
			centerCardView.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.cardmed_width);
			centerCardView.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.cardmed_height);
			break;
		default:
			break;
		}
		
		if (src != 0){
			centerCardView.setImageResource(src);
			centerCardView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hides with INVISIBLE, so the centre card keeps its space and the layout does not shift.
	 */
	public final void setCenterCardVisible(final boolean visible){
		centerCardView.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
	}
	
	/**
	 * Any failure here, including one thrown by a subclass's onViewsBound, becomes a GameException
	 * with a fixed message, and the original exception is dropped.
	 */
	protected void findViews() throws GameException {
		try{
			cardContainer = (RelativeLayout) findViewById(R.id.gamecardcontroller);
			centerCardView = (ImageView) findViewById(R.id.card_center);
			centerCardView.setImageResource(R.drawable.game_card_hide_l);
			centerCardView.setVisibility(INVISIBLE);
			onViewsBound();
		}catch(Exception e){
			throw new GameException("GameCardController: LayoutParams for mCenterCardHideView must not be null");
		}
	}
	
	protected abstract void onViewsBound();
}
