package com.ixnevan.games.songbac.poker3cards.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

/*
 * A bet slot of the Poker 3 cards table: its name and rate, the table's total and the user's bet on it,
 * and the stack of chips lying on it
 */
public class BetSlotView extends LinearLayout {

	/** ti le cuoc **/
	private TextView betRate;

	/**
	 * The table's total on the slot; the text is empty while the total is zero.
	 */
	private TextView totalBet;

	/** gia tri cuoc user **/
	private TextView userBet;

	/** ten cua bet **/
	private TextView betName;

	/** the user's bet on the slot **/
	private long amount;

	/** the chips lying on the slot **/
	private ImageView chips;

	/**
	 * Inflates bet_holder into this view itself. The layout must hold every id looked up below, or
	 * that field stays null and the setters throw.
	 */
	public BetSlotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.bet_holder, this);
		userBet = (TextView) findViewById(R.id.user_bet);
		totalBet = (TextView) findViewById(R.id.total_bet);
		betRate = (TextView) findViewById(R.id.bet_rate);
		betName = (TextView) findViewById(R.id.bet_name);
		chips = (ImageView) findViewById(R.id.bet_chips);
	}

	public final void setName(String name, String rate) {
		betName.setText(name);
		betRate.setText(rate);
	}

	/*
	 * The table's total on the slot and the user's bet; the chips show while the user has a bet
	 */
	public final void setBets(long total, long userAmount) {
		// The amount is kept as given, even when negative, and getAmount returns it.
		amount = userAmount;
		// Zero or negative amounts show an empty text rather than a 0.
		totalBet.setText(total > 0 ? MoneyFormatter.format(total) : "");
		userBet.setText(userAmount > 0 ? MoneyFormatter.format(userAmount) : "");
		// GONE, not INVISIBLE, so a slot without a bet gives its chips' space back to the layout.
		chips.setVisibility(userAmount > 0 ? View.VISIBLE : View.GONE);
	}

	public final long getAmount() {
		return amount;
	}

	public final ImageView getChips() {
		return chips;
	}

	/*
	 * Empties the slot once its chips are taken
	 */
	public final void clear() {
		// Going through setBets also hides the chips and sets the amount back to 0.
		setBets(0L, 0L);
	}
}
