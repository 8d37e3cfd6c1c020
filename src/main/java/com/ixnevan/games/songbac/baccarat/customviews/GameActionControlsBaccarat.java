/*
 * Bet controls for baccarat, built around five slot views keyed by HOA, NHACAI, NHACON, PNHACAI
 * and PNHACON. initViews finds the views and fills slotViews; setState, updateBetAmount,
 * showNotice, bindViews and onRoundStart all rely on it having run first. updateBetAmount creates
 * one BetRecord per slot on first use and keeps that slot's labels in step. onRoundStart moves the
 * round's records into bankerBets and zeroes every slot. tallyResult and getHistoryIcon turn
 * history codes into counts and icons, and inflateLayout turns numeric slot codes into slot names.
 */
package com.ixnevan.games.songbac.baccarat.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.customviews.BetLevel;
import com.ixnevan.games.songbac.customviews.GameActionControlsSongBac;
import com.ixnevan.ui.MyApplication;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

import java.util.HashMap;
import java.util.Map;

public class GameActionControlsBaccarat extends GameActionControlsSongBac {
    /**
     * Keys match those of playerBets. updateBetAmount ignores any other name, while showNotice
     * requires one of these names because it uses the lookup without a null check.
     */
    private HashMap<String, View> slotViews;
    public View bankerSlot;
    public View tieSlot;
    public View playerSlot;
    public View playerPairSlot;
    public View bankerPairSlot;
    protected Button resetButton;

    public GameActionControlsBaccarat(Context context, AttributeSet attributeSet) {
        super(R.layout.game_controls_baccarat, context, attributeSet);
    }

    @Override
    protected final void initViews() {
        // The superclass views are set up first; the three labels assigned below are inherited
        // fields that showResult later writes.
        super.initViews();
        this.bankerSlot = findViewById(R.id.bet_slot_nhacai);
        this.playerSlot = findViewById(R.id.bet_slot_nhacon);
        this.bankerPairSlot = findViewById(R.id.bet_slot_pnhacai);
        this.playerPairSlot = findViewById(R.id.bet_slot_pnhacon);
        this.blueLabel = (TextView) findViewById(R.id.label_blue);
        this.redLabel = (TextView) findViewById(R.id.label_red);
        this.redLabelAlt = (TextView) findViewById(R.id.label_green);
        this.tieSlot = findViewById(R.id.bet_slot_hoa);
        this.resetButton = (Button) findViewById(R.id.reset_bet);
        this.slotViews = new HashMap<>();
        this.slotViews.put("HOA", this.tieSlot);
        this.slotViews.put("NHACAI", this.bankerSlot);
        this.slotViews.put("NHACON", this.playerSlot);
        this.slotViews.put("PNHACAI", this.bankerPairSlot);
        this.slotViews.put("PNHACON", this.playerPairSlot);
        // Every slot layout must contain txt_total_bet and txt_bet, since both are cast and styled
        // with no null check.
        for (Map.Entry<String, View> entry : this.slotViews.entrySet()) {
            ((TextView) entry.getValue().findViewById(R.id.txt_total_bet)).setTypeface(MyApplication.boldTypeface);
            ((TextView) entry.getValue().findViewById(R.id.txt_bet)).setTypeface(MyApplication.boldTypeface);
        }
    }

    /**
     * Everything is disabled first and the actions area made invisible (4 is View.INVISIBLE), so
     * any state other than 402 leaves betting closed.
     */
    @Override
    public final void setState(int i) {
        this.bankerSlot.setEnabled(false);
        this.playerSlot.setEnabled(false);
        this.bankerPairSlot.setEnabled(false);
        this.playerPairSlot.setEnabled(false);
        this.tieSlot.setEnabled(false);
        this.preBetButton.setEnabled(false);
        this.doubleBetButton.setEnabled(false);
        ((RelativeLayout) findViewById(R.id.actions)).setVisibility(4);
        this.resetButton.setEnabled(false);
        switch (i) {
            case 402:
                Logger.info("GameActionControlsSongBac", "CONTROLLERSTATE_ONBETTINGTIME");
                this.bankerSlot.setEnabled(true);
                this.playerSlot.setEnabled(true);
                this.bankerPairSlot.setEnabled(true);
                this.playerPairSlot.setEnabled(true);
                this.tieSlot.setEnabled(true);
                // Reset is made visible but kept disabled; setResetButtonEnabled turns it on.
                this.resetButton.setEnabled(false);
                this.resetButton.setVisibility(0);
                this.preBetButton.setEnabled(true);
                this.doubleBetButton.setEnabled(true);
                this.preBetButton.setVisibility(0);
                this.doubleBetButton.setVisibility(0);
                ((RelativeLayout) findViewById(R.id.actions)).setVisibility(0);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing all four levels before selecting the given one keeps exactly one highlighted when
     * it is one of the four; its value becomes selectedBet.
     */
    @Override
    protected final void selectBetLevel(BetLevel betLevel) {
        this.betLevel0.setSelected(false);
        this.betLevel1.setSelected(false);
        this.betLevel2.setSelected(false);
        this.betLevel3.setSelected(false);
        betLevel.setSelected(true);
        this.selectedBet = betLevel.getBetValue();
    }

    /**
     * Updates one slot: ratio is shown after "1:", totalBet replaces the slot total, and userBet
     * is this user's stake, where -1 keeps the stake already stored.
     */
    public final void updateBetAmount(String str, float ratio, long totalBet, long userBet) {
        View view = this.slotViews.get(str);
        if (view != null) {
            BetRecord betRecord = this.playerBets.get(str);
            // The record and the ratio label are made only on the first call for a slot; later
            // calls reuse them, so a new ratio appears only after onRoundStart clears playerBets.
            if (betRecord == null) {
                // E.g. 1.95 rounds to 2 and, being below it, shows as 1.95; 8.0 shows as 8, and
                // 11.2 rounds to 11 and shows as 11.
                int round = Math.round(ratio);
                // Show the ratio as a whole number unless it has a fractional part below the rounded value
                String str2 = ratio < ((float) round) ? String.valueOf(ratio) : String.valueOf(round);
                Logger.info("GameActionControlsSongBac", String.valueOf(round));
                // A negative userBet, including -1, is stored as 0 when the record is created.
                betRecord = new BetRecord(str, ratio, totalBet, Math.max(userBet, 0L));
                this.playerBets.put(str, betRecord);
                TextView textView2 = (TextView) view.findViewById(R.id.txt_bet);
                // A ratio of -1 leaves the label as it is.
                if (!(ratio == -1.0f || textView2 == null)) {
                    String slotName = str.equals("HOA") ? getResources().getString(R.string.baccarat_slotname_hoa) : str.equals("NHACAI") ? getResources().getString(R.string.baccarat_slotname_nhacai) : str.equals("NHACON") ? getResources().getString(R.string.baccarat_slotname_nhacon) : str.equals("PNHACAI") ? getResources().getString(R.string.baccarat_slotname_caidoi) : str.equals("PNHACON") ? getResources().getString(R.string.baccarat_slotname_condoi) : "";
                    textView2.setText(new StringBuilder().append(slotName).append(" 1:").append(str2).toString());
                }
            }
            // E.g. after a call with 500, a call with -1 still shows 500 and only the total
            // changes; on a first call with -1 the stake shows 0.
            if (userBet == -1L) {
                userBet = betRecord.userBet;
            } else {
                betRecord.userBet = userBet;
            }
            betRecord.total = totalBet;
            ((TextView) view.findViewById(R.id.txt_total_bet)).setText(MoneyFormatter.format(totalBet));
            ((TextView) view.findViewById(R.id.txt_user_bet)).setText(MoneyFormatter.format(userBet));
        }
    }

    /**
     * Shows the slot's border and, when animate is true, blinks it with a 100 ms fade-in repeated
     * 10 times in reverse mode (2 is Animation.REVERSE). That gives 11 passes of about 1.1
     * seconds, ending at full opacity.
     */
    @Override
    public final void showNotice(String str, boolean animate) {
        View findViewById = this.slotViews.get(str).findViewById(R.id.border);
        if (findViewById != null) {
            findViewById.setVisibility(0);
        }
        if (animate && findViewById != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(100L);
            alphaAnimation.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
            alphaAnimation.setRepeatCount(10);
            alphaAnimation.setRepeatMode(2);
            findViewById.startAnimation(alphaAnimation);
        }
    }

    /**
     * counts holds the player, banker and tie tallies at indices 0, 1 and 2; the tie count goes to
     * redLabelAlt, the view found as label_green.
     */
    @Override
    protected final void showResult(int[] counts) {
        this.blueLabel.setText(String.format(getResources().getString(R.string.gamecontrol_baccarat_player), new Object[]{Integer.valueOf(counts[0])}));
        this.redLabelAlt.setText(String.format(getResources().getString(R.string.gamecontrol_baccarat_tie), new Object[]{Integer.valueOf(counts[2])}));
        this.redLabel.setText(String.format(getResources().getString(R.string.gamecontrol_baccarat_banker), new Object[]{Integer.valueOf(counts[1])}));
    }

    /**
     * Codes 4 or below count as player, 5 to 8 as banker and 9 to 12 as tie, matching the icon
     * groups in getHistoryIcon; e.g. 7 adds one to counts[1], and codes above 12 add nothing.
     */
    @Override
    protected final void tallyResult(int[] counts, int i) {
        if (i <= 4) {
            counts[0] = counts[0] + 1;
        } else if (i <= 8) {
            counts[1] = counts[1] + 1;
        } else if (i <= 12) {
            counts[2] = counts[2] + 1;
        }
    }

    /**
     * Turns a numeric slot code into the name used as a slotViews key; an unknown code gives an
     * empty string, which matches no slot.
     */
    @Override
    public final String inflateLayout(int i) {
        switch (i) {
            case 102:
                return "NHACAI";
            case 101:
                return "NHACON";
            case 106:
                return "HOA";
            case 103:
                return "PNHACAI";
            case 104:
                return "PNHACON";
            default:
                return "";
        }
    }

    /**
     * Runs after super.bindViews and needs the views from initViews; each slot gets its own click
     * listener, as does the reset button.
     */
    @Override
    protected final void bindViews() {
        super.bindViews();
        this.bankerSlot.setOnClickListener(new BankerSlotClickListener(this));
        this.playerSlot.setOnClickListener(new PlayerSlotClickListener(this));
        this.bankerPairSlot.setOnClickListener(new BankerPairSlotClickListener(this));
        this.playerPairSlot.setOnClickListener(new PlayerPairSlotClickListener(this));
        this.tieSlot.setOnClickListener(new TieSlotClickListener(this));
        this.resetButton.setOnClickListener(new ResetBetClickListener(this));
    }

    public final void setResetButtonEnabled(boolean enabled) {
        this.resetButton.setEnabled(enabled);
    }

    /**
     * Codes 2 to 12 each pick their own icon; code 1 and any other value fall back to the plain
     * player icon.
     */
    @Override
    protected final int getHistoryIcon(int i) {
        int i2 = R.drawable.src_baccarat_history_player;
        switch (i) {
            case 2:
                return R.drawable.src_baccarat_history_player_p;
            case 3:
                return R.drawable.src_baccarat_history_player_b;
            case 4:
                return R.drawable.src_baccarat_history_player_p_b;
            case 5:
                return R.drawable.src_baccarat_history_banker;
            case 6:
                return R.drawable.src_baccarat_history_banker_p;
            case 7:
                return R.drawable.src_baccarat_history_banker_b;
            case 8:
                return R.drawable.src_baccarat_history_banker_p_b;
            case 9:
                return R.drawable.src_baccarat_history_tie;
            case 10:
                return R.drawable.src_baccarat_history_tie_p;
            case 11:
                return R.drawable.src_baccarat_history_tie_b;
            case 12:
                return R.drawable.src_baccarat_history_tie_p_b;
            default:
                return i2;
        }
    }

    /**
     * The finished round's records are copied into bankerBets before playerBets is cleared, so
     * bankerBets holds the previous round while the new round starts empty; then every slot shows
     * 0 for total and stake, and its border is hidden.
     */
    @Override
    public final void onRoundStart() {
        this.bankerBets.clear();
        for (String str : this.playerBets.keySet()) {
            this.bankerBets.put(str, this.playerBets.get(str));
        }
        this.playerBets.clear();
        for (Map.Entry<String, View> entry : this.slotViews.entrySet()) {
            View view = entry.getValue();
            ((TextView) view.findViewById(R.id.txt_total_bet)).setText(MoneyFormatter.format(0L));
            ((TextView) view.findViewById(R.id.txt_user_bet)).setText(MoneyFormatter.format(0L));
            View findViewById = view.findViewById(R.id.border);
            if (findViewById != null) {
                findViewById.setVisibility(8);
            }
        }
    }
}
