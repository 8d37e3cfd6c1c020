/*
 * Chip area that inflates its own layout with a hidden blind label and overrides how bet chips are
 * gathered into the pot. collectAllChips takes every chip with a nonzero amount, adds each to a
 * running pot total, and either animates the chip toward the total view or posts an immediate
 * move; only the last chip is flagged isLast, which ChipMoveRunnable uses to write the final total
 * and fire the listener.
 */
package com.ixnevan.games.songbaibj.liengmau.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;
import com.ixnevan.games.songbai.lieng.customviews.GameChipControllerLieng;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;

import java.util.Enumeration;
import java.util.Vector;

public class GameChipControlsLiengMau extends GameChipControllerLieng {
	private TextView textBlind;
	public GameChipControlsLiengMau(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameChipControlsLiengMau(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected final void inflateLayout()
	{
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		inflater.inflate(R.layout.game_gather_chip_lieng_mau, this);
		textBlind = (TextView)findViewById(R.id.text_blind);
		textBlind.setVisibility(View.GONE);
	}
	
	/*
	 * Shows the table's minimum bet in the blind label
	 */
	public final void setMinBet(long minBet)
	{
		textBlind.setText(MoneyFormatter.format(minBet));
	}
	
	@Override
	protected final void collectAllChips(final OnCompleteListener listener, boolean animate)
	{
		// Starts from the pot's current amount, so each chip's finalTotal is the pot plus every
		// chip handled so far: pot 1000 with chips 200 and 300 gives 1200, then 1500.
		long newTotal = totalBetView.getAmount();
		boolean sent = false;
		Enumeration<ChipBetInfo> e = chipMap.elements();
		Vector<ChipBetInfo> betInfos = new Vector<ChipBetInfo>();
		
		while (e.hasMoreElements()) 
		{
			ChipBetInfo betInfo = e.nextElement();
			if (betInfo.getAmount() != 0)
			{
				betInfos.add(betInfo);
			}
		}	
		
		for (int i=0; i<betInfos.size(); i++) 
		{
			sent = true;
			final ChipBetInfo chip = betInfos.elementAt(i);						
			final boolean isLast = (i==(betInfos.size()-1));
			
			newTotal += chip.getAmount();
			int[] lbtm = new int[2];   
			chip.getBetMoney().getLocationOnScreen(lbtm);
			
			// A chip view reporting screen position (0,0) is started from the pot's own position
			// instead, which makes its translation distance zero.
			if(lbtm[0] == 0 && lbtm[1] == 0)
			{
				totalBetView.getLocationOnScreen(lbtm);
			}
			
			final long finalTotal = newTotal;
			int[] ltotal = new int[2];
			totalBetView.getLocationOnScreen(ltotal);
			
			if (!animate)
			{
				handler.post(new ChipMoveRunnable(this, isLast, finalTotal, listener, chip));			
			}
			else			
			{				
				TranslateAnimation anim = new TranslateAnimation(0, ltotal[0]-lbtm[0], 0, ltotal[1]-lbtm[1]);				
				anim.setDuration(1000);				
				anim.setAnimationListener(new ChipAnimationListener(this, isLast, finalTotal, listener, chip));				
				chip.getBetMoney().startAnimation(anim);			
			}
		}		
		// With no nonzero chips no task or animation is created, so the listener is completed here
		// directly.
		if (!sent && listener!=null) 
		{
				listener.onComplete();
		}	
	}

}
