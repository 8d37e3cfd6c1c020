package com.ixnevan.games.songbac;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.baccarat.customviews.GameActionControlsBaccarat;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;

/*
 * The user's bets taken back (the answer to cmd 9), as Xóc đĩa's reset gives them back: off the slots, their chips
 * back to the user's money, their sum back to the balance, none left for the double, the controls as before a bet
 */
final class RefundBaccaratBets implements Runnable {

	final ActivityOwner owner;

	RefundBaccaratBets(ActivityOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		BaccaratActivity activity = owner.activity;
		GameActionControlsBaccarat controls = (GameActionControlsBaccarat) activity.actionControls;
		// Taken before the slots change below, so the sum still includes the bets being returned:
		// money 1000 and bets 300 give 1300.
		long balance = activity.app.getCurrentUser().money + controls.getTotalPlayerCount();
		for (BetRecord bet : controls.getPlayerBets().values()) {
			// Each slot keeps only the others' part of its total.
			controls.updateBetAmount(bet.label, -1, bet.total - bet.userBet, 0);
		}
		((GameChipControllerSongBac) activity.chipController).refundChipsToPlayer(activity.app.getCurrentUser().name,
				activity.userMoneyText, null, activity.isActive);
		controls.setResetButtonEnabled(false);
		activity.showRefundedBalance(activity.userMoneyText, balance);
	}
}
