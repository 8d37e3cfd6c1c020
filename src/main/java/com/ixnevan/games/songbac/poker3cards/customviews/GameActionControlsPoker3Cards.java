package com.ixnevan.games.songbac.poker3cards.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.customviews.GameActionControlsSongBac;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import java.util.HashMap;

/*
 * The controls of the Poker 3 cards table: a bet on each hand (primary slots, "1" to "3") and a side bet
 * on each hand (secondary slots); the first character of a slot id is the number of its hand
 */
public class GameActionControlsPoker3Cards extends GameActionControlsSongBac {

	/**
	 * resetSlot matches a hand by an id's first character, so each id must start with its
	 * one-digit hand number.
	 */
	public static final String[] primarySlots = { "1", "2", "3" };
	public static final String[] secondarySlots = { "1P", "2P", "3P" };

	public HashMap<String, BetSlotView> slotViews;
	protected Button resetBetButton;

	public GameActionControlsPoker3Cards(Context context, AttributeSet attrs) {
		super(R.layout.game_controls_poker3cards, context, attrs);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// The keys must be exactly the ids in primarySlots and secondarySlots, or resetSlot gets
		// null for an id.
		slotViews = new HashMap<String, BetSlotView>();
		slotViews.put("1", (BetSlotView) findViewById(R.id.bet_slot_1));
		slotViews.put("2", (BetSlotView) findViewById(R.id.bet_slot_2));
		slotViews.put("3", (BetSlotView) findViewById(R.id.bet_slot_3));
		slotViews.put("1P", (BetSlotView) findViewById(R.id.bet_slot_1p));
		slotViews.put("2P", (BetSlotView) findViewById(R.id.bet_slot_2p));
		slotViews.put("3P", (BetSlotView) findViewById(R.id.bet_slot_3p));
		resetBetButton = (Button) findViewById(R.id.reset_bet);
	}

	@Override
	protected final void bindViews() {
		super.bindViews();
		// Each slot's listener is given that slot's own id, so a tap reports which slot it came
		// from.
		for (String slotId : slotViews.keySet()) {
			slotViews.get(slotId).setOnClickListener(new BetSlotClickListener(this, slotId));
		}
		resetBetButton.setOnClickListener(new GameActionClickListener(this));
	}

	/*
	 * 0: betting open; 1: betting closed; 3: the user is the banker; 4: the cards are opened
	 */
	@Override
	public final void setState(int state) {
		boolean betting = state == 0;
		for (BetSlotView slot : slotViews.values()) {
			slot.setEnabled(betting);
		}
		preBetButton.setEnabled(betting);
		doubleBetButton.setEnabled(betting);
		resetBetButton.setEnabled(betting && getTotalPlayerCount() > 0);
		// When the user is the banker, the bet levels keep their space but are hidden. Levels
		// without a bet are removed in every state.
		int levels = state == 3 ? View.INVISIBLE : View.VISIBLE;
		betLevel0.setVisibility(betLevel0.hasBet() ? levels : View.GONE);
		betLevel1.setVisibility(betLevel1.hasBet() ? levels : View.GONE);
		betLevel2.setVisibility(betLevel2.hasBet() ? levels : View.GONE);
		betLevel3.setVisibility(betLevel3.hasBet() ? levels : View.GONE);
		((RelativeLayout) findViewById(R.id.actions)).setVisibility(state == 0 || state == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected final void showResult(int[] counts) {
		blueLabel.setText(String.valueOf(counts[0]));
		redLabel.setText(String.valueOf(counts[1]));
	}

	/*
	 * The table's total and the user's bet on a slot; -1 keeps the value the slot has
	 */
	public final void updateSlot(String slotId, long total, long userBet) {
		BetRecord record = playerBets.get(slotId);
		if (record == null) {
			// A new record starts from the given values, with -1 turned into 0. For example,
			// updateSlot("2", -1, 500) on a fresh slot gives total 0 and user bet 500.
			record = new BetRecord(slotId, 1.0F, Math.max(total, 0L), Math.max(userBet, 0L));
			playerBets.put(slotId, record);
		}
		// -1 is the only value that leaves a field alone; any other value, 0 included, overwrites
		// it.
		if (total != -1L) {
			record.total = total;
		}
		if (userBet != -1L) {
			record.userBet = userBet;
		}
		BetSlotView slot = slotViews.get(slotId);
		if (slot != null) {
			slot.setBets(record.total, record.userBet);
		}
		// The reset button follows getTotalPlayerCount alone after every update, whatever the
		// state.
		resetBetButton.setEnabled(getTotalPlayerCount() > 0);
	}

	/*
	 * Empties the slots of a hand once the round is paid, as the losing slots are emptied; the user's bets stay
	 * recorded for the next round's rebet
	 */
	public final void resetSlot(int hand) {
		String[][] groups = { primarySlots, secondarySlots };
		for (String[] group : groups) {
			for (String slotId : group) {
				// For example, hand 2 clears "2" and "2P". playerBets is left unchanged.
				if (slotId.startsWith(String.valueOf(hand))) {
					// The slot view must exist for every listed id, or this call throws.
					slotViews.get(slotId).clear();
				}
			}
		}
	}

	/*
	 * The user's bet on the slot this round
	 */
	public final long getBet(String slotId) {
		BetRecord record = playerBets.get(slotId);
		// Returns 0 for a slot that has no record this round.
		return record == null ? 0L : record.userBet;
	}

	/*
	 * The user's bet on the slot as it is shown on a result
	 */
	public final String getBetLabel(String slotId) {
		return slotId + ": " + MoneyFormatter.format(getBet(slotId));
	}

	@Override
	public final void onRoundStart() {
		// This round's bets are copied into bankerBets before playerBets is emptied. Reversing the
		// last two steps would carry nothing over.
		bankerBets.clear();
		bankerBets.putAll(playerBets);
		playerBets.clear();
		for (BetSlotView slot : slotViews.values()) {
			slot.clear();
		}
	}
}
