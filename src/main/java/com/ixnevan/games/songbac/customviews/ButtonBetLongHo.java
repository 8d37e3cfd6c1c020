package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.MoneyFormatter;

/**
 * A bet area showing its name, payout rate, the user's own bet, the table total and a fading
 * border. Only the constructor taking attributes inflates bet_holder and starts the blink timer.
 * An instance built from a context alone has null child views.
 */
public class ButtonBetLongHo extends RelativeLayout {
	/** ti le cuoc **/
	android.widget.TextView betRate;
	
	Handler handler = new Handler();
	
	private android.widget.TextView totalBet;

	/** gia tri cuoc user **/
	private android.widget.TextView userBet;

	/** ten cua bet **/
	android.widget.TextView betName;
	
	/** mau gradient cua ten cuoc **/
	public String BorderFadeListener = "#FFFFFF";
	
	//Border quanh button
	View border;
	
	//cout timer_bet
	CountDownTimer BetCountdownTimer;

	public ButtonBetLongHo(Context context) {
		super(context);
	}

	public ButtonBetLongHo(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.bet_holder, this);
		userBet = (android.widget.TextView) findViewById(R.id.user_bet);
		totalBet = (android.widget.TextView) findViewById(R.id.total_bet);
		betRate = (android.widget.TextView) findViewById(R.id.bet_rate);
		betName = (android.widget.TextView) findViewById(R.id.bet_name);
		border = (View) findViewById(R.id.border);
		
		//CountDownTimer
		BetCountdownTimer = new ButtonBetLongHoBlinkTimer(this);
	}

	public final void reset() {
		totalBet.setText("");
		border.setVisibility(View.GONE);
		border.clearAnimation();
		userBet.setText("");
	}
	
	/**Ham thiet lap background cua tung button
	 * 
	 * @param position vi tri cua button
	 */
	public final void setBackgroundStyle(int position){
		// Codes 1001 to 1003 pick the area background and the gradient start colour. Other codes
		// change nothing and leave the colour white. Call this before setBetName, since the
		// gradient reads BorderFadeListener at that moment.
		switch (position){
		case 1001:
			RelativeLayout root = (RelativeLayout)ButtonBetLongHo.this.findViewById(R.id.root_bet_holder);
			root.setBackgroundResource(R.drawable.bg_bet_holder_long);
			//thiet lap mau cua BorderHolder
			BorderFadeListener = "#dd65b1f9";			
			break;
		case 1002:
			RelativeLayout rootHoa = (RelativeLayout)ButtonBetLongHo.this.findViewById(R.id.root_bet_holder);
			rootHoa.setBackgroundResource(R.drawable.bg_bet_holder_hoa);
			//thiet lap mau cua BorderHolder
			BorderFadeListener = "#ddfffafa";
			break;
		case 1003:
			RelativeLayout rootHo = (RelativeLayout)ButtonBetLongHo.this.findViewById(R.id.root_bet_holder);
			rootHo.setBackgroundResource(R.drawable.bg_bet_holder_ho);
			// thiet lap mau cua BorderHolder
			BorderFadeListener = "#dde7ac2d";
			break;
		}
	}

	/**
	 * set tong so cuoc
	 */
	public final void setTotalBet(long amount) {
		// A negative amount leaves the text as it was, and zero clears it.
		if (amount > 0L) {
			totalBet.setText(MoneyFormatter.format(amount, new String[]{"K", "M", "B", "T"}));
			totalBet.bringToFront();
		}
		if (amount == 0L) {
			totalBet.setText("");
			totalBet.bringToFront();
		}
	}

	/**
	 * set ten cuoc
	 */
	public final void setBetName(String name) {
		// The gradient runs from the area colour at the top to white, over the scaled text height.
		// It is computed only here, so a later text size change does not refit it.
		betName.setText(name);
		
		//Tao gradient cho betName
		Shader textShader=new LinearGradient(0, 0, 0, DisplayUtil.scale*betName.getTextSize(),
		        new int[]{Color.parseColor(BorderFadeListener), Color.WHITE},
		        new float[]{0, 1}, Shader.TileMode.CLAMP);
		 
        betName.getPaint().setShader(textShader);
	}
	
	public final void startTimer() {
		// The same timer object is reused for every start.
		BetCountdownTimer.start();
	}

	/**
	 * hien thi chip cuoc cua user
	 */
	public final void setUserBet(long amount) {
		if (amount > 0L) {
			userBet.setText(MoneyFormatter.format(amount, new String[]{"K", "M", "B", "T"}));
			userBet.bringToFront();
		}
		if (amount == 0L) {
			userBet.setText("");
			userBet.bringToFront();
		}
	}

	/**
	 * set ti le cua cuoc
	 */
	public final void setBetRate(String rate) {
		betRate.setText(rate);
	}
	
	/***
	 * Lamf hieu ung border mo dan
	 */
	public final void showBorder() {
		// The border becomes visible, then fades from opaque to transparent over 15 s (15000 ms).
		// reset() hides it and cancels the fade.
		border.setVisibility(View.VISIBLE);
		//Hieu ung border mo dan
		AlphaAnimation animBorder = new AlphaAnimation(1.0f, 0.0f);
		animBorder.setDuration(15000);		
		animBorder.setAnimationListener(new ButtonBetLongHoAnimationListener(this));
		border.startAnimation(animBorder);
	}
}
