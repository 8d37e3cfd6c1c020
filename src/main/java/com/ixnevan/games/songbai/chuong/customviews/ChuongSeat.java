/*
 * Seat view for the Chuong table built on the Bai Cao seat. onRelease works out its layout
 * parameters from the seat number, and findViews hides the dealer marker and moves the gift view.
 * The other overrides handle chip placement, dimming, the win display and card intake. findViews
 * also looks up the server Chuong image, so showServerChuong depends on findViews having run.
 * alignBelow is a further step that anchors the seat to a hand-tile container and applies the
 * changed params.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.games.songbai.baicao.customviews.BaiCaoSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class ChuongSeat extends BaiCaoSeat {

	public ChuongSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChuongSeat(Context context) {
		super(context);
	}

	/**
	 * Dealer state is ignored; findViews hides the dealer view, and showServerChuong shows the
	 * server Chuong image instead.
	 */
	@Override
	public final void setDealer(boolean isDealer) {}
	
	@Override
	protected final void onRelease() {
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (seatNumber != 0) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		}
		int marginleft = 0;
		int margintop = 0;
		
		Logger.debug("ChuongSeat", "setLayoutByPosition tablePosition: " + seatNumber);

		switch (seatNumber) {
		case 0:
			layoutResId = R.layout.game_lieng_seat_0;
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			
			break;
		case 1:
			layoutResId = R.layout.game_lieng_seat_1;
			marginleft = getResources().getDimensionPixelOffset(R.dimen.dimen64);
			margintop = 0;
			break;
		case 2:
			layoutResId = R.layout.game_lieng_seat_2;
			// A negative left margin pulls seats 2 and 3 slightly past the parent's left edge.
			marginleft = -getResources().getDimensionPixelOffset(R.dimen.dimen24);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen44);;
			break;
		case 3:
			layoutResId = R.layout.game_lieng_seat_3;
			marginleft = -getResources().getDimensionPixelOffset(R.dimen.dimen24);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen150);
			break;
		case 4:
			layoutResId = R.layout.game_lieng_seat_4;
			marginleft = getResources().getDimensionPixelOffset(R.dimen.dimen89);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen192);
			break;
		case 5:
			layoutResId = R.layout.game_lieng_seat_5;
			marginleft = getResources().getDimensionPixelOffset(R.dimen.dimen247);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen192);
			break;
		case 6:
			layoutResId = R.layout.game_lieng_seat_6;
			marginleft = getResources().getDimensionPixelOffset(R.dimen.dimen382);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen150);
			break;
		case 7:
			layoutResId = R.layout.game_lieng_seat_7;
			marginleft = getResources().getDimensionPixelOffset(R.dimen.dimen382);
			margintop = getResources().getDimensionPixelOffset(R.dimen.dimen44);
			break;
		case 8:
			layoutResId = R.layout.game_lieng_seat_8;
			// Seat 8 keeps a top margin of zero before the shared offset is added.
			marginleft = getResources().getDimensionPixelOffset(R.dimen.dimen277);
			break;
		}
		
		// Every seat, seat 0 included, gets this extra top offset, so seat 8 ends with exactly
		// dimen12.
		margintop += getResources().getDimensionPixelOffset(R.dimen.dimen12);
		// Whatever layout the switch picked, this assignment leaves every seat on the shared
		// Chuong seat layout; only the margins differ by seat.
		layoutResId = R.layout.game_chuong_seat;
		layoutParams.setMargins(marginleft, margintop, 0, 0);
	}

	@Override
	public final void showWinner(boolean showWinner) {
		// Only true acts: the win alert fades in over ActivityChangingDuration. False leaves its
		// visibility as it was.
		if (showWinner) {
			winAlertView.setVisibility(View.VISIBLE);
			AlphaAnimation anim = new AlphaAnimation(0, 1);
			anim.setDuration(getContext().getResources().getInteger(R.integer.ActivityChangingDuration));
			winAlertView.startAnimation(anim);
		}
	}

	@Override
	protected final void findViews() {
		super.findViews();

		//hide dealer, just use server chuong image
		dealerView.setVisibility(View.GONE);
		
		// Seats 0 to 4 get their gift view moved to the background's bottom-right corner, hanging
		// dimen8 past its right edge and raised by dimen34.
		if (seatNumber < 5) {
			RelativeLayout.LayoutParams giftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			giftParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.background);
			giftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			giftParams.setMargins(0, 0, - getResources().getDimensionPixelOffset(R.dimen.dimen8), 
					getResources().getDimensionPixelOffset(R.dimen.dimen34));
			giftView.setLayoutParams(giftParams);
		}
		
		serverChuongImage = (ImageView)findViewById(R.id.server_chuong);
		
	}
	
	/**
	 * Null until findViews runs; showServerChuong reads it.
	 */
	private ImageView serverChuongImage;
	
	/**
	 * Pins the seat's top to the container's top and then sets the top margin; the screen metrics
	 * are logged to help check sizing.
	 */
	public final void alignBelow(RelativeLayout mainHandTileContainer, boolean isLandscape) {
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, mainHandTileContainer.getId());
		int marginTop = getResources().getDimensionPixelOffset(R.dimen.chuong_nhacai_server_margintop);
		
		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		Logger.debug("ChuongSeat", "Size Screen: " + metrics.widthPixels + ", " + metrics.heightPixels + ", " + metrics.xdpi + ", " + metrics.ydpi);

		// On screens exactly 768 px tall, the margin is reduced by dimen10.
		if (metrics.heightPixels == 768)
			marginTop = marginTop - getResources().getDimensionPixelOffset(R.dimen.dimen10); 
		
		// In portrait the base margin is restored, so the 768 px adjustment applies only in
		// landscape.
		if (!isLandscape)
			marginTop = getResources().getDimensionPixelOffset(R.dimen.chuong_nhacai_server_margintop);
		
		layoutParams.setMargins(layoutParams.leftMargin, marginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
			
		// Setting the params again makes the new rule and margin take effect.
		setLayoutParams(layoutParams);
	}
	
	@Override
	public final int[] getChipLocation() {
		int location[] = new int[2];

		playerLayout.getLocationOnScreen(location);

		// beside the cards, which lie below the player
		switch (seatNumber) {
		case 0:
			location[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen40);
			location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen89);
			break;
		case 1:
		case 2:
			location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen80);
			location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen77);
			break;
		case 3:
			location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen67);
			location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen7);
			break;
		case 4:
			location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
			location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
			break;
		case 5:
			location[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
			location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
			break;
		case 6:
			location[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
			location[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen7);
			break;
		case 7:
			location[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
			location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen77);
			break;
		case 8:
			location[1] += getResources().getDimensionPixelOffset(R.dimen.dimen105);
			break;
		}
		
		return location;
	}

	@Override
	public final void setDisplayState(int state) {
		switch (state) {
		case 0:
			avatarView.setAlpha(255);
			playerLayout.getBackground().setAlpha(255);
			if (isOwner) {
				winAlertView.setVisibility(View.VISIBLE);				
			}
			break;
		case 1:
			avatarView.setAlpha(75);
			playerLayout.getBackground().setAlpha(128);
			if (isOwner) {
				winAlertView.setVisibility(View.GONE);
			}
			break;
		case 2:
			avatarView.setVisibility(View.GONE);
			nameText.setVisibility(View.GONE);
			cashText.setVisibility(View.GONE);
			giftView.setVisibility(View.GONE);
			playerLayout.getBackground().setAlpha(128);
			if (isOwner) {
				winAlertView.setVisibility(View.GONE);
			}
			break;
		}
	}

	public final void showServerChuong(boolean show) {
		// Passing false does nothing, so the image is never hidden here.
		if (show) {
			backgroundLayout.setVisibility(View.INVISIBLE);
			giftView.setVisibility(View.GONE);
			serverChuongImage.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final synchronized void addCardToSeat(Tile card, boolean isMainHand, boolean playDealing) {
		// Parsed as !isMainHand || (!empty && !held): cards from other hands are always added,
		// while main-hand cards are skipped when empty or already in the seat.
		if (!isMainHand || !card.isEmpty() && !hasCard(card)) {
			// Mode 1 gives medium-sized cards, and isMainHand fills the group's back-side
			// argument.
			cardShowGroup.addCardWithMode(card, isMainHand,
					new ChuongSeatCallback(this), 1);

			// Only dealt cards are recorded in cardList, but the pending count drops for every
			// card added.
			if (playDealing)
				cardList.add(card);
			decrementPending();
		}
	}

}
