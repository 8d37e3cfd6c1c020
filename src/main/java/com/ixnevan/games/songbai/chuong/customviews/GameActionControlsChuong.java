/*
 * Betting control bar for the Chuong table. initViews looks up the buttons, styles the four
 * bet-level buttons, fixes their multipliers at 1, 10, 50 and 100, and resets the state and
 * amounts; bindViews then attaches one listener per button. setBetAmount stores the base bet and
 * relabels the level buttons, and updateButtonStates enables each button from the player's cash,
 * stake and available amount. setState picks which buttons are visible. The listeners read the
 * buttons, callback and popup fields directly.
 */
package com.ixnevan.games.songbai.chuong.customviews;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.MoneyFormatter;
import com.ixnevan.utils.Logger;

public class GameActionControlsChuong extends GameActionControlsLieng {
	
	/**
	 * The base bet set by setBetAmount; each level button bets this times its multiplier.
	 */
	protected long currentBet = 0;
	/**
	 * The cap on availAmount in updateButtonStates, recomputed on each setBetAmount.
	 */
	protected long maxWinLimit = 0;
	protected int[] betMultipliers;

	public ButtonProgress preBetButton;
	public ButtonProgress bet2xButton;
	public Button betLevel0Button;
	public Button betLevel1Button;
	public Button betLevel2Button;
	public Button betLevel3Button;
	public ButtonProgress openAllButton;
	
	/**
	 * Tip popups owned by the listeners; each is replaced on a new tap and closed by its delayed
	 * dismiss task.
	 */
	PopupWindow preBetPopup;
	PopupWindow bet2xPopup;
	
	public GameActionControlsChuong(Context context, AttributeSet attrs) {
		super(R.layout.game_controls_chuong, context, attrs);
	}

	@Override
	protected final void initViews() {
		
		preBetButton = (ButtonProgress)findViewById(R.id.pre_bet);
		bet2xButton = (ButtonProgress)findViewById(R.id.bet_2x);
		betLevel0Button = (Button)findViewById(R.id.bet_level0);
		betLevel1Button = (Button)findViewById(R.id.bet_level1);
		betLevel2Button = (Button)findViewById(R.id.bet_level2);
		betLevel3Button = (Button)findViewById(R.id.bet_level3);
		openAllButton = (ButtonProgress)findViewById(R.id.open_all);
		
		//set font
		betLevel0Button.setTypeface(MyApplication.boldTypeface);
		// Bet labels use a small bold font with a vertical white-to-light-grey gradient spanning 7
		// px.
		betLevel0Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
		LinearGradient gradloser = new LinearGradient(0, 0, 0, 7, new int[]{0xFFFFFFFF, 0xFFEEEEEE},
				new float[]{0, 1}, Shader.TileMode.CLAMP);
		betLevel0Button.getPaint().setShader(gradloser);
		
		betLevel1Button.setTypeface(MyApplication.boldTypeface);
		betLevel1Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
		LinearGradient gradWinner = new LinearGradient(0, 0, 0, 7, new int[]{0xFFFFFFFF, 0xFFEEEEEE},
				new float[]{0, 1}, Shader.TileMode.CLAMP);
		betLevel1Button.getPaint().setShader(gradWinner);
		
		betLevel2Button.setTypeface(MyApplication.boldTypeface);
		betLevel2Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
		LinearGradient gradDeDeng = new LinearGradient(0, 0, 0, 7, new int[]{0xFFFFFFFF, 0xFFEEEEEE},
				new float[]{0, 1}, Shader.TileMode.CLAMP);
		betLevel2Button.getPaint().setShader(gradDeDeng);
		
		betLevel3Button.setTypeface(MyApplication.boldTypeface);
		betLevel3Button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
		LinearGradient gradCuaDong = new LinearGradient(0, 0, 0, 7, new int[]{0xFFFFFFFF, 0xFFEEEEEE},
				new float[]{0, 1}, Shader.TileMode.CLAMP);
		betLevel3Button.getPaint().setShader(gradCuaDong);
		
		// The multipliers must be set before setBetAmount below, which reads them; with a base of
		// 100 the level amounts are 100, 1000, 5000 and 10000.
		betMultipliers = new int[] {1, 10, 50, 100};
		
		// 104 matches no case, so every button stays hidden and the fall-through is logged.
		setState(104);
		setBetAmount(0);
	}

	@Override
	public final void setState(int controlState) {
		// Everything is hidden first, so each state lists only what it shows.
		preBetButton.setVisibility(View.GONE);
		bet2xButton.setVisibility(View.GONE);
		betLevel0Button.setVisibility(View.GONE);
		betLevel1Button.setVisibility(View.GONE);
		betLevel2Button.setVisibility(View.GONE);
		betLevel3Button.setVisibility(View.GONE);
		openAllButton.setVisibility(View.GONE);
		
		openAllButton.setEnabledState(true, false);// can always click this button. Set here for less code
		
		switch (controlState) {
		case 0:
			preBetButton.setVisibility(View.VISIBLE);
			bet2xButton.setVisibility(View.VISIBLE);
			betLevel0Button.setVisibility(View.VISIBLE);
			betLevel1Button.setVisibility(View.VISIBLE);
			betLevel2Button.setVisibility(View.VISIBLE);
			betLevel3Button.setVisibility(View.VISIBLE);
			break;
		// State 1 shows no buttons.
		case 1:
			break;
		case 2:
			openAllButton.setVisibility(View.VISIBLE);
			break;
		default:
			Logger.log("GameActionControlsChuong", "setControlState falls to non-available:" + controlState);
		}
	}
	
	/**
	 * Clears the progress display on the three ButtonProgress buttons; the plain level buttons
	 * have none.
	 */
	public final void stopProgress() {
		preBetButton.hideProgress();
		bet2xButton.hideProgress();
		openAllButton.hideProgress();
	}
	
	public final void setBetAmount(long newAmount) {
		currentBet = newAmount;
		
		long[] betAmounts = {
				currentBet * (long)betMultipliers[0],
				currentBet * (long)betMultipliers[1],
				currentBet * (long)betMultipliers[2],
				currentBet * (long)betMultipliers[3]
				};
		
		// With a base bet of 100 the cap is 100 × Integer.MAX_VALUE. With a base of 0 the cap is
		// 0, which limits availAmount to 0.
		maxWinLimit = betAmounts[0] * (long)Integer.MAX_VALUE;

		betLevel0Button.setText("" + MoneyFormatter.format(betAmounts[0], MoneyFormatter.defaultFormat));
		betLevel1Button.setText("" + MoneyFormatter.format(betAmounts[1], MoneyFormatter.defaultFormat));
		betLevel2Button.setText("" + MoneyFormatter.format(betAmounts[2], MoneyFormatter.defaultFormat));
		betLevel3Button.setText("" + MoneyFormatter.format(betAmounts[3], MoneyFormatter.defaultFormat));
	}
	
	/**
	 * Enables each level only if the player's cash covers its amount and the available amount
	 * covers it plus the existing stake. Example with base 100, cash 3000, stake 500 and 2000
	 * available: level 0 (100) and level 1 (1000, needing 1500) are on, while level 2 (5000) fails
	 * on cash. Pre-bet and double need preBet > 0 and compare cash and available with preBet or
	 * twice it, without adding the stake.
	 */
	public final void updateButtonStates(boolean enabled, long userCash, long userBet, long availAmount, long preBet) {
		Logger.log("GameActionControlsChuong", "changeInputButtonState: userCash: " + userCash
				+ ", userBet: " + userBet + ",avaiAmount: " + availAmount
				+ ", preBet: " + preBet);
		long[] betAmounts = { 
				currentBet * (long) betMultipliers[0],
				currentBet * (long) betMultipliers[1],
				currentBet * (long) betMultipliers[2],
				currentBet * (long) betMultipliers[3] 
		};

		//cap the available amount at Integer.MAX_VALUE times the base bet
		if (availAmount > maxWinLimit)
			availAmount = maxWinLimit;

		boolean betLevel0Enabled = enabled && (userCash >= betAmounts[0] && availAmount >= betAmounts[0] + userBet);
		boolean betLevel1Enabled = enabled && (userCash >= betAmounts[1] && availAmount >= betAmounts[1] + userBet);
		boolean betLevel2Enabled = enabled && (userCash >= betAmounts[2] && availAmount >= betAmounts[2] + userBet);
		boolean betLevel3Enabled = enabled && (userCash >= betAmounts[3] && availAmount >= betAmounts[3] + userBet);
		boolean preBetEnabled = enabled && (preBet > 0 && ((userCash >= preBet) && availAmount >= preBet));
		boolean bet2xEnabled = enabled && (preBet > 0 && ((userCash >= preBet * 2) && availAmount >= preBet * 2));

		betLevel0Button.setEnabled(betLevel0Enabled);
		betLevel1Button.setEnabled(betLevel1Enabled);
		betLevel2Button.setEnabled(betLevel2Enabled);
		betLevel3Button.setEnabled(betLevel3Enabled);
		preBetButton.setEnabledState(preBetEnabled, false);
		bet2xButton.setEnabledState(bet2xEnabled, false);
	}
	
	@Override
	protected final void bindViews() {
		// Each button gets a fresh listener holding these controls, and each listener acts on the
		// fields here directly.
		preBetButton.setOnClickListener(new PreBetClickListener(this));
		bet2xButton.setOnClickListener(new Bet2xClickListener(this));
		betLevel0Button.setOnClickListener(new BetLevel0ClickListener(this));
		betLevel1Button.setOnClickListener(new BetOneClickListener(this));
		betLevel2Button.setOnClickListener(new BetTwoClickListener(this));
		betLevel3Button.setOnClickListener(new BetThreeClickListener(this));
		openAllButton.setOnClickListener(new AllInClickListener(this));
	}
	
	
}
