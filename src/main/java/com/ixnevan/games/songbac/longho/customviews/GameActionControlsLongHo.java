/*
 * Dragon, draw and tiger betting controls built on the SongBac controls. They hold three door
 * buttons keyed "0", "1" and "2" in labelViews, plus a reset button and the inherited chip levels,
 * pre-bet and double buttons. initViews must run before bindViews, because initViews creates the
 * map that bindViews fills, and every lookup by position reads that map. The round's bets live in
 * playerBets as BetRecords. saveBetsToHistory moves them into bankerBets, so getCurrentBet can
 * still report the last round. setState disables everything and re-enables the betting controls
 * only for state 402.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixnevan.games.data.BetRecord;
import com.ixnevan.games.songbac.customviews.ButtonBetLongHo;
import com.ixnevan.games.songbac.customviews.GameActionControlsSongBac;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class GameActionControlsLongHo extends GameActionControlsSongBac {
    public ButtonBetLongHo dragonBetButton;
    public ButtonBetLongHo drawBetButton;
    public ButtonBetLongHo tigerBetButton;
    /**
     * Maps "0" to dragon, "1" to draw and "2" to tiger. The map is created empty in initViews and
     * filled in bindViews, so a lookup before bindViews returns null.
     */
    public HashMap<String, View> labelViews;
    protected Button resetBetButton;

    /**
     * Uses the LongHo layout. The second constructor lets a caller supply a different layout.
     */
    public GameActionControlsLongHo(Context context, AttributeSet attrs) {
        super(R.layout.game_controls_longho, context, attrs);
    }

    public GameActionControlsLongHo(int layoutResId, Context context, AttributeSet attrs) {
        super(layoutResId, context, attrs);
    }

    /**
     * Returns null for any key other than "0", "1" or "2".
     */
    public final View findBetView(String key) {
        return this.labelViews.get(key);
    }

    @Override
    protected final void initViews() {
        // Runs the base setup first, then finds the three door buttons and gives each its style
        // code and localized name.
        super.initViews();
        this.dragonBetButton = this.findViewById(R.id.holder_bet_dragon);
        this.drawBetButton = this.findViewById(R.id.holder_bet_draw);
        this.tigerBetButton = this.findViewById(R.id.holder_bet_tiger);
        this.dragonBetButton.setBackgroundStyle(1001);
        this.drawBetButton.setBackgroundStyle(1002);
        this.tigerBetButton.setBackgroundStyle(1003);
        this.dragonBetButton.setBetName(this.getResources().getString(R.string.gamelongho_betholder_dragon));
        this.drawBetButton.setBetName(this.getResources().getString(R.string.gamelongho_betholder_draw));
        this.tigerBetButton.setBetName(this.getResources().getString(R.string.gamelongho_betholder_tiger));
        // redLabelAlt is taken from the label_green view, and showResult later writes the draw
        // count into it.
        this.redLabelAlt = this.findViewById(R.id.label_green);
        this.labelViews = new HashMap<>();
        this.resetBetButton = this.findViewById(R.id.reset_bet);
    }

    @Override
    public final void setState(int state) {
        // Every control is disabled and the action row hidden first, so any state other than 402
        // leaves the panel inert.
        this.dragonBetButton.setEnabled(false);
        this.drawBetButton.setEnabled(false);
        this.tigerBetButton.setEnabled(false);
        this.preBetButton.setEnabled(false);
        this.doubleBetButton.setEnabled(false);
        ((RelativeLayout) this.findViewById(R.id.actions)).setVisibility(View.INVISIBLE);
        this.resetBetButton.setEnabled(false);
        switch (state) {
            // In betting time, the three doors, pre-bet and double are re-enabled and the action
            // row is shown. Reset stays disabled until setBetAmount records a stake.
            case 402:
                Logger.log("GameActionControlsSongBac", "CONTROLLERSTATE_ONBETTINGTIME");
                this.dragonBetButton.setEnabled(true);
                this.drawBetButton.setEnabled(true);
                this.resetBetButton.setEnabled(false);
                this.resetBetButton.setVisibility(View.VISIBLE);
                this.tigerBetButton.setEnabled(true);
                this.preBetButton.setEnabled(true);
                this.doubleBetButton.setEnabled(true);
                this.preBetButton.setVisibility(View.VISIBLE);
                this.doubleBetButton.setVisibility(View.VISIBLE);
                ((RelativeLayout) this.findViewById(R.id.actions)).setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    /**
     * Shows the player's own stake on a door and records it. An unknown position gives a null
     * view, and setUserBet then throws NullPointerException.
     */
    public final void setBetAmount(String position, long amount) {
        ButtonBetLongHo betView = (ButtonBetLongHo) this.labelViews.get(position);
        betView.setUserBet(amount);
        BetRecord record = this.playerBets.get(position);
        // Only a missing record is created here. An existing record keeps its total, and only its
        // userBet is overwritten below.
        if (record == null) {
            record = new BetRecord(position, 1.0F, amount, amount);
            this.playerBets.put(position, record);
        }
        record.userBet = amount;
        // Any recorded stake, even zero, enables reset. clearBetsForNewRound turns it off again
        // afterwards.
        this.setResetEnabled(true);
    }

    /**
     * Reads door totals by index: 0 is dragon, 1 is draw, 2 is tiger. An array shorter than three
     * makes getLong throw JSONException. Only the buttons change; playerBets does not.
     */
    public final void restoreBetsFromJson(JSONArray betsArray) throws JSONException {
        this.dragonBetButton.setTotalBet(betsArray.getLong(0));
        this.drawBetButton.setTotalBet(betsArray.getLong(1));
        this.tigerBetButton.setTotalBet(betsArray.getLong(2));
    }

    @Override
    protected final void showResult(int[] result) {
        // result holds three counts in the order dragon, draw, tiger, and each is formatted into
        // its own label's string.
        this.blueLabel.setText(String.format(this.getResources().getString(R.string.gamecontrol_longho_long), result[0]));
        this.redLabelAlt.setText(String.format(this.getResources().getString(R.string.gamecontrol_longho_hoa), result[1]));
        this.redLabel.setText(String.format(this.getResources().getString(R.string.gamecontrol_longho_ho), result[2]));
    }

    public final Rect getBetRect(String position) {
        // Returns the door's on-screen bounds, inset 4dp on the left and right and 16dp on the top
        // and bottom. For example, a 100x120 px button at (50, 300) at a density of 1 gives
        // Rect(54, 316, 146, 404).
        View betView = this.labelViews.get(position);
        int[] location = new int[2];
        betView.getLocationOnScreen(location);
        int left = location[0] + DisplayUtil.dpToPx(this.getContext(), 4);
        int top = location[1] + DisplayUtil.dpToPx(this.getContext(), 16);
        int right = location[0] + betView.getWidth() - DisplayUtil.dpToPx(this.getContext(), 4);
        int bottom = location[1] + betView.getHeight() - DisplayUtil.dpToPx(this.getContext(), 16);
        return new Rect(left, top, right, bottom);
    }

    // Splits the amount into chips, largest value first, at most ten chips per value.
    @Override
    public final ArrayList<Pair<Long, Long>> splitBet(long amount) {
        ArrayList<Pair<Long, Long>> result = new ArrayList<>();
        // Each level takes amount divided by its value. The count in the pair is capped at 10, but
        // the full count is subtracted, so the amount passed on is amount mod value. For example,
        // if the levels were worth 5000, 1000, 200 and 100, then 12300 gives (2, 5000), (2, 1000),
        // (1, 200), (1, 100). Any remainder below betLevel0's value is dropped.
        long value5000 = amount / this.betLevel3.getBetValue();
        if (value5000 > 0L) {
            Pair<Long, Long> pair = new Pair<>(value5000 > 10L ? 10L : value5000, this.betLevel3.getBetValue());
            result.add(pair);
            amount -= pair.second * value5000;
        }

        long value1000 = amount / this.betLevel2.getBetValue();
        if (value1000 > 0L) {
            Pair<Long, Long> pair = new Pair<>(value1000 > 10L ? 10L : value1000, this.betLevel2.getBetValue());
            result.add(pair);
            amount -= pair.second * value1000;
        }

        long value200 = amount / this.betLevel1.getBetValue();
        if (value200 > 0L) {
            Pair<Long, Long> pair = new Pair<>(value200 > 10L ? 10L : value200, this.betLevel1.getBetValue());
            result.add(pair);
            amount -= pair.second * value200;
        }

        long value100 = amount / this.betLevel0.getBetValue();
        if (value100 > 0L) {
            Pair<Long, Long> pair = new Pair<>(value100 > 10L ? 10L : value100, this.betLevel0.getBetValue());
            result.add(pair);
            amount -= pair.second * value100;
        }

        return result;
    }

    @Override
    protected final void bindViews() {
        // The keys set here are the positions every other method uses. Tiger gets
        // SecondActionClickListener and draw gets ThirdActionClickListener, so listener order
        // differs from key order.
        super.bindViews();
        this.labelViews.put("0", this.dragonBetButton);
        this.labelViews.put("1", this.drawBetButton);
        this.labelViews.put("2", this.tigerBetButton);
        this.dragonBetButton.setOnClickListener(new ActionClickListener(this));
        this.tigerBetButton.setOnClickListener(new SecondActionClickListener(this));
        this.drawBetButton.setOnClickListener(new ThirdActionClickListener(this));
        this.resetBetButton.setOnClickListener(new ResetActionClickListener(this));
    }

    /**
     * Shows a door's total and records it. Unlike setBetAmount, it finds the button through
     * findBetView, and it leaves userBet on an existing record unchanged.
     */
    public final void setCurrentBet(String position, long amount) {
        ButtonBetLongHo betView = (ButtonBetLongHo) this.findBetView(position);
        betView.setTotalBet(amount);
        BetRecord record = this.playerBets.get(position);
        if (record == null) {
            record = new BetRecord(position, 1.0F, amount, 0L);
            this.playerBets.put(position, record);
        }
        record.total = amount;
    }

    /*
     * The total bet on the door this round, or of the last round once it is over
     */
    public final long getCurrentBet(String position) {
        // Falls back to bankerBets only when the position has no record this round. If neither map
        // has the position, the result is 0.
        BetRecord record = this.playerBets.get(position);
        if (record == null) {
            record = this.bankerBets.get(position);
        }
        return record == null ? 0L : record.total;
    }

    public final void setResetEnabled(boolean enabled) {
        this.resetBetButton.setEnabled(enabled);
    }

    @Override
    protected final int getHistoryIcon(int index) {
        int iconResId = 0;
        switch (index) {
            case 0:
                iconResId = R.drawable.src_songbac_history_blue;
                break;
            case 1:
                iconResId = R.drawable.src_songbac_history_gray;
                break;
            case 2:
                iconResId = R.drawable.src_songbac_history_yellow;
                break;
        }
        return iconResId;
    }

    @Override
    public final View getBetView(long amount) {
        // Compares the amount with each chip level's value in order. An amount that matches none
        // returns preBetButton, so the result is never null.
        if (this.betLevel0.getBetValue() == amount) {
            return this.betLevel0;
        } else if (this.betLevel1.getBetValue() == amount) {
            return this.betLevel1;
        } else if (this.betLevel2.getBetValue() == amount) {
            return this.betLevel2;
        } else {
            return this.betLevel3.getBetValue() == amount ? this.betLevel3 : this.preBetButton;
        }
    }

    public final void clearBets() {
        // Drops this round's records but keeps bankerBets, so getCurrentBet still sees the last
        // saved round.
        this.playerBets.clear();
        this.dragonBetButton.reset();
        this.drawBetButton.reset();
        this.tigerBetButton.reset();
    }

    public final void saveBetsToHistory() {
        // An empty round leaves the previous history in place instead of clearing it.
        if (!this.playerBets.isEmpty()) {
            this.bankerBets.clear();
            this.bankerBets.putAll(this.playerBets);
            this.playerBets.clear();
        }
    }

    public final void resetAndClearBets() {
        // Zeroes the displayed totals, then clearBets resets the buttons and empties playerBets.
        this.dragonBetButton.setTotalBet(0L);
        this.drawBetButton.setTotalBet(0L);
        this.tigerBetButton.setTotalBet(0L);
        this.clearBets();
    }

    public final void clearBetsForNewRound() {
        // Each call goes through setBetAmount, so playerBets ends up holding a zero-stake record
        // for each door and is no longer empty. Reset is disabled last because setBetAmount turned
        // it on.
        this.setBetAmount("0", 0L);
        this.setBetAmount("1", 0L);
        this.setBetAmount("2", 0L);
        this.setResetEnabled(false);
        this.doubleBetButton.setEnabled(false);
    }
}
