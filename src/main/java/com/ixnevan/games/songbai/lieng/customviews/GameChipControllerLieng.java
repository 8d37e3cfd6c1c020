/*
 * Tracks and animates each player's bet chips on the table. chipMap keys each player name to a
 * ChipBetInfo that holds the bet amount, the seat number and the BetMoney label view inside
 * chipWrapper. placeChip and placeColoredChip create or reuse that entry, set the amount, place
 * the label at the seat's chip location and fly a chip icon from the seat's cash position.
 * gatherChip and collectAllChips later move labels toward totalBetView and leave the finish to
 * tasks posted on handler or to animation listeners. removeChip and findViews remove entries from
 * both the view tree and the map.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewGroup;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.BetMoney;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameChipController;
import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class GameChipControllerLieng extends GameChipController {

	/**
	 * When false, placeChip and placeColoredChip do nothing: they neither update chipMap nor
	 * animate.
	 */
	boolean chipsEnabled = true;

	/**
	 * Keyed by player name. Hashtable synchronizes each put, get and remove, and removeChip also
	 * locks chipWrapper.
	 */
	protected Hashtable<String, ChipBetInfo> chipMap = new Hashtable<String, ChipBetInfo>();

	public GameChipControllerLieng(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameChipControllerLieng(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns the last amount stored for the player, or 0 when the player has no entry. Each place
	 * call overwrites the amount rather than adding to it.
	 */
	public final long getBetAmount(String playerID) {
		if (this.chipMap.containsKey(playerID)) {
			ChipBetInfo betInfo = this.chipMap.get(playerID);
			return betInfo.amount;
		}

		return 0;
	}

	/**
	 * Same as placeChip except for the label background: color 1 selects the red bet background
	 * and any other value selects the normal one. The flying chip uses ChipAnimationListener.
	 */
	public final void placeColoredChip(long amount, int color, SeatGeneral seat) {
		int playerSeatNumber = seat.seatNumber;
		// The player's name is the map key, so two seats whose players share a name share one
		// entry.
		String playerID = seat.getPlayer().name;

		int[] cashLocation = seat.getCashScreenLocation();
		// The cast requires seat to be a LiengSeat; any other SeatGeneral type throws
		// ClassCastException.
		int[] chipLocation = ((LiengSeat) seat).getChipLocation();

		if (this.chipsEnabled) {
			ChipBetInfo chipBetInfo;
			boolean newChip = false;
			if (this.chipMap.containsKey(playerID)) {
				chipBetInfo = this.chipMap.get(playerID);
			} else {
				newChip = true;
				chipBetInfo = new ChipBetInfo(this);
				this.chipMap.put(playerID, chipBetInfo);
				chipBetInfo.name = playerID;
			}
			// The amount replaces the previous value, and count holds the seat number rather than
			// a number of chips.
			chipBetInfo.amount = amount;
			chipBetInfo.count = playerSeatNumber;
			BetMoney chipViewGroup;
			// A BetMoney view is created only when the entry has none; later bets reuse the view
			// already placed in chipWrapper.
			if (chipBetInfo.betMoney == null) {
				chipViewGroup = new BetMoney(getContext());
			} else {
				chipViewGroup = chipBetInfo.betMoney;
			}
			chipViewGroup
					.setBackgroundResource(color == 1 ? R.drawable.shape_betmoney_red_bg
							: R.drawable.shape_betmoney_bg);

			if (chipBetInfo.betMoney == null) {
				chipBetInfo.betMoney = chipViewGroup;
			}
			chipBetInfo.betMoney.setAmount(amount);
			RelativeLayout.LayoutParams betMoneyParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// -1 is RelativeLayout.TRUE. It pins the label to the top-left, so the margins below
			// act as absolute x/y offsets inside the wrapper.
			betMoneyParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			betMoneyParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			betMoneyParam.setMargins(chipLocation[0], chipLocation[1], 0, 0);
			chipBetInfo.betMoney.setLayoutParams(betMoneyParam);

			// Only a new map entry adds its label, because a view that already has a parent cannot
			// be added again.
			if (newChip) {
				this.chipWrapper.addView(chipBetInfo.betMoney);
			}

			/*
			 * Tạo hiệu ứng từ regular player view sang chip view
			 */
			ImageView chipView = new ImageView(getContext());
			chipView.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			chipView.setImageResource(R.drawable.icon_chip_black_s);
			// TranslateAnimation takes fromX, toX, fromY, toY, so the icon travels from the seat's
			// cash point to its chip point.
			TranslateAnimation translateAnim = new TranslateAnimation(
					cashLocation[0], chipLocation[0], cashLocation[1],
					chipLocation[1]);

			translateAnim.setDuration(getContext().getResources().getInteger(
					R.integer.GatherChipDuration));
			AnimationListener builder = new ChipAnimationListener(this);
			translateAnim.setAnimationListener(builder);
			chipView.startAnimation(translateAnim);
		}
	}

	/**
	 * Records the player's current bet and shows it as a BetMoney label at the seat's chip
	 * location, then animates a chip icon from the seat's cash location, with
	 * SingleChipAnimationListener as the listener.
	 */
	public final void placeChip(long amount, SeatGeneral seat) {
		int playerSeatNumber = seat.seatNumber;
		String playerID = seat.getPlayer().name;

		int[] cashLocation = seat.getCashScreenLocation();
		int[] chipLocation = ((LiengSeat) seat).getChipLocation();

		if (this.chipsEnabled) {
			ChipBetInfo chipBetInfo;
			boolean newChip = false;
			if (this.chipMap.containsKey(playerID)) {
				chipBetInfo = this.chipMap.get(playerID);
			} else {
				newChip = true;
				chipBetInfo = new ChipBetInfo(this);
				this.chipMap.put(playerID, chipBetInfo);
				chipBetInfo.name = playerID;
			}
			chipBetInfo.amount = amount;
			chipBetInfo.count = playerSeatNumber;
			if (chipBetInfo.betMoney == null) {
				chipBetInfo.betMoney = new BetMoney(getContext());
			}
			chipBetInfo.betMoney.setAmount(amount);
			RelativeLayout.LayoutParams betMoneyParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			betMoneyParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			betMoneyParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
			betMoneyParam.setMargins(chipLocation[0], chipLocation[1], 0, 0);
			chipBetInfo.betMoney.setLayoutParams(betMoneyParam);

			if (newChip) {
				this.chipWrapper.addView(chipBetInfo.betMoney);
			}

			/*
			 * Tạo hiệu ứng từ regular player view sang chip view
			 */
			ImageView chipView = new ImageView(getContext());
			chipView.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			chipView.setImageResource(R.drawable.icon_chip_black_s);
			TranslateAnimation translateAnim = new TranslateAnimation(
					cashLocation[0], chipLocation[0], cashLocation[1],
					chipLocation[1]);

			translateAnim.setDuration(getContext().getResources().getInteger(
					R.integer.GatherChipDuration));
			AnimationListener builder = new SingleChipAnimationListener(this);
			translateAnim.setAnimationListener(builder);
			chipView.startAnimation(translateAnim);
		}
	}

	@Override
	public void initDisplay(Display display) {
		int totalNudge = (int) getResources().getDimension(R.dimen.lieng_chip_center_margin_top);
		// The top margin is half the display height left over after a dimen320 block, plus a
		// nudge. For example, a display height of 720, a dimen320 of 480 px and a nudge of 20 give
		// (720-480)/2+20 = 140 px.
		int margin = (display.getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320)) /2 + totalNudge;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) totalBetView.getLayoutParams();
		params.setMargins(0, margin, 0, 0);
	}

	public final void collectChips(OnCompleteListener task,
			boolean animation) {
		// Without animation, collection runs immediately inside this call. With animation, a
		// ChipPlaceTask is posted to run after 200 ms.
		if (!animation) {
			collectAllChips(task, animation);
		} else {
			this.handler
					.postDelayed(new ChipPlaceTask(this, task), 200);
		}
	}

	/**
	 * Locking chipWrapper keeps the view removal and the map removal together with respect to
	 * other code that locks the same object; clearAnimation stops any running move first.
	 * chipInfo.betMoney must be non-null.
	 */
	public final void removeChip(ChipBetInfo chipInfo) {
		synchronized (this.chipWrapper) {
			chipInfo.betMoney.clearAnimation();
			this.chipWrapper.removeView(chipInfo.betMoney);
			this.chipMap.remove(chipInfo.name);
		}
	}

	public void gatherChip(String playerID, OnCompleteListener task, boolean animation) {
		ChipBetInfo chip = this.chipMap.get(playerID);
		// A player with no entry completes the task immediately, so callers still get their
		// completion signal.
		if (chip == null) {
			if (task != null) {
				task.onComplete();
			}
			return;
		}

		// A zero bet returns without calling the task, unlike the missing-entry case above.
		if (chip.amount == 0) {
			return;
		}

		int[] fromLocation = new int[2];
		chip.betMoney.getLocationOnScreen(fromLocation);
		int[] toLocation = new int[2];
		totalBetView.getLocationOnScreen(toLocation);
		Logger.debug("GameChipControllerLieng", "Vi tri center money  X = " + String.valueOf(toLocation[0]));
		Logger.debug("GameChipControllerLieng", "Vi tri center money  Y = " + String.valueOf(toLocation[1]));

		if (!animation) {
			// The non-animated path posts a ChipCollectTask to the handler, so completion runs on
			// a later pass of the message loop, not inside this call.
			this.handler.post(new ChipCollectTask(this, chip, task));
		} else {
			// The deltas are screen offsets from the label to totalBetView. For example, a label
			// at (100,400) and the total at (300,200) move by (+200,-200).
			TranslateAnimation translateAnim = new TranslateAnimation(0, toLocation[0] - fromLocation[0], 0, toLocation[1] - fromLocation[1]);
			translateAnim.setDuration(getContext().getResources().getInteger(R.integer.GatherChipDuration));
			translateAnim.setAnimationListener(new ChipCollectAnimationListener(this, chip, task));
			chip.betMoney.startAnimation(translateAnim);
		}
	}

	public final void setChipsEnabled(boolean enabled) {
		this.chipsEnabled = enabled;
	}

	/**
	 * Adds every non-zero bet to a running subtotal that starts at totalBetView's amount and moves
	 * each label to totalBetView; only the last chip's task or listener receives animEnd true. For
	 * example, a total of 500 with bets of 100 and 200 gives subtotals of 600 and then 800.
	 */
	protected void collectAllChips(OnCompleteListener task, boolean animation) {
		long subTotal = this.totalBetView.getAmount();
		Enumeration<ChipBetInfo> iter = this.chipMap.elements();
		// Zero bets are filtered out first, so the last item in chipList, which is the one flagged
		// animEnd, is a real bet.
		Vector<ChipBetInfo> chipList = new Vector<ChipBetInfo>();
		while (iter.hasMoreElements()) {
			ChipBetInfo chip = iter.nextElement();
			if (chip.amount == 0) {
				continue;
			}
			chipList.add(chip);
		}
		boolean animEnd = false;
		for (int i = 0; i < chipList.size(); i++) {
			final ChipBetInfo chip = chipList.elementAt(i);
			if (i == chipList.size() - 1) {
				animEnd = true;
			}

			subTotal += chip.amount;

			int[] fromLocation = new int[2];
			chip.betMoney.getLocationOnScreen(fromLocation);

			// A label at screen position (0,0) is treated as not laid out. It starts from the
			// total view itself, which makes the move zero distance.
			if (fromLocation[0] == 0 && fromLocation[1] == 0) {
				totalBetView.getLocationOnScreen(fromLocation);
			}

			int[] toLocation = new int[2];
			totalBetView.getLocationOnScreen(toLocation);
			if (!animation) {
				this.handler.post(new ChipSettleTask(this, animEnd, subTotal, task, chip));
			} else {
				TranslateAnimation translateAnim = new TranslateAnimation(0, toLocation[0] - fromLocation[0], 0, toLocation[1] - fromLocation[1]);
				translateAnim.setDuration(getContext().getResources().getInteger(R.integer.GatherChipDuration));
				ChipSettleAnimationListener builder = new ChipSettleAnimationListener(this, animEnd, subTotal, task, chip);
				translateAnim.setAnimationListener(builder);
				chip.betMoney.startAnimation(translateAnim);
			}
		}

		// animEnd stays false only when there is no non-zero bet. In that case no listener or
		// posted task will complete the task, so it is completed here.
		if (!animEnd && task != null) {
			task.onComplete(); // Thong bao chip animation ket thuc.
		}
	}

	/**
	 * Removes every entry through removeChip, which takes each label out of chipWrapper and out of
	 * the map.
	 */
	public final void findViews() {
		Enumeration<ChipBetInfo>	iter	= this.chipMap.elements();
		while ( iter.hasMoreElements() ) {
			ChipBetInfo chipInfo = iter.nextElement();
			removeChip(chipInfo);
		}
	}
}
