/*
 * Runs a betting panel on top of the shared controls base: six bet slots looked up by name, four
 * bet-level chips, and reset, cancel and accept buttons. bindViews, setState and updateBetSlot all
 * use views and the betSlots map that initViews sets, so initViews has to run first. The listener
 * classes turn taps into numbered actions and send them, with selectedBet, to the inherited
 * callback. inflateLayout maps those numbers back to slot names. updateBetSlot keeps playerBets in
 * step with each slot's text, and onRoundStart moves that round's records into bankerBets and
 * zeroes every slot.
 */
package com.ixnevan.games.songbac.xocdia.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.XocDiaActivity;
import com.ixnevan.games.songbac.customviews.BetLevel;
import com.ixnevan.games.songbac.customviews.GameActionControlsSongBac;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import java.util.HashMap;
import java.util.Map.Entry;

public class GameActionControlsXocDia extends GameActionControlsSongBac
{

	/**
	 * Each slot view must contain txt_total_bet and txt_bet children, which are used without a
	 * null check; txt_bet_ratio and border are optional.
	 */
	private View evenBetSlot;
	private View oddBetSlot;

	private View bet40Slot;
	private View bet04Slot;
	private View bet31Slot;
	private View bet13Slot;

	/**
	 * Protected, which gives package access, so the cancel and accept listeners can disable these
	 * buttons directly when tapped.
	 */
	protected Button cancelEvenButton;
	protected Button cancelOddButton;
	protected Button acceptAllButton;

	protected Button resetBetButton;

	/**
	 * Keys are EVEN, ODD, 4-0, 0-4, 3-1 and 1-3, the same names used for playerBets and bankerBets
	 * and returned by inflateLayout.
	 */
	private HashMap<String, View> betSlots;

	public GameActionControlsXocDia(Context context, AttributeSet attrs)
	{
		super(R.layout.game_controls_xocdia, context, attrs);
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		evenBetSlot = findViewById(R.id.bet_slot_even);
		oddBetSlot = findViewById(R.id.bet_slot_odd);
		bet40Slot = findViewById(R.id.bet_slot_4);
		bet04Slot = findViewById(R.id.bet_slot_0);
		bet31Slot = findViewById(R.id.bet_slot_3);
		bet13Slot = findViewById(R.id.bet_slot_1);

		resetBetButton = (Button) findViewById(R.id.reset_bet);

		cancelEvenButton = (Button) findViewById(R.id.cancel_even);
		cancelOddButton = (Button) findViewById(R.id.cancel_odd);
		acceptAllButton = (Button) findViewById(R.id.accept_all);

		betSlots = new HashMap<String, View>();

		betSlots.put("EVEN", evenBetSlot);
		betSlots.put("ODD", oddBetSlot);

		betSlots.put("4-0", bet40Slot);
		betSlots.put("0-4", bet04Slot);
		betSlots.put("3-1", bet31Slot);
		betSlots.put("1-3", bet13Slot);

		for (Entry<String, View> entry : betSlots.entrySet())
		{
			((TextView) entry.getValue().findViewById(R.id.txt_total_bet)).setTypeface(MyApplication.boldTypeface);
			((TextView) entry.getValue().findViewById(R.id.txt_bet)).setTypeface(MyApplication.boldTypeface);
		}

	}

	@Override
	public final void setState(int state)
	{
		// Everything is hidden and every slot disabled first, so each case only turns on what it
		// needs; any state other than 0, 1, 2 or 6 leaves the whole panel hidden.
		dealerButton.setVisibility(View.GONE);
		preBetButton.setVisibility(View.GONE);
		doubleBetButton.setVisibility(View.GONE);
		resetBetButton.setVisibility(View.GONE);
		betLevel0.setVisibility(View.GONE);
		betLevel1.setVisibility(View.GONE);
		betLevel2.setVisibility(View.GONE);
		betLevel3.setVisibility(View.GONE);

		cancelEvenButton.setVisibility(View.GONE);
		cancelOddButton.setVisibility(View.GONE);
		acceptAllButton.setVisibility(View.GONE);

		evenBetSlot.setEnabled(false);
		oddBetSlot.setEnabled(false);
		bet40Slot.setEnabled(false);
		bet04Slot.setEnabled(false);
		bet31Slot.setEnabled(false);
		bet13Slot.setEnabled(false);

		switch (state)
		{
		case 0:
			// betting open: controls and bet slots enabled
			dealerButton.setVisibility(View.VISIBLE);
			preBetButton.setVisibility(View.VISIBLE);
			doubleBetButton.setVisibility(View.VISIBLE);
			resetBetButton.setVisibility(View.VISIBLE);
			// Each chip's visibility follows its own hasBet() rather than being forced visible.
			betLevel0.setVisibility(betLevel0.hasBet() ? View.VISIBLE : View.GONE);
			betLevel1.setVisibility(betLevel1.hasBet() ? View.VISIBLE : View.GONE);
			betLevel2.setVisibility(betLevel2.hasBet() ? View.VISIBLE : View.GONE);
			betLevel3.setVisibility(betLevel3.hasBet() ? View.VISIBLE : View.GONE);
			preBetButton.setEnabled(true);
			doubleBetButton.setEnabled(true);
			// Reset starts disabled even while betting is open; only setResetEnabled turns it on.
			resetBetButton.setEnabled(false);
			betLevel0.setEnabled(true);
			betLevel1.setEnabled(true);
			betLevel2.setEnabled(true);
			betLevel3.setEnabled(true);

			evenBetSlot.setEnabled(true);
			oddBetSlot.setEnabled(true);

			bet40Slot.setEnabled(true);
			bet04Slot.setEnabled(true);
			bet31Slot.setEnabled(true);
			bet13Slot.setEnabled(true);
			break;
		case 1:
			// betting closed: controls shown but disabled
			preBetButton.setVisibility(View.VISIBLE);
			doubleBetButton.setVisibility(View.VISIBLE);
			resetBetButton.setVisibility(View.VISIBLE);
			betLevel0.setVisibility(betLevel0.hasBet() ? View.VISIBLE : View.GONE);
			betLevel1.setVisibility(betLevel1.hasBet() ? View.VISIBLE : View.GONE);
			betLevel2.setVisibility(betLevel2.hasBet() ? View.VISIBLE : View.GONE);
			betLevel3.setVisibility(betLevel3.hasBet() ? View.VISIBLE : View.GONE);
			preBetButton.setEnabled(false);
			doubleBetButton.setEnabled(false);
			resetBetButton.setEnabled(false);
			betLevel0.setEnabled(false);
			betLevel1.setEnabled(false);
			betLevel2.setEnabled(false);
			betLevel3.setEnabled(false);
			break;
		case 2:
			// cancel / accept buttons active
			cancelEvenButton.setVisibility(View.VISIBLE);
			cancelOddButton.setVisibility(View.VISIBLE);
			acceptAllButton.setVisibility(View.VISIBLE);
			cancelEvenButton.setEnabled(true);
			cancelOddButton.setEnabled(true);
			acceptAllButton.setEnabled(true);
			betLevel0.setVisibility(View.GONE);
			betLevel1.setVisibility(View.GONE);
			betLevel2.setVisibility(View.GONE);
			betLevel3.setVisibility(View.GONE);
			preBetButton.setVisibility(View.GONE);
			doubleBetButton.setVisibility(View.GONE);
			break;
		case 6:
			// cancel / accept buttons shown but locked
			cancelEvenButton.setVisibility(View.VISIBLE);
			cancelOddButton.setVisibility(View.VISIBLE);
			acceptAllButton.setVisibility(View.VISIBLE);
			cancelEvenButton.setEnabled(false);
			cancelOddButton.setEnabled(false);
			acceptAllButton.setEnabled(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void selectBetLevel(BetLevel betLevel)
	{
		// All four chips are cleared before the chosen one is marked, so exactly one ends
		// selected, and its value becomes the amount every slot listener sends.
		betLevel0.setSelected(false);
		betLevel1.setSelected(false);
		betLevel2.setSelected(false);
		betLevel3.setSelected(false);
		betLevel.setSelected(true);
		selectedBet = betLevel.getBetValue();
	}

	/**
	 * betName must be a betSlots key, otherwise betslot is null and the text lookups throw. Only
	 * the first call for a name creates its record and ratio label. Example: with a stored userBet
	 * of 200, a call with total 800 and bet -1 shows 800 and 200 and leaves userBet at 200.
	 */
	public final void updateBetSlot(String betName, int ratio, long totalBet, long bet)
	{
		View betslot = betSlots.get(betName);
		BetRecord record = playerBets.get(betName);
		if (record == null)
		{
			record = new BetRecord(betName, ratio, totalBet, Math.max(bet, 0L));
			playerBets.put(betName, record);
			TextView txtRate = (TextView) betslot.findViewById(R.id.txt_bet_ratio);
			// -1 means no ratio available
			if (ratio != -1 && txtRate != null)
			{
				// the slot's name before its rate, as Baccarat's slots show theirs
				txtRate.setText(XocDiaActivity.getSlotName(getResources(), betName) + " 1:" + ratio);
			}
		}
		// -1 keeps the previously stored bet
		if (bet == -1)
		{
			bet = record.userBet;
		}
		else
		{
			record.userBet = bet;
		}
		// The total is always overwritten, but the user's own bet only when bet isn't -1.
		record.total = totalBet;
		((TextView) betslot.findViewById(R.id.txt_total_bet)).setText(MoneyFormatter.format(totalBet));
		((TextView) betslot.findViewById(R.id.txt_bet)).setText(MoneyFormatter.format(bet));
	}

	@Override
	public final void showNotice(String token, boolean isBanker)
	{
		// token must be a betSlots key, or betSlotView is null and the border lookup throws.
		View betSlotView = betSlots.get(token);
		View border = betSlotView.findViewById(R.id.border);
		if (border != null)
		{
			border.setVisibility(View.VISIBLE);
		}

		if (isBanker && border != null)
		{
			// A 100 ms fade-in, repeated 10 times in reverse, plays 11 runs in all, about 1.1 s of
			// blinking.
			AlphaAnimation anim = new AlphaAnimation(0, 1);
			anim.setDuration(100);
			anim.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
			anim.setRepeatCount(10);
			anim.setRepeatMode(Animation.REVERSE);

			border.startAnimation(anim);
		}

	}

	@Override
	protected final void showResult(int[] redGreenSigns)
	{
		// Index 0 goes under the even label and index 1 under the odd label, each on its own line;
		// the array needs at least two entries.
		blueLabel.setText(getResources().getString(R.string.gamecontrol_xocdia_even) + "\n" + redGreenSigns[0]);
		redLabel.setText(getResources().getString(R.string.gamecontrol_xocdia_odd) + "\n" + redGreenSigns[1]);
	}


	@Override
	public final void setBetLevels(long[] betLevels, long suggestedBet)
	{
		// Each present entry fills one chip with a fixed level code and text colour; {100, 500}
		// fills chips 0 and 1 and hides 2 and 3. Chip 0 is selected afterward even when the array
		// is empty.
		baseBet = suggestedBet;
		if (betLevels.length > 0)
		{
			betLevel0.setLevel(105, betLevels[0]);
			betLevel0.setLevelTextColor(-3664105);
		}
		else
		{
			betLevel0.setVisibility(View.GONE);
		}
		if (betLevels.length > 1)
		{
			betLevel1.setLevel(101, betLevels[1]);
			betLevel1.setLevelTextColor(-16760428);
		}
		else
		{
			betLevel1.setVisibility(View.GONE);
		}

		if (betLevels.length > 2)
		{
			betLevel2.setLevel(104, betLevels[2]);
			betLevel2.setLevelTextColor(-1746667);
		}
		else
		{
			betLevel2.setVisibility(View.GONE);
		}

		if (betLevels.length > 3)
		{
			betLevel3.setLevel(103, betLevels[3]);
			betLevel3.setLevelTextColor(-15039729);
		}
		else
		{
			betLevel3.setVisibility(View.GONE);
		}

		selectBetLevel(betLevel0);
	}
 
	@Override
	public final String inflateLayout(int buttonNumber)
	{
		// Only maps an action number to a slot name, using the codes the slot listeners send (6
		// EVEN, 7 ODD, 8 4-0, 9 0-4, 10 3-1, 11 1-3); any other number gives an empty string.
		String betName;

		switch (buttonNumber)
		{
		case 6:
		{
			betName = "EVEN";
			break;
		}
		case 7:
		{
			betName = "ODD";
			break;
		}
		case 8:
		{
			betName = "4-0";
			break;
		}
		case 9:
		{
			betName = "0-4";
			break;
		}
		case 10:
		{
			betName = "3-1";
			break;
		}
		case 11:
		{
			betName = "1-3";
			break;
		}
		default:
			betName = "";
			break;
		}
		return betName;
	}

	@Override
	protected final void bindViews()
	{
		super.bindViews();

		// Each listener holds this object and reads selectedBet at tap time, so a later chip
		// change affects the next tap.
		evenBetSlot.setOnClickListener(new EvenBetListener(this));
		oddBetSlot.setOnClickListener(new OddBetListener(this));
		bet40Slot.setOnClickListener(new Bet40Listener(this));
		bet04Slot.setOnClickListener(new Bet04Listener(this));
		bet31Slot.setOnClickListener(new Bet31Listener(this));
		bet13Slot.setOnClickListener(new Bet13Listener(this));

		cancelEvenButton.setOnClickListener(new CancelEvenListener(this));
		cancelOddButton.setOnClickListener(new CancelOddListener(this));
		acceptAllButton.setOnClickListener(new AcceptAllListener(this));

		resetBetButton.setOnClickListener(new ResetBetListener(this));
	}

	public final void setResetEnabled(boolean isEnabled)
	{
		resetBetButton.setEnabled(isEnabled);
	}

	@Override
	public final int getLevelForBet(long bet)
	{
		// Chips are checked in order and the first matching value wins, so a duplicate value
		// resolves to the lower chip; no match falls back to chip 0's level.
		if (betLevel0.getBetValue() == bet)
		{
			return betLevel0.getLevel();
		}
		if (betLevel1.getBetValue() == bet)
		{
			return betLevel1.getLevel();
		}
		if (betLevel2.getBetValue() == bet)
		{
			return betLevel2.getLevel();
		}
		if (betLevel3.getBetValue() == bet)
		{
			return betLevel3.getLevel();
		}
		return betLevel0.getLevel();
	}

	@Override
	public final void onRoundStart()
	{
		// bankerBets is replaced by references to the same BetRecord objects, not copies, then
		// playerBets is emptied and every slot shows 0 and hides the border set by showNotice.
		bankerBets.clear();
		for (String token : playerBets.keySet())
		{
			bankerBets.put(token, playerBets.get(token));
		}
		playerBets.clear();
		for (Entry<String, View> e : betSlots.entrySet())
		{
			View betSlot = e.getValue();
			((TextView) betSlot.findViewById(R.id.txt_total_bet)).setText(MoneyFormatter.format(0));
			((TextView) betSlot.findViewById(R.id.txt_bet)).setText(MoneyFormatter.format(0));
			View border = betSlot.findViewById(R.id.border);
			if (border != null)
			{
				border.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final long getTotalPlayerBets()
	{
		// Sums each record's total; the result is 0 when playerBets is empty, as it is right after
		// onRoundStart.
		long total = 0;
		for (Entry<String, BetRecord> e : playerBets.entrySet())
		{
			total += e.getValue().total;
		}
		return total;
	}

	@Override
	public final long getTotalBankerBets()
	{
		long total = 0;
		for (Entry<String, BetRecord> e : bankerBets.entrySet())
		{
			// Sums userBet here, not total as getTotalPlayerBets does.
			total += e.getValue().userBet;
		}
		return total;
	}

	@Override
	public final long getTotalPlayerCount()
	{
		long total = 0;
		for (Entry<String, BetRecord> e : playerBets.entrySet())
		{
			// Sums userBet across playerBets, while getTotalPlayerBets sums total.
			total += e.getValue().userBet;
		}
		return total;
	}

	@Override
	public final HashMap<String, BetRecord> getBankerBets()
	{
		// Returns the live map, so a caller's changes alter this panel's state.
		return bankerBets;
	}

	@Override
	public final HashMap<String, BetRecord> getPlayerBets()
	{
		return playerBets;
	}

	@Override
	public final View getBetView(long value)
	{
		// Uses the same first-match search as getLevelForBet, but no match falls back to the
		// pre-bet button instead of chip 0.
		if (betLevel0.getBetValue() == value)
		{
			return betLevel0;
		}
		if (betLevel1.getBetValue() == value)
		{
			return betLevel1;
		}
		if (betLevel2.getBetValue() == value)
		{
			return betLevel2;
		}
		if (betLevel3.getBetValue() == value)
		{
			return betLevel3;
		}
		return preBetButton;
	}

}
