/*
 * Base panel for the betting controls: four bet-level buttons, pre-bet and double-bet buttons, a
 * dealer button, and a grid of result-history icons. setBetLevels fills the levels and selects the
 * first one. selectBetLevel keeps exactly one level selected and copies its value into
 * selectedBet, and updateInputButtons enables controls against the user's cash. layoutGrid must
 * run before showHistory, because new history icons take their positions from gridPoints. Two maps
 * keyed by string hold player and banker bet records, and the total getters sum these maps.
 * Subclasses supply showResult, which receives per-result tallies.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.games.data.BetRecord;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public abstract class GameActionControlsSongBac extends GameActionControls {

	/**
	 * kich co moc
	 */
	protected int chipSize;

	/**
	 * label do tai bet
	 */
	protected TextView redLabel;
	protected TextView blueLabel;

	/**
	 * lich su cuoc
	 */
	private RelativeLayout historyLog;

	protected Button preBetButton;
	protected Button doubleBetButton;

	/**
	 * moc bet 0
	 */
	protected BetLevel betLevel0;

	/**
	 * moc bet 1
	 */
	protected BetLevel betLevel1;

	/**
	 * moc bet 2
	 */
	protected BetLevel betLevel2;

	/**
	 * moc bet 3
	 */
	protected BetLevel betLevel3;
	
	/**
	 *  neu la dealer, button huy
	 */
	protected Button dealerButton;


	/**
	 * lich su ket qua
	 */
	protected ArrayList<ImageView> historyChips;
	/**
	 * One position per history cell, filled by layoutGrid and indexed in the order that
	 * showHistory adds icons.
	 */
	protected Point[] gridPoints;
	/**
	 * so cot lich su
	 */
	protected int columnCount;
	/**
	 * so hang lich su
	 */
	protected int rowCount;
	protected int startX;
	protected int startY;
	PopupWindow primaryPopup;
	PopupWindow secondaryPopup;

	// han cuoc
	protected long baseBet;
	protected long scaledBet;
	public long selectedBet;
	protected TextView redLabelAlt;
	/**
	 * These maps are exposed directly by getPlayerBets and getBankerBets, so entries other code
	 * adds to them are counted by the total getters.
	 */
	protected final HashMap<String, BetRecord> playerBets;
	protected final HashMap<String, BetRecord> bankerBets;
	

	public GameActionControlsSongBac(int paramInt, Context paramContext, AttributeSet paramAttributeSet) {
		super(paramInt, paramContext, paramAttributeSet);
		this.historyChips = new ArrayList();
		this.baseBet = 0L;
		this.scaledBet = 0L;
		// selectedBet starts at 100 until setBaseBet or a level selection replaces it.
		this.selectedBet = 100L;
		this.playerBets = new HashMap();
		this.bankerBets = new HashMap();
	}

	public GameActionControlsSongBac(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		this.historyChips = new ArrayList();
		this.baseBet = 0L;
		this.scaledBet = 0L;
		this.selectedBet = 100L;
		this.playerBets = new HashMap();
		this.bankerBets = new HashMap();
	}

	/**
	 * Tao TextView goi y voi chieu rong cho truoc
	 */
	static TextView createTipView(GameActionControlsSongBac controls, String text, int width) {
		// Fixed width with wrap-content height, so long tips wrap into more lines rather than
		// widen. The text size is applied in pixels from a dimension resource.
		TextView tipView = new TextView(controls.getContext());
		tipView.setBackgroundResource(R.drawable.chat_bottom_center);
		tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, controls.getResources().getDimensionPixelOffset(R.dimen.dimen8));
		tipView.setTextColor(-16777216);
		tipView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		tipView.setText(text);
		return tipView;
	}

	@Override
	public void setState(int paramInt) {
	}

	/**
	 * Tim cac view
	 */
	@Override
	protected void initViews() {
		// The view ids must exist in the layout that the base class inflates, or these casts leave
		// null fields that later calls dereference.
		dealerButton = (Button)this.findViewById(R.id.btn_lam_cai);
		preBetButton = (Button) findViewById(R.id.pre_bet);
		doubleBetButton = (Button) findViewById(R.id.bet_2x);
		betLevel0 = (BetLevel) findViewById(R.id.bet_level0);
		betLevel1 = (BetLevel) findViewById(R.id.bet_level1);
		betLevel2 = (BetLevel) findViewById(R.id.bet_level2);
		betLevel3 = (BetLevel) findViewById(R.id.bet_level3);
		historyLog = (RelativeLayout) findViewById(R.id.history_log);
		blueLabel = (TextView) findViewById(R.id.label_blue);
		redLabel = (TextView) findViewById(R.id.label_red);
		this.redLabelAlt = ((TextView) findViewById(R.id.label_red));
	}

	/**
	 * Ham tao grid cho lich su ket qua
	 */
	public final void layoutGrid(int rows, int cols, int colOffset, int rowOffset, int startX,
			int startY, int size) {
		this.rowCount = rows;
		this.columnCount = cols;
		this.startX = startX;
		this.startY = startY;
		this.chipSize = size;
		// Cells are filled in runs of cols: each run shares one x and steps y by rowOffset, then
		// the next run moves x by colOffset and resets y. x starts one colOffset before startX, so
		// the first reset lands on startX. Example: rows 2, cols 3, colOffset 10, rowOffset 5,
		// start (0,0) gives (0,0),(0,5),(0,10),(10,0),(10,5),(10,10).
		this.gridPoints = new Point[rows * cols];
		int i = startX - colOffset;
		int j = 0;
		for (int k = 0;; k++) {
			if (k >= this.gridPoints.length)
				return;
			if (k % cols == 0) {
				j = startY;
				i += colOffset;
			}
			this.gridPoints[k] = new Point(i, j);
			j += rowOffset;
		}
	}

	public final void setBaseBet(final long baseBet) {
		this.baseBet = baseBet;
		this.scaledBet = baseBet * Integer.MAX_VALUE;
		// The base bet becomes the current selection directly, without changing which BetLevel
		// view is marked selected.
		this.selectedBet = this.baseBet;
	}

	protected void selectBetLevel(final BetLevel paramBetLevel) {
		// All four levels are cleared first so only the chosen one ends up selected with its
		// animation running.
		this.betLevel0.setSelected(false);
		this.betLevel1.setSelected(false);
		this.betLevel2.setSelected(false);
		this.betLevel3.setSelected(false);
		paramBetLevel.setSelected(true);
		this.selectedBet = paramBetLevel.getBetValue();
	}

	public void showNotice(String paramString, boolean paramBoolean) {
	}

	public final void updateInputButtons(final boolean paramBoolean, final long userCash,
			final long paramLong2, final long paramLong3) {
		Logger.debug("GameActionControlsSongBac", "changeInputButtonState: userCash: " + userCash
				+ ", curbet: " + paramLong2 + ", preBet: " + paramLong3);
		// Each level is enabled only when input is allowed and the cash covers that level's value.
		// Pre-bet and double-bet also need their own amount above zero and covered. With cash 5000
		// and levels 1000, 5000, 10000, the 10000 level is disabled.
		this.betLevel0
				.setEnabled((paramBoolean) && (userCash >= this.betLevel0.getBetValue()));
		this.betLevel1
				.setEnabled((paramBoolean) && (userCash >= this.betLevel1.getBetValue()));
		this.betLevel2
				.setEnabled((paramBoolean) && (userCash >= this.betLevel2.getBetValue()));
		this.betLevel3
				.setEnabled((paramBoolean) && (userCash >= this.betLevel3.getBetValue()));
		this.preBetButton.setEnabled(((paramBoolean) && (paramLong3 > 0L))
				&& (userCash >= paramLong3));
		this.doubleBetButton
				.setEnabled(((paramBoolean) && (paramLong2 > 0L))
						&& (userCash >= paramLong2));
	}

	protected abstract void showResult(int[] paramArrayOfInt);

	protected void tallyResult(int[] paramArrayOfInt, int paramInt) {
		// Results are bucketed modulo 3 into the tally array that showResult receives.
		int i = paramInt % 3;
		paramArrayOfInt[i] = (1 + paramArrayOfInt[i]);
	}

	public void setBetLevels(long[] levels, long baseBet) {
		this.baseBet = baseBet;
		// Missing array entries hide the matching views, and entries past the fourth are ignored.
		// Each slot gets a fixed level code that sets its chip image, plus a text colour. Slot 0
		// is always selected at the end, so selectedBet becomes levels[0].
		if (levels.length > 0) {
			this.betLevel0.setLevel(105, levels[0]);
			this.betLevel0.setLevelTextColor(-3866624);
		} else {
			this.betLevel0.setVisibility(View.GONE);
		}
		if (levels.length > 1) {
			this.betLevel1.setLevel(104, levels[1]);
			this.betLevel1.setLevelTextColor(-1746667);
		} else {
			this.betLevel1.setVisibility(View.GONE);
		}
		if (levels.length > 2) {
			this.betLevel2.setLevel(101, levels[2]);
			this.betLevel2.setLevelTextColor(-16628074);
		} else {
			this.betLevel2.setVisibility(View.GONE);
		}
		if (levels.length > 3) {
			this.betLevel3.setLevel(102, levels[3]);
			this.betLevel3.setLevelTextColor(-12829636);
		} else {
			this.betLevel3.setVisibility(View.GONE);
		}
		selectBetLevel(this.betLevel0);
	}

	public String inflateLayout(int betLevel) {
		return "";
	}

	/**
	 * Greedy split from betLevel3 down to betLevel0: each slot takes as many whole units as fit in
	 * what is left. Slots with value 0 are skipped, which also avoids dividing by zero. Example
	 * with levels 1000, 5000, 10000, 50000 and 67000: (1,50000), (1,10000), (1,5000), (2,1000).
	 * Any remainder smaller than every used value is dropped from the result.
	 */
	public ArrayList<Pair<Long, Long>> splitBet(final long paramLong) {
		long l = paramLong;
		long count;
		final ArrayList<Pair<Long, Long>> arrayList = new ArrayList< Pair<Long, Long>>();
		if (this.betLevel3.hasBet()) {
			count = l / this.betLevel3.getBetValue();
			if (count > 0L) {
				final Pair<Long, Long> pair = new Pair<Long, Long>(Long.valueOf(count),
						Long.valueOf(this.betLevel3.getBetValue()));
				arrayList.add(pair);
				l -= count * ((Long) pair.second).longValue();
			}
		}
		if (this.betLevel2.hasBet()) {
			count = l / this.betLevel2.getBetValue();
			if (count > 0L) {
				Pair<Long, Long> pair = new Pair<Long, Long>(Long.valueOf(count),
						Long.valueOf(this.betLevel2.getBetValue()));
				arrayList.add(pair);
				l -= count * ((Long) pair.second).longValue();
			}
		}
		if (this.betLevel1.hasBet()) {
			count = l / this.betLevel1.getBetValue();
			if (count > 0L) {
				Pair<Long, Long> pair = new Pair<Long, Long>(Long.valueOf(count),
						Long.valueOf(this.betLevel1.getBetValue()));
				arrayList.add(pair);
				l -= count * ((Long) pair.second).longValue();
			}
		}
		if (this.betLevel0.hasBet()) {
			count = l / this.betLevel0.getBetValue();
			if (count > 0L) {
				final Pair<Long, Long> pair = new Pair<Long, Long>(Long.valueOf(count),
						Long.valueOf(this.betLevel0.getBetValue()));
				arrayList.add(pair);
				l -= count * ((Long) pair.second).longValue();
			}
		}
		return arrayList;
	}

	@Override
	protected void bindViews() {
		// Each listener gets this panel so its click can act on the controls.
		preBetButton.setOnClickListener(new PreBetClickListener(this));
		doubleBetButton.setOnClickListener(new Bet2xTipClickListener(this));
		betLevel0.setOnClickListener(new FirstBetClickListener(this));
		betLevel1.setOnClickListener(new SecondBetClickListener(this));
		betLevel2.setOnClickListener(new ThirdBetClickListener(this));
		betLevel3.setOnClickListener(new FourthBetClickListener(this));
		dealerButton.setOnClickListener(new CancelBetClickListener(this));
	}

	public final void showHistory(final int[] paramArrayOfInt) {
		// Existing icons are reused by index, and an icon is created only when the history is
		// longer than any shown before. A new icon's grid cell is historyChips.size(), which
		// equals i at that point, so gridPoints must have a cell for every result.
		int[] arrayOfInt = new int[3];
		for (int i = 0; i < paramArrayOfInt.length; i++) {
			tallyResult(arrayOfInt, paramArrayOfInt[i]);
			if (i < this.historyChips.size()) {
				ImageView localImageView2 = (ImageView) this.historyChips
						.get(i);
				localImageView2.setImageResource(getHistoryIcon(paramArrayOfInt[i]));
				localImageView2.setVisibility(View.VISIBLE);
			} else {
				ImageView localImageView1 = new ImageView(getContext());
				localImageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				localImageView1.setImageResource(getHistoryIcon(paramArrayOfInt[i]));
				RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
						this.chipSize, this.chipSize);
				localLayoutParams
						.setMargins(this.gridPoints[this.historyChips.size()].x,
								this.gridPoints[this.historyChips.size()].y, 0, 0);
				localImageView1.setLayoutParams(localLayoutParams);
				this.historyChips.add(localImageView1);
				this.historyLog.addView(localImageView1);
			}
		}
		// Icons beyond the current history length are hidden, not removed, so a later longer
		// history can reuse them.
		for (int k = paramArrayOfInt.length;; k++) {
			if (k >= this.historyChips.size()) {
				showResult(arrayOfInt);
				// The newest result's icon pulses from its centre: it grows to 1.5x over 300 ms,
				// then shrinks back over the next 300 ms.
				if (paramArrayOfInt.length > 0) {
					View localView = (View) this.historyChips.get(paramArrayOfInt.length - 1);
					ScaleAnimation localScaleAnimation1 = new ScaleAnimation(1.0F, 1.5F,
							1.0F, 1.5F, 1, 0.5F, 1, 0.5F);
					localScaleAnimation1.setDuration(300L);
					localScaleAnimation1.setInterpolator(getContext(),
							android.R.anim.decelerate_interpolator);
					ScaleAnimation localScaleAnimation2 = new ScaleAnimation(1.5F, 1.0F,
							1.5F, 1.0F, 1, 0.5F, 1, 0.5F);
					localScaleAnimation2.setDuration(300L);
					localScaleAnimation2.setStartOffset(300L);
					localScaleAnimation2.setInterpolator(getContext(),
							android.R.anim.accelerate_interpolator);
					AnimationSet localAnimationSet = new AnimationSet(false);
					localAnimationSet.addAnimation(localScaleAnimation1);
					localAnimationSet.addAnimation(localScaleAnimation2);
					localView.startAnimation(localAnimationSet);
				}
				return;
			}
			((ImageView) this.historyChips.get(k)).setVisibility(View.GONE);
		}
	}

	protected int getHistoryIcon(int paramInt) {
		// Only results 1 and 0 have icons; any other value yields resource id 0.
		switch (paramInt) {
		case 1:
			return R.drawable.src_songbac_history_brown;
		case 0:
			return R.drawable.src_songbac_history_red;
		default:
			return 0;
		}
	}

	public int getLevelForBet(long paramLong) {
		// Slots are checked from betLevel0 to betLevel3 and the first matching value wins. An
		// amount that matches no slot falls back to betLevel0's level code.
		if (this.betLevel0.getBetValue() == paramLong) {
			return this.betLevel0.getLevel();
		} else if (this.betLevel1.getBetValue() == paramLong) {
			return this.betLevel1.getLevel();
		} else if (this.betLevel2.getBetValue() == paramLong) {
			return this.betLevel2.getLevel();
		} else if (this.betLevel3.getBetValue() == paramLong) {
			return this.betLevel3.getLevel();
		} else {
			return this.betLevel0.getLevel();
		}
	}

	public void onRoundStart() {
	}

	/**
	 * Kiem tra tinh trang luc dang la cai
	 */
	public final void setDealerButtonEnabled(boolean isDealer) {
		// INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
		this.dealerButton.setEnabled(isDealer);
		this.dealerButton.setVisibility(isDealer ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * lay ve tong tien cuoc cua player dat
	 */
	public long getTotalPlayerBets() {
		// Adds the total field of every player record, and an empty map gives 0.
		long l = 0L;
		Iterator<Entry<String, BetRecord>> localIterator = this.playerBets.entrySet()
				.iterator();
		while (true) {
			if (!localIterator.hasNext()) {
				return l;
			}
			l += ((BetRecord) ((Map.Entry<?, ?>) localIterator.next()).getValue()).total;
		}
	}

	public View getBetView(long paramLong) {
		// An amount that matches no level slot returns the pre-bet button instead of a level view.
		if (this.betLevel0.getBetValue() == paramLong) {
			return this.betLevel0;
		} else if (this.betLevel1.getBetValue() == paramLong) {
			return this.betLevel1;
		} else if (this.betLevel2.getBetValue() == paramLong) {
			return this.betLevel2;
		} else if (this.betLevel3.getBetValue() == paramLong) {
			return this.betLevel3;
		} else {
			return this.preBetButton;
		}
	}

	/**
	 * Lay ve tong so tien dat cuoc cua nha cai
	 */
	public long getTotalBankerBets() {
		// Unlike getTotalPlayerBets, this sums the userBet field of each banker record.
		long l = 0L;
		Iterator<Entry<String, BetRecord>> localIterator = this.bankerBets.entrySet()
				.iterator();
		while (true) {
			if (!localIterator.hasNext()) {
				return l;
			}
			l += ((BetRecord) ((Map.Entry<?, ?>) localIterator.next()).getValue()).userBet;
		}
	}

	/**
	 * Lay ve tong so nguoi dat cuoc
	 */
	public long getTotalPlayerCount() {
		// Adds the userBet field of every player record, and an empty map gives 0.
		long l = 0L;

		Iterator<Entry<String, BetRecord>> localIterator = this.playerBets.entrySet()
				.iterator();

		while (true) {
			if (!localIterator.hasNext()) {
				return l;
			}
			l += ((BetRecord) ((Map.Entry<?, ?>) localIterator.next()).getValue()).userBet;
		}
	}

	public HashMap<String, BetRecord> getBankerBets() {
		return this.bankerBets;
	}

	public HashMap<String, BetRecord> getPlayerBets() {
		return this.playerBets;
	}

	/**
	 * set nut lam cai co the lam cai duoc
	 */
	public final void enableDealerButton() {
		dealerButton.setEnabled(true);
		dealerButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Disable nut lam cai
	 */
	public final void disableDealerButton() {
		dealerButton.setEnabled(false);
		dealerButton.setVisibility(View.INVISIBLE);
	}
}
