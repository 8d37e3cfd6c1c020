/*
 * Draws one player's seat at a card table: avatar, name, cash, gift icon, dealer marker and win
 * alert, plus short text badges that animate in and out above the seat. The static factory picks a
 * seat class from a game type string. initView inflates layoutResId into the seat, finds its
 * views, binds the listeners stored in fields and calls the onPostInflate hook. Most view methods
 * need that to have run, and most also need a player. setPlayer binds an ExpiringItem whose name
 * and money fill the texts, and setCash writes amounts back into that item. Display state, dealer
 * and winner calls only change visibility, alpha and animations.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.base.ChatMessage;
import com.ixnevan.games.songbac.SongBacSeat;
import com.ixnevan.games.songbac.poker3cards.customviews.Poker3CardsSeat;
import com.ixnevan.games.songbai.bacayv2.customviews.BaCaySeat;
import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.games.songbai.chuong.customviews.ChuongSeat;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.games.songbai.poker.customviews.PokerSeat;
import com.ixnevan.games.songbai.xito.customviews.XitoSeat;
import com.ixnevan.games.songbaibj.liengmau.customviews.LiengMauTaySeat;
import com.ixnevan.object.ExpiringItem;
import com.ixnevan.object.ImageCache;
import com.ixnevan.object.ShopItem;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.Observable;
import java.util.Observer;

public class SeatGeneral extends RelativeLayout{
	public ImageView avatarView;
	protected TextView nameText;
	protected TextView cashText;
	protected ImageView giftView;
	protected RelativeLayout backgroundLayout;
	protected RelativeLayout playerLayout;
	protected ImageView dealerView;
	/**
	 * Select callback kept until findViews can attach it; setAvatarListener stores it here only
	 * while the avatar view does not exist yet.
	 */
	public SeatSelectCallback avatarListener;
	public ImageView winAlertView;
	protected ProgressView progressView;
	
	/**
	 * Player bound by setPlayer; updateView, updateName and setCash read it without a null check,
	 * and setCash also overwrites its money.
	 */
	public ExpiringItem player;
	protected LayoutParams layoutParams;
	/**
	 * When non-null, bindListeners installs this on the avatar after findViews, replacing the
	 * select listener findViews may have set.
	 */
	protected View.OnClickListener avatarClickListener;
	protected View.OnClickListener giftClickListener;
	protected View.OnClickListener backgroundClickListener;
	
	public ChatMessage chatMessage;
	public AlphaAnimation fadeInAnimation;
	public AlphaAnimation fadeOutAnimation;
	public ShopItem gift;
	Object lock= new Object();
	
	protected boolean isDealer =false;
	public int initialSeatNumber = 0;
	public int seatNumber=0;
	public boolean active=true;
	
	/**
	 * Bound to the looper of the thread that constructs the seat.
	 */
	public Handler uiHandler=new Handler();
	/*
	 * Layout resource id
	 */
	protected int layoutResId = 0;
	
	//is current player the owner of this seat
	protected boolean isOwner = false;
	
	public boolean marked = false;
	
	/**
	 * BACAY and BACAYGA share one seat class, LONGHO, XOCDIA and BACCARAT share another, and any
	 * unlisted type gets a plain SeatGeneral. gameType must not be null, since equals is called on
	 * it.
	 */
	public static SeatGeneral createSeat(String gameType, Context context) {
		if(gameType.equals("LIENG"))
			return new LiengSeat(context);
		else if(gameType.equals("POKER"))
			return new PokerSeat(context);
		else if(gameType.equals("XITO"))
			return new XitoSeat(context);
		else if(gameType.equals("BAICAO"))
			return new BaiCaoSeat(context);
		else if(gameType.equals("CHUONG"))
			return new ChuongSeat( context);
		else if(gameType.equals("BACAY"))
			return new BaCaySeat( context);
		else if(gameType.equals("LIENGMAU"))
			return new LiengMauTaySeat(context);
		else if(gameType.equals("BACAYGA"))
			return new BaCaySeat( context);
		else if(gameType.equals("LONGHO")
			|| gameType.equals("XOCDIA")
			|| gameType.equals("BACCARAT")
			)
			return new SongBacSeat( context);
		else if(gameType.equals("MAUBINH3"))
			return new Poker3CardsSeat( context);
		else
			return new SeatGeneral( context);
	}

	/**
	 * Returns a top-left corner, relative to this seat, for a badge of size w by h: centred
	 * horizontally on the player background, with its bottom edge 2 dp below that background's
	 * bottom. For example a player layout 10 px from the seat's left, a 120 px background and w
	 * 102 give x = 10 + 60 - 51 = 19.
	 */
	protected int[] computeMessagePosition(int w, int h) {
		int[] position = getPlayerScreenLocation();		
		int[] parentPosition = new int[2];
		this.getLocationOnScreen(parentPosition);
		position[0] = position[0] - parentPosition[0];
		position[1] = position[1] - parentPosition[1];
		int[] result = new int[2];
		result[0] = position[0] + getResources().getDimensionPixelOffset(R.dimen.player_background_width) / 2 - w / 2;
		// When the player layout sits at the seat's left edge and centring pushed the badge
		// further left, x is replaced by the seat's own screen x.
		if(result[0] < parentPosition[0] && position[0] == 0)
			result[0] = parentPosition[0];
		result[1] = position[1] + getResources().getDimensionPixelOffset(R.dimen.player_background_height) - h;
		result[1] += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		return result;
	}


	/**
	 * Builds a yellow bold 12 sp badge on a translucent black fill, sized dimen102 by dimen28 and
	 * placed through margins from computeMessagePosition. The badge is not yet added to the seat.
	 */
	protected final TextView createMessageView(String msg) {
		TextView text = new TextView(getContext());
		LayoutParams p = new LayoutParams(
			getResources().getDimensionPixelOffset(R.dimen.dimen102),
			getResources().getDimensionPixelOffset(R.dimen.dimen28));
		// These match the layout params, so the centring uses the badge's real size.
		int w = getResources().getDimensionPixelOffset(R.dimen.dimen102);
		int h = getResources().getDimensionPixelOffset(R.dimen.dimen28);
		int[] position = computeMessagePosition(w, h);
		p.setMargins(position[0], position[1], 0, 0);
		text.setLayoutParams(p);
		text.setText(msg);
		text.setTextColor(Color.YELLOW);
		text.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		text.setGravity(Gravity.CENTER);
		text.setBackgroundColor(Color.parseColor("#CC000000"));		
		return text;
	}


	/*********************************UPDATE VIEW********************************/
	/*
	 * Update the seat UI with the current player
	 */
	protected void updateView() {
		// Setting the avatar visible here undoes a STATE_HIDDEN.
		avatarView.setVisibility(VISIBLE);
		if(!AppConfig.hideInfo && player.avatar != null && player.avatar.length() > 0) {
			// The cache is handed a SeatImageObserver for this seat; when it returns null, no
			// image is set here.
			byte data[] = ImageCache.getInstance().fetch(new SeatImageObserver(this), player.avatar);
			if(data != null)
				avatarView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
		}
		updateName();
		setCash(player.money);
	}
	
	/*
	 * Update player's name on UI
	 */
	public  final void updateName() {
		// The colour is reset to white in both cases.
		if(AppConfig.hideInfo)
			nameText.setText("*****");
		else
			nameText.setText(player.name);
		nameText.setTextColor(Color.WHITE);
	}
	
	/*
	 * Find layout views by id, set visibility and size, select scale type
	 */
	protected void findViews() {
		avatarView = (ImageView)findViewById(R.id.avatar);
		nameText = (TextView)findViewById(R.id.name);
		cashText = (TextView)findViewById(R.id.cash);
		giftView = (ImageView)findViewById(R.id.gift);
		// Forces the gift icon to a 24 dp square, cropped to fill, whatever size the layout
		// declares.
		LayoutParams lp = (LayoutParams)giftView.getLayoutParams();
		lp.width = lp.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
		giftView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		backgroundLayout = (RelativeLayout)findViewById(R.id.background);
		playerLayout = (RelativeLayout)findViewById(R.id.player);
		
		winAlertView = (ImageView)findViewById(R.id.win_alert);
		winAlertView.setVisibility(View.GONE);
		// The dealer marker is optional in a layout, so it is hidden only when found; setDealer
		// needs it to exist.
		dealerView = (ImageView)findViewById(R.id.dealer);
		if(dealerView != null)
			dealerView.setVisibility(View.GONE);
		
		// A callback given to setAvatarListener before inflation is attached now.
		if(avatarListener != null) {
			avatarView.setOnClickListener(new SeatGeneralClickListener(this));
		}
		
		// keep the progress observable across re-inflation
		Observable o = null;
		if(progressView != null)
			o = progressView.observable;
		progressView = (ProgressView)this.findViewById(R.id.progressview);
		if(progressView != null)
			progressView.observable = o;
		
		// In hidden-info mode the avatar shows a fixed drawable, and updateView skips loading the
		// real one.
		if(AppConfig.hideInfo)
			avatarView.setImageResource(R.drawable.avatar2013_do);
	}
	
	/**
	 * Gift and background listeners are set even when null, which clears any earlier listener on
	 * those views.
	 */
	protected void bindListeners(){
		giftView.setOnClickListener(giftClickListener);
		if(avatarClickListener != null)
			avatarView.setOnClickListener(avatarClickListener);
		backgroundLayout.setOnClickListener(backgroundClickListener);
	}
	/*
	 * Called after the layout is inflated and its views are bound
	 */
	public void onPostInflate(){
		
	}
	/*
	 * Inflate seat layout, find and bind views
	 */
	protected void initView() {
		// Clears earlier children so re-inflation does not stack two layouts.
		removeAllViews();
		LayoutInflater mInflater = (LayoutInflater)getContext()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated layout directly to this seat, so findViewById on the seat finds
		// its children.
		mInflater.inflate(layoutResId, this);
		findViews();
		bindListeners();
		onPostInflate();
	}

	/**
	 * Stored so that bindListeners reapplies it after each inflation; it is also set at once if
	 * the gift view already exists.
	 */
	public final void setGiftClickListener(View.OnClickListener l) {
		giftClickListener = l;
		if(giftView!= null)
			giftView.setOnClickListener(l);
	}
	
	/**
	 * Before inflation the callback is only stored for findViews. After inflation it is wrapped
	 * and attached at once, and the field is left unchanged.
	 */
	public final void setAvatarListener(SeatSelectCallback l) {
	
		if(avatarView != null) {
			avatarView.setOnClickListener(new SeatSelectListener(this, l));
		}else
			avatarListener = l;
	}


	
	
	
	public void addObserver(Observer o) {
		
	}
	

	/**
	 * The name is refreshed only once views and a player exist.
	 */
	public void setSeatNumber(int s) {
		seatNumber = s;
	
		if(nameText != null && player != null)
			updateName();
	}
	
	public final int getSeatNumber() {
		return seatNumber;
	}
	
	/**
	 * The name text always becomes WINNER, and nothing here restores it. On a win the alert stays
	 * fully visible for WinAlertDurationInMillis, then fades out over ActivityChangingDuration,
	 * with a SeatFadeOutListener for this seat attached.
	 */
	public void showWinner(boolean won) {
		nameText.setText("WINNER");
		if(won){
			winAlertView.setVisibility(View.VISIBLE);
			AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
			animation.setDuration(getContext().getResources().getInteger(R.integer.ActivityChangingDuration));
			animation.setStartOffset(getContext().getResources().getInteger(R.integer.WinAlertDurationInMillis));
			animation.setAnimationListener(new SeatFadeOutListener(this));
			winAlertView.startAnimation(animation);			
		}
	}
	
	/**
	 * Keeps the flag returned by isActive and isSeatEnabled in step with the dimmed or full
	 * display.
	 */
	public final void setActive(boolean active) {
		this.active = active;
		if(!active)
			setDisplayState(STATE_DISABLED);
		else{
			setDisplayState(STATE_ENABLED);
		}
	}
	public void removeObserver(Observer o) {
		
	}
	public void onStop() {
		
	}
	
	/**
	 * Values for setDisplayState; any other value changes nothing.
	 */
	protected final static int STATE_HIDDEN = 2;
	protected final static int STATE_DISABLED = 1;	
	protected final static int STATE_ENABLED = 0;
	public void setDisplayState(int state) {
		switch(state) {
		case STATE_ENABLED:
			// ImageView alpha runs from 0 to 255 here, so enabled is fully opaque and disabled is
			// 75 of 255.
			avatarView.setAlpha(255);
			
			// Requires the player layout to have a background drawable.
			playerLayout.getBackground().setAlpha(255);
			break;
		case STATE_DISABLED:
			avatarView.setAlpha(75);
			playerLayout.getBackground().setAlpha(128);
			break;
		// Hiding leaves the active flag untouched. Only updateView makes the avatar visible again;
		// nothing in this class shows name, cash and gift again.
		case STATE_HIDDEN:
			avatarView.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
			cashText.setVisibility(View.GONE);
			giftView.setVisibility(View.GONE);
			playerLayout.getBackground().setAlpha(128);
			break;
		}
	}
	/**
	 * updateView runs before isOwner is assigned, so anything reached from updateView still sees
	 * the previous owner flag.
	 */
	public void setPlayer(ExpiringItem p,boolean isOwner) {
		this.player = p;
		updateView();
		this.isOwner=isOwner;
	}	
	public final long getCash(){return player.money;}
	/**
	 * Writes the amount into the bound player as well as the label, so getCash returns it
	 * afterwards.
	 */
	public  final void setCash(long amount) {
	
		player.money = amount;
		
		cashText.setText(MoneyFormatter.format(amount));
	}

	/**
	 * A null item leaves the current gift unchanged. When a URL exists, the cached bytes are
	 * decoded and a SeatSecondaryImageObserver for this seat is handed to the cache. With no URL,
	 * or no cached bytes, the default gift drawable is shown.
	 */
	public final void setGiftItem(ShopItem item,WindowManager manager) {
		if(item != null) {
			gift = item;
			String url = item.getItemUrlForDensity(manager);
			if(url != null && !url.equals("")) {
				byte data[] = ImageCache.getInstance().fetch(new SeatSecondaryImageObserver(this), url);
				if(data != null) {
					try {
					giftView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0,data.length));
					}
					catch(OutOfMemoryError e) {
						Logger.log("OUT OF MEMORY: " + item.getItemId() + " " + url + " " + data.length);
						e.printStackTrace();
					}
				} else
					giftView.setImageResource(R.drawable.gamegift);
			} else
				giftView.setImageResource(R.drawable.gamegift);
		}
	}
	
	/**
	 * Null or empty text shows nothing.
	 */
	public void showMessage(String msg) {
		if(msg == null || msg.equals(""))
			return; 
		TextView messageText = createMessageView(msg);
		Resources r = getResources();
		
		AnimationSet messageAnimationSet = new AnimationSet(true);
		// Entry animation: rises from twice dimen34 below its place while fading in, over 500 ms.
		TranslateAnimation messageAnimationIn = new TranslateAnimation(0.0f, 0.0f, r.getDimensionPixelOffset(R.dimen.dimen34) * 2 + 0, 0.0f);		
		AlphaAnimation messageAnimationFadeIn = new AlphaAnimation(0.0f, 1.0f);
		messageAnimationSet.addAnimation(messageAnimationIn);
		messageAnimationSet.addAnimation(messageAnimationFadeIn);
		messageAnimationSet.setDuration(500);
		
		Resources resources = getResources();
		AnimationSet messageAnimationSet2 = new AnimationSet(true);
		// Exit animation: waits 2500 ms, then drops by the same distance while fading out over 500
		// ms; SeatTextFadeListener receives the badge view.
		TranslateAnimation messageAnimationOut = new TranslateAnimation(0.0f, 0.0f, 0.0f, resources.getDimensionPixelOffset(R.dimen.dimen34) * 2 + 0);
		AlphaAnimation messageAnimationFadeOut = new AlphaAnimation(1.0f, 0.0f);		
		messageAnimationSet2.addAnimation(messageAnimationOut);
		messageAnimationSet2.addAnimation(messageAnimationFadeOut);
		messageAnimationSet2.setDuration(500);
		messageAnimationSet2.setStartOffset(2500);
		messageAnimationSet2.setAnimationListener(new SeatTextFadeListener(this,messageText));
		// The badge is made a child of the seat before its animations start.
		addView(messageText);
		messageText.startAnimation(messageAnimationSet);
		messageText.startAnimation(messageAnimationSet2);
	
	}


	/**
	 * Screen coordinates, meaningful only after layout.
	 */
	public final int[] getPlayerScreenLocation() {
		int[] result = new int[2];
		playerLayout.getLocationOnScreen(result);
		return result;
	}	
	
	public int[] getBackgroundScreenLocation() {
		int[] result = new int[2];
		backgroundLayout.getLocationOnScreen(result);
		return result;
	}
	
	public int[] getCashScreenLocation() {
		int[] result = new int[2];
		cashText.getLocationOnScreen(result);
		return result;
	}
	
	public int[] getDefaultLocation() {
		return new int[]{0,0};
	}

	public final ExpiringItem getPlayer() {return player;}
	
	public final boolean isDealer() {
		return isDealer;
	}
	/**
	 * Needs a layout with a dealer view, since findViews leaves the field null otherwise.
	 */
	public void setDealer(boolean isDealer) {
		this.isDealer = isDealer;
		if(isDealer){
			dealerView.setVisibility(VISIBLE);			
		}
		else{
			dealerView.setVisibility(GONE);			
		}
	}

	/**
	 * Returns the gift icon's centre on screen; for a left edge at 100 px and a width of 24 px, x
	 * is 112.
	 */
	public final int[] getGiftScreenCenter() {
		int[] result = new int[2];
		giftView.getLocationOnScreen(result);
		int w = giftView.getWidth();
		int h = giftView.getHeight();
		result[0] += w / 2;
		result[1] += h / 2;
		return result;
	}
	
	public void onSeatIndexChanged(int newIndex) {}
	
	
	/**
	 * Returns the same value as isActive, but can be overridden.
	 */
	public boolean isSeatEnabled() {
		return active;
	}
	
	public final boolean isActive() {
		return active;
	}
	
	public SeatGeneral(Context context) {
		super(context);
	}

	public SeatGeneral(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SeatGeneral(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showAngelIcon() {
		
	}
	
	public final boolean isOwner() {return isOwner;}

	public void onReset() {
		
	}

	public void onStart() {
		
	}
	

}
