/*
 * Animates bet chips between seats and the central total view. gatherChip moves one seat's chip
 * into the total, collectAllChips moves every non-zero chip in chipMap and sums them, and
 * sendChipToPlayer animates an amount from the total toward a seat. Animated moves use a
 * TranslateAnimation whose listener posts a task to chipWrapper, while non-animated moves post a
 * runnable directly. Either way, the posted work updates totalBetView, fires the completion
 * listener and removes the chip.
 */
package com.ixnevan.games.songbaibj.bacayga.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import com.ixnevan.customviews.BetMoneyTotalBaCayGa;
import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnCompleteListener;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbai.baicao.customviews.GameChipControllerBaiCao;
import com.ixnevan.games.songbai.lieng.customviews.ChipBetInfo;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import java.util.Enumeration;
import java.util.Vector;

public class GameChipControllerBaCayGa extends GameChipControllerBaiCao {
    public GameChipControllerBaCayGa(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GameChipControllerBaCayGa(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Inflates game_gather_chip_ba_cay_ga into this view.
     */
    @Override
    protected final void inflateLayout() {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.game_gather_chip_ba_cay_ga, this);
    }

    /**
     * Casts totalBetView to BetMoneyTotalBaCayGa to set the amount and round count together, so
     * the total view must be of that type.
     */
    public final void addToTotal(long amount, int rounds) {
        ((BetMoneyTotalBaCayGa) this.totalBetView).setAmountAndRounds(amount, rounds);
    }

    @Override
    public final void sendChipToPlayer(SeatGeneral general, long chipAmount, long newTotal, OnResultListener onResultListener, boolean animate) {
        // A chipAmount of 0 does nothing, and a null seat is logged and skipped. The value -1
        // sends the whole current total; for example, a total of 800 sends 800.
        if (chipAmount != 0) {
            if (general == null) {
                Logger.log("GameChipControllerLieng_LAMPV", "sendChipToPlayer: to is null");
                return;
            }
            long amount = chipAmount == -1 ? this.totalBetView.getAmount() : chipAmount;
            // The total shows newTotal before the chip starts moving.
            this.totalBetView.setAmount(newTotal);
            int[] start = new int[2];
            this.totalBetView.getLocationOnScreen(start);
            WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
            // Fall back to a fixed position when the total view is not placed on screen yet
            if (start[0] == 0 || start[1] == 0 || start[0] == windowManager.getDefaultDisplay().getWidth() || start[1] == windowManager.getDefaultDisplay().getHeight()) {
                start[1] = getResources().getDimensionPixelOffset(R.dimen.GatherChipEndY);
                start[0] = windowManager.getDefaultDisplay().getWidth() / 2;
            }
            // x is set to half the display width whether or not the fallback ran; only y comes
            // from the view or GatherChipEndY.
            start[0] = windowManager.getDefaultDisplay().getWidth() / 2;
            animateChipFromSeat(start, general.getCashScreenLocation(), amount, null, general, onResultListener, animate);
        }
    }

    @Override
    public final void gatherChip(String seatId, OnCompleteListener onCompleteListener, boolean animate) {
        ChipBetInfo chipBetInfo = this.chipMap.get(seatId);
        // With no chip or a zero chip, the listener is called at once and nothing moves; with a
        // null listener in that case, nothing happens.
        if ((chipBetInfo == null || chipBetInfo.getAmount() == 0) && onCompleteListener != null) {
            onCompleteListener.onComplete();
        } else if (chipBetInfo != null && chipBetInfo.getAmount() != 0) {
            int[] start = new int[2];
            chipBetInfo.getBetMoney().getLocationOnScreen(start);
            int[] target = new int[2];
            this.totalBetView.getLocationOnScreen(target);

            Logger.log("GameChipControllerBaCayGa", "Vi tri center money  X = " + target[0]);
            Logger.log("GameChipControllerBaCayGa", "Vi tri center money  Y = " + target[1]);
            WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
            if (target[0] == 0 || target[1] == 0 || target[0] == windowManager.getDefaultDisplay().getWidth() || target[1] == windowManager.getDefaultDisplay().getHeight()) {
                target[1] = getResources().getDimensionPixelOffset(R.dimen.GatherChipEndY);
                target[0] = windowManager.getDefaultDisplay().getWidth() / 2;
            }
            target[0] = windowManager.getDefaultDisplay().getWidth() / 2;
            // Even without animation the work is posted to chipWrapper rather than run inline, so
            // it runs after this call returns.
            if (!animate) {
                this.chipWrapper.post(new ChipDirectRunnable(this, chipBetInfo, onCompleteListener));
                return;
            }
            // Offsets are target minus start. For example, a chip at x 100 on a 1080-wide display
            // moves 540 - 100 = 440 pixels right, over GatherChipDuration.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, target[0] - start[0], 0.0f, target[1] - start[1]);
            translateAnimation.setDuration(getContext().getResources().getInteger(R.integer.GatherChipDuration));
            translateAnimation.setAnimationListener(new ChipMoveAnimationListener(this, chipBetInfo, onCompleteListener));
            chipBetInfo.getBetMoney().startAnimation(translateAnimation);
        }
    }

    @Override
    protected final void collectAllChips(OnCompleteListener onCompleteListener, boolean animate) {
        // Only the final chip in the vector gets isLast, so only its task sets the total and fires
        // the listener.
        boolean isLast = false;
        // The sum starts from the shown total, and each chip is added before its task is built, so
        // each task carries the sum through its own chip.
        long amount = this.totalBetView.getAmount();
        Enumeration<ChipBetInfo> elements = this.chipMap.elements();
        // Zero chips are filtered out first so the last index is the last chip that actually
        // moves.
        Vector vector = new Vector();
        while (elements.hasMoreElements()) {
            ChipBetInfo chipBetInfo = elements.nextElement();
            if (chipBetInfo.getAmount() != 0) {
                vector.add(chipBetInfo);
            }
        }
        boolean hasChips = false;
        for (int i = 0; i < vector.size(); i++) {
            ChipBetInfo chipBetInfo2 = (ChipBetInfo) vector.elementAt(i);
            if (i == vector.size() - 1) {
                isLast = true;
            }
            amount += chipBetInfo2.getAmount();
            int[] start = new int[2];
            chipBetInfo2.getBetMoney().getLocationOnScreen(start);
            // A chip view at 0,0 is treated as not placed, and its flight starts at the total
            // view.
            if (start[0] == 0 && start[1] == 0) {
                this.totalBetView.getLocationOnScreen(start);
            }
            int[] target = new int[2];
            this.totalBetView.getLocationOnScreen(target);
            WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
            if (target[0] == 0 || target[1] == 0 || target[0] == windowManager.getDefaultDisplay().getWidth() || target[1] == windowManager.getDefaultDisplay().getHeight()) {
                target[1] = getResources().getDimensionPixelOffset(R.dimen.GatherChipEndY);
                target[0] = windowManager.getDefaultDisplay().getWidth() / 2;
            }
            target[0] = windowManager.getDefaultDisplay().getWidth() / 2;
            if (!animate) {
                this.chipWrapper.post(new ChipArrivedRunnable(this, isLast, amount, onCompleteListener, chipBetInfo2));
            } else {
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, target[0] - start[0], 0.0f, target[1] - start[1]);
                translateAnimation.setDuration(getContext().getResources().getInteger(R.integer.GatherChipDuration));
                translateAnimation.setAnimationListener(new ChipAnimationListener(this, isLast, amount, onCompleteListener, chipBetInfo2));
                chipBetInfo2.getBetMoney().startAnimation(translateAnimation);
            }
            hasChips = true;
        }
        // If no chip was non-zero, no task will call the listener, so it is called here.
        if (!hasChips && onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }
}
