package com.ixnevan.games.football;

import com.ixnevan.customviews.DialogBuilder;
import com.ixnevan.ui.R;

// Runnable supports to show dialog to notify that user bet more than user money
final class OutOfMoneyDialogRunnable implements Runnable {
	final FootballBetActivity activity;
	
	OutOfMoneyDialogRunnable(FootballBetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		DialogBuilder builder = new DialogBuilder( activity );
		
		// Not cancelable, so the user must choose either buy chip or close.
		builder.setCancelable( false );
		// init message
		builder.setMessage( activity.getResources()
								.getString( R.string.football_bet_out_of_money ));
		
		// buy chip button
		builder.setPositiveButton( activity.getString( R.string.buychip_title ), 
									new BuyChipClickListener(this) );
		// cancel button
		builder.setNegativeButton( activity.getString( R.string.general_close ),
									new DismissDialogListener(this) );
		
		// show dialog
		builder.buildLinearDialog().show();
	}
}
