/*
 * setSeatNumber drives the seat: it stores the number, builds layout parameters in initSeatLayout,
 * rebuilds the views, then applies the parameters. findViews binds animatedView to the base
 * class's win alert and redraws the player if one is set. updateView shows the avatar, name and
 * cash. An avatar returned at once by ImageCache is decoded and scaled to the avatar view.
 */
package com.ixnevan.games.songbac;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.object.ImageCache;
import com.ixnevan.ui.R;
import com.ixnevan.utils.AppConfig;
import com.ixnevan.utils.DisplayUtil;

/*
 * The seat of the games played against the house (Long hổ, Xóc đĩa, Baccarat): seat 0 sits at the top middle,
 * the others around the betting board, in the places of SongBacSeatHolderView's seat holders
 */
public class SongBacSeat extends SeatGeneral {

	/*
	 * The view over the seat that flashes when the seat's bets are paid (the win alert)
	 */
	public View animatedView;

	/**
	 * This constructor leaves layoutResId and initView to the base class. The other two set the
	 * seat layout and build the views themselves.
	 */
	public SongBacSeat(Context context) {
		super(context);
	}

	public SongBacSeat(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutResId = R.layout.game_song_bac_seat;
		initView();
	}

	public SongBacSeat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		layoutResId = R.layout.game_song_bac_seat;
		initView();
	}

	/*
	 * Chooses the layout and the place of the seat for its seat number
	 */
	protected void initSeatLayout() {
		// Every seat gets the same size from dimens. Only the rules and margins differ by number.
		layoutParams = new RelativeLayout.LayoutParams(
				DisplayUtil.getDimenPx(getContext(), R.dimen.player_song_bai_seat_width),
				DisplayUtil.getDimenPx(getContext(), R.dimen.player_song_bai_seat_height));
		layoutResId = R.layout.game_song_bac_seat;
		// Every seat except 0 is pinned to the parent's top-left corner and placed by its margins.
		// Seat 0 is centred horizontally instead.
		if (seatNumber != 0) {
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		}
		int marginLeft = 0;
		int marginTop = 0;
		// An extra 8 dp is added to the left margin of seats 1 to 8.
		int error = DisplayUtil.dpToPx(getContext(), 8);
		// Seat numbers outside 0 to 8 keep zero margins, so they sit at the top-left corner.
		switch (seatNumber) {
		case 0:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			// Seat 0 gets only a top margin. Its left margin stays 0 because it is centred.
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 1:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_1_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 2:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_2_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 3:
			// Seats share dimens in pairs. Seats 3 and 4 share a left margin, as do 5 and 6. Seats
			// 3 and 6 share a top margin, as do 4 and 5. Seats 0, 1, 2, 7 and 8 all share one top
			// margin.
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_34_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_36_margin_top);
			break;
		case 4:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_34_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_45_margin_top);
			break;
		case 5:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_56_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_45_margin_top);
			break;
		case 6:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_56_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_36_margin_top);
			break;
		case 7:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_7_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		case 8:
			marginLeft = error + DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_8_margin_left);
			marginTop = DisplayUtil.getDimenPx(getContext(), R.dimen.seat_song_bac_01287_margin_top);
			break;
		}
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);
	}

	@Override
	public void setSeatNumber(int seatNumber) {
		// Order matters: the base stores the number first, which initSeatLayout reads, then the
		// views are rebuilt and the new parameters applied.
		super.setSeatNumber(seatNumber);
		initSeatLayout();
		initView();
		setLayoutParams(layoutParams);
	}

	@Override
	protected void findViews() {
		super.findViews();
		// setHasBet returns at once while this is null, for example when the base has no win alert
		// view.
		animatedView = winAlertView;
		applyAvatarStyle();
		// updateView reads player, so it runs only when a player is set.
		if (player != null) {
			updateView();
		}
	}

	/*
	 * Flashes the seat when its bets are settled; the flash hides itself at the end
	 */
	public final void setHasBet(boolean hasBet) {
		if (animatedView == null) {
			return;
		}
		// Cancels any earlier flash so a new call starts from the beginning.
		animatedView.clearAnimation();
		if (!hasBet) {
			animatedView.setVisibility(GONE);
			return;
		}
		animatedView.setVisibility(VISIBLE);
		// Fades from opaque to clear over ActivityChangingDuration, after waiting
		// WinAlertDurationInMillis.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(getResources().getInteger(R.integer.ActivityChangingDuration));
		animation.setStartOffset(getResources().getInteger(R.integer.WinAlertDurationInMillis));
		animation.setAnimationListener(new SeatAnimationListener(this));
		animatedView.startAnimation(animation);
	}

	protected void applyAvatarStyle() {
		avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	@Override
	protected void updateView() {
		avatarView.setVisibility(VISIBLE);
		// The avatar is fetched only when info is not hidden and the avatar key is non-empty.
		// Otherwise the current image stays.
		if (!AppConfig.hideInfo && player.avatar != null && player.avatar.length() > 0) {
			byte[] data = ImageCache.getInstance().fetch(new SeatAvatarObserver(this), player.avatar);
			// Null data means the cache had nothing to give at once, and the avatar is left
			// unchanged.
			if (data != null) {
				avatarView.setImageBitmap(prepareAvatar(BitmapFactory.decodeByteArray(data, 0, data.length)));
			}
		}
		updateName();
		setCash(player.money);
	}

	/*
	 * Fits a downloaded avatar to the avatar view
	 */
	public Bitmap prepareAvatar(Bitmap avatar) {
		int width = avatarView.getWidth();
		int height = avatarView.getHeight();
		// Before layout the view measures zero, so the bitmap is returned unscaled. A null bitmap
		// passes straight through.
		if (avatar == null || width <= 0 || height <= 0) {
			return avatar;
		}
		// Stretches the bitmap to exactly the view's size with filtering, without keeping its
		// aspect ratio.
		return Bitmap.createScaledBitmap(avatar, width, height, true);
	}

	public final void setAvatar(int resId) {
		avatarView.setImageResource(resId);
	}

	/*
	 * The banker's look: the dealer's mark over the seat
	 */
	public void setHighlighted(boolean highlighted) {
		setDealer(highlighted);
	}

	/*
	 * Whether a tap on the avatar is taken
	 */
	public final void setSeatEnabled(boolean enabled) {
		// Enabled and clickable are set together, so a disabled avatar neither looks active nor
		// takes taps.
		avatarView.setEnabled(enabled);
		avatarView.setClickable(enabled);
	}
}
