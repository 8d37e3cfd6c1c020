/*
 * Bai Cao betting panel. Three pairs of bet buttons (minus and add) use amounts taken from
 * betMultipliers times currentBet. A sell-dealer button and two checkboxes complete the panel.
 * setState chooses which controls are visible, setBetAmounts sets the unit bet and the button
 * labels, and updateButtonStates enables each bet button against the player's money and limits.
 * Taps go to small listener classes that read this object's fields and report actions through the
 * inherited callback.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.customviews.ButtonCheckHybrid;
import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

public class GameActionControlsBaiCao extends GameActionControlsLieng {
    public ButtonProgress minus5Button;
    public ButtonProgress minus10Button;
    public ButtonProgress minus20Button;
    public ButtonProgress add5Button;
    public ButtonProgress add10Button;
    public ButtonProgress add20Button;
    public ButtonProgress banChuongButton;
    public ButtonCheckHybrid baoHiemCheck;
    public ButtonCheckHybrid cuoc10Check;

    /**
     * Index 0, 1 and 2 feed the "5", "10" and "20" buttons in that order; they are the factors 1,
     * 2 and 5, not the numbers in the names.
     */
    protected int[] betMultipliers;
    /**
     * The unit bet set by setBetAmounts. Every button amount is a multiple of it.
     */
    protected long currentBet = 0;
    /**
     * Always 20 times currentBet, and used as the cap on playerTotalBet in updateButtonStates.
     */
    protected long maxBet = 0;

    public GameActionControlsBaiCao(Context context, AttributeSet attrs) {
        super(R.layout.game_controls_baicao, context, attrs);
    }

    @Override
    protected final void initViews() {
        minus5Button = (ButtonProgress) findViewById(R.id.minus5);
        minus10Button = (ButtonProgress) findViewById(R.id.minus10);
        minus20Button = (ButtonProgress) findViewById(R.id.minus20);
        add5Button = (ButtonProgress) findViewById(R.id.add5);
        add10Button = (ButtonProgress) findViewById(R.id.add10);
        add20Button = (ButtonProgress) findViewById(R.id.add20);
        banChuongButton = (ButtonProgress) findViewById(R.id.banchuong);
        baoHiemCheck = (ButtonCheckHybrid) findViewById(R.id.baohiem);
        cuoc10Check = (ButtonCheckHybrid) findViewById(R.id.cuoc10);

        // The multipliers must be filled before setBetAmounts runs, since it reads them.
        betMultipliers = new int[3];
        betMultipliers[0] = 1;
        betMultipliers[1] = 2;
        betMultipliers[2] = 5;
        // 104 matches no case, so this hides every control and writes a log line; then
        // setBetAmounts(0) labels the bet buttons with zero amounts.
        setState(104);
        setBetAmounts(0);

        banChuongButton.setText(getContext().getString(R.string.baicao_controls_sell_dealer));
    }


    @Override
    public final void setState(int state) {
        minus10Button.setVisibility(GONE);
        minus20Button.setVisibility(GONE);
        minus5Button.setVisibility(GONE);
        add10Button.setVisibility(GONE);
        add20Button.setVisibility(GONE);
        add5Button.setVisibility(GONE);
        banChuongButton.setVisibility(GONE);
        //Enable by default
        banChuongButton.setEnabledState(true, false);
        baoHiemCheck.setVisibility(GONE);
        baoHiemCheck.setChecked(false);
        cuoc10Check.setVisibility(GONE);
        cuoc10Check.setChecked(false);

        switch (state) {
            case 0:
                minus10Button.setVisibility(VISIBLE);
                minus20Button.setVisibility(VISIBLE);
                minus5Button.setVisibility(VISIBLE);
                add10Button.setVisibility(VISIBLE);
                add20Button.setVisibility(VISIBLE);
                add5Button.setVisibility(VISIBLE);
                break;
            case 1:
                banChuongButton.setVisibility(VISIBLE);
                baoHiemCheck.setVisibility(VISIBLE);
                baoHiemCheck.setMode(1);
                cuoc10Check.setVisibility(VISIBLE);
                cuoc10Check.setMode(1);
                break;
            case 3:
                banChuongButton.setEnabledState(false, false);
                banChuongButton.setVisibility(VISIBLE);
                baoHiemCheck.setVisibility(VISIBLE);
                cuoc10Check.setVisibility(VISIBLE);
                break;

            case 4:
                // The reset above has already unchecked this box; this line sets it false again.
                baoHiemCheck.setChecked(false);
                banChuongButton.setVisibility(VISIBLE);
                baoHiemCheck.setVisibility(VISIBLE);
                cuoc10Check.setVisibility(VISIBLE);

                break;
            case 5:

                baoHiemCheck.setChecked(true);
                banChuongButton.setVisibility(VISIBLE);
                baoHiemCheck.setVisibility(VISIBLE);
                cuoc10Check.setVisibility(VISIBLE);
                break;
            case 6:
                cuoc10Check.setChecked(false);
                banChuongButton.setVisibility(VISIBLE);
                baoHiemCheck.setVisibility(VISIBLE);
                cuoc10Check.setVisibility(VISIBLE);
                break;

            case 7:
                cuoc10Check.setChecked(true);
                banChuongButton.setVisibility(VISIBLE);
                baoHiemCheck.setVisibility(VISIBLE);
                cuoc10Check.setVisibility(VISIBLE);
                break;

            default:
                Logger.log("GameActionControlsBaiCao", "setControlState falls to non-available:" + state);
                break;
        }
    }


    /**
     * Sets the unit bet and relabels the buttons. For a bet of 100 the amounts are 100, 200 and
     * 500, maxBet is 2000, and the labels read minus and plus those formatted amounts.
     */
    public final void setBetAmounts(long bet) {
        currentBet = bet;
        long[] amounts = new long[3];
        for (int i = 0; i < amounts.length; ++i)
            amounts[i] = betMultipliers[i] * currentBet;
        maxBet = amounts[0] * 20;
        minus5Button.setText("-" + MoneyFormatter.format(amounts[0], MoneyFormatter.defaultFormat));
        minus10Button.setText("-" + MoneyFormatter.format(amounts[1], MoneyFormatter.defaultFormat));
        minus20Button.setText("-" + MoneyFormatter.format(amounts[2], MoneyFormatter.defaultFormat));
        add5Button.setText("+" + MoneyFormatter.format(amounts[0], MoneyFormatter.defaultFormat));
        add10Button.setText("+" + MoneyFormatter.format(amounts[1], MoneyFormatter.defaultFormat));
        add20Button.setText("+" + MoneyFormatter.format(amounts[2], MoneyFormatter.defaultFormat));
    }

    /**
     * Recomputes the three amounts from currentBet and enables each button against them;
     * setBetAmounts must have run first so that maxBet matches currentBet.
     */
    public final void updateButtonStates(long money, long playerBet, long playerTotalBet) {
        long[] amounts = new long[3];
        for (int i = 0; i < amounts.length; ++i) {
            amounts[i] = betMultipliers[i] * currentBet;
        }
        // The total is capped at maxBet, so a total of 5000 with maxBet 2000 counts as 2000.
        if (playerTotalBet > maxBet) playerTotalBet = maxBet;
        // A minus button is usable only if the current bet covers its amount.
        minus5Button.setEnabledState(playerBet >= amounts[0], false);
        minus10Button.setEnabledState(playerBet >= amounts[1], false);
        minus20Button.setEnabledState(playerBet >= amounts[2], false);
        // An add button needs enough money and room under the capped total. For example, with
        // currentBet 100, playerBet 1800 and a capped total of 2000, +100 and +200 fit (1900 and
        // 2000) but +500 does not (2300).
        add5Button.setEnabledState(money >= amounts[0] && playerTotalBet >= amounts[0] + playerBet, false);
        add10Button.setEnabledState(money >= amounts[1] && playerTotalBet >= amounts[1] + playerBet, false);
        add20Button.setEnabledState(money >= amounts[2] && playerTotalBet >= amounts[2] + playerBet, false);
    }

    @Override
    protected final void bindViews() {
        minus5Button.setOnClickListener(new Minus5ClickListener(this));
        minus10Button.setOnClickListener(new Minus10ClickListener(this));
        minus20Button.setOnClickListener(new Minus20ClickListener(this));
        add5Button.setOnClickListener(new Add5ClickListener(this));
        add10Button.setOnClickListener(new Add10ClickListener(this));
        add20Button.setOnClickListener(new Add20ClickListener(this));
        banChuongButton.setOnClickListener(new BanChuongClickListener(this));
        // The checkboxes get their listener through setCheckBoxClickListener, not
        // setOnClickListener.
        cuoc10Check.setCheckBoxClickListener(new Cuoc10ToggleListener(this));
        baoHiemCheck.setCheckBoxClickListener(new BaoHiemToggleListener(this));
    }

    /**
     * Clears the progress indicator on the six bet buttons only; the sell-dealer button is not
     * touched.
     */
    public final void resetButtons() {
        minus5Button.hideProgress();
        minus10Button.hideProgress();
        minus20Button.hideProgress();
        add5Button.hideProgress();
        add10Button.hideProgress();
        add20Button.hideProgress();
    }


}
