/*
 * Draws and animates betting chips on the chipWrapper overlay. Chips fly from a seat to a random
 * spot in a bet area and are tracked per key in chipsBySlot; later they fly back to players or the
 * dealer and are removed. Each public move takes an OnResultListener and an animated flag. With
 * animation off the listener fires at once; otherwise only the last chip's animation carries it,
 * so it fires once per batch. End-of-animation listeners post view removal back through
 * removeChipView, which locks on chipWrapper.
 */
package com.ixnevan.games.songbac.poker3cards.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameChipController;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.ChipView;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class GameChipControllerPoker3Cards extends GameChipController {

    /**
     * Chips currently on the table, grouped by the key passed as betSlotId to sendChipToBetHolder.
     * Refunds through flyChipTo detach these views from the wrapper but leave them in these lists;
     * only findViews or a dev-mode fly-in clears entries.
     */
    protected HashMap<String, ArrayList<ChipView>> chipsBySlot = new HashMap<>();

    @Override
    public final void initDisplay(Display disp) {
    }

    // Removes every chip from the table and empties the chip lists
    public final void findViews() {
        chipWrapper.removeAllViews();
        for (String key : chipsBySlot.keySet()) {
            chipsBySlot.get(key).clear();
        }
    }

    public ArrayList<String> slotKeys = new ArrayList<>();

    public GameChipControllerPoker3Cards(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameChipControllerPoker3Cards(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Flies one chip to the centre of positionHost after delay milliseconds, then detaches it. The
     * listener, when given, fires once for this chip.
     */
    private void flyChipTo(ChipView chipView,
                           int delay,
                           View positionHost,
                           OnResultListener onResultListener,
                           boolean animated) {
        int[] startLoc = new int[2];
        chipView.getLocationOnScreen(startLoc);

        //locaton cua nguoi chiu chip
        int[] toLoc = new int[2];
        positionHost.getLocationOnScreen(toLoc);
        // Both locations are in screen coordinates, so their difference is the move. Example: chip
        // top-left at (100,200) and host at (300,400) sized 80x60 give a target of (340,430), a
        // shift of (240,230).
        toLoc[0] += positionHost.getWidth() / 2;
        toLoc[1] += positionHost.getHeight() / 2;

        //truong hop khng animate, goi luon onResult listener
        if (!animated) {
            if (onResultListener != null) {
                onResultListener.onResult();
            }
            chipView.setVisibility(GONE);
            this.removeChipView(chipView);
        } else {
            TranslateAnimation anim = new TranslateAnimation(0, (float) (toLoc[0] - startLoc[0]), (float) 0, (float) (toLoc[1] - startLoc[1]));

            anim.setDuration((long) 500);
            anim.setStartOffset(delay);

            // ChipHideListener hides the chip and posts its removal when the move ends.
            anim.setAnimationListener(new ChipHideListener(this, onResultListener, chipView));
            chipView.startAnimation(anim);
        }
    }

    /**
     * Removals made here are serialised on chipWrapper. Adds, removeAllViews and the removal in
     * ChipAnimRunnable do not take this lock.
     */
    public final void removeChipView(View chipView) {
        synchronized (chipWrapper) {
            chipWrapper.removeView(chipView);
        }
    }

    /**
     * Gửi chíp đến ô cược
     */
    public final void sendChipToBetHolder(View playerHolderView, Rect betHolderRect,
                                          String chipLabel, String betSlotId,
                                          int chipCount, OnResultListener onResultListener,
                                          boolean animated, boolean devMode) {
        Logger.debug("GameChipControllerSongBac", "sendChipToBetHolder");
        int[] startLoc = new int[2];
        playerHolderView.getLocationOnScreen(startLoc);
        startLoc[0] += playerHolderView.getWidth() / 2;
        startLoc[1] += playerHolderView.getHeight() / 2;
        int[] targetLoc = new int[2];

        // The target is a random point inside betHolderRect, pulled back by one chip size when
        // there is room. Example: width 200 and chip 40 turn randX 190 into 150, so the chip spans
        // 150 to 190; randX 30 stays 30.
        int randX = (int) (Math.random() * betHolderRect.width());
        int randY = (int) (Math.random() * betHolderRect.height());

        int chipSize = DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size);

        if (randX > chipSize) {
            randX -= chipSize;
        }
        if (randY > chipSize) {
            randY -= chipSize;
        }

        targetLoc[0] = randX + betHolderRect.left;
        targetLoc[1] = randY + betHolderRect.top;

        // A list is created the first time a key is seen and reused afterwards.
        ArrayList<ChipView> chips = chipsBySlot.get(betSlotId);
        if (chips == null) {
            chips = new ArrayList<>();
            chipsBySlot.put(betSlotId, chips);
        }

        ChipView chip = new ChipView(getContext());
        chip.setChipLevel(chipCount);
        chip.setLabel(chipLabel);

        RelativeLayout.LayoutParams layoutPara = new RelativeLayout.LayoutParams(
                DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size),
                DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size)

        );
        layoutPara.setMargins(targetLoc[0], targetLoc[1], 0, 0);

        chip.setLayoutParams(layoutPara);

        // Non-animated placement: in dev mode no chip is added at all; otherwise it appears
        // directly at its target. Either way the listener fires right away.
        if (animated == false) {
            if (!devMode) {
                layoutPara.setMargins(targetLoc[0], targetLoc[1], 0, 0);
                chip.setLayoutParams(layoutPara);

                chipWrapper.addView(chip);
                if (chips != null) {
                    chips.add(chip);
                }
            }
            if (onResultListener != null) {
                onResultListener.onResult();
            }
        } else {
            // The chip is added at its final margins and animated from an offset back to zero, so
            // it appears to travel from the player holder's centre to the bet area. The
            // GatherChipSongBacDuration integer resource sets the duration.
            TranslateAnimation anim = new TranslateAnimation((float) (startLoc[0] - targetLoc[0]), (float) 0, (float) (startLoc[1] - targetLoc[1]), (float) 0);

            anim.setDuration((long) getContext().getResources().getInteger(R.integer.GatherChipSongBacDuration));

            // devMode is passed as the removal flag, so in dev mode the chip is detached and taken
            // out of its list once it lands.
            anim.setAnimationListener(new ChipAnimListener(this, onResultListener, devMode, chip, chips));
            chipWrapper.addView(chip);
            if (chips != null) {
                chips.add(chip);
            }
            chip.startAnimation(anim);
        }
    }

    /**
     * Gửi chíp đến các ô cược
     */
    public final void sendChipsToBetHolders(final SeatGeneral dealerSeat, final Rect betHolderRect, final String localDealerName,
                                            final ArrayList<Pair<String, ArrayList<Integer>>> chipsBySlot,
                                            OnResultListener onResultListener, boolean animated) {
        // Records whether any chip was sent. This lets the sound play once per batch, and lets the
        // listener be called directly when there was nothing to send.
        boolean hasValue = false;
        // The chipsBySlot parameter hides the field of the same name, so this loop walks the
        // caller's list of slot keys and chip levels.
        for (int i = 0; i < chipsBySlot.size(); i++) {
            Pair<String, ArrayList<Integer>> chipsOfSlot = chipsBySlot.get(i);
            String betSlotKey = chipsOfSlot.first;
            ArrayList<Integer> chipCounts = chipsOfSlot.second;

            for (int b = 0; b < chipCounts.size(); b++) {
                // This inner loop runs once per level, with j always 0.
                for (int j = 0; j < 1; j++) {
                    OnResultListener listener = null;
                    // Only the last level of the last entry carries the caller's listener; every
                    // other chip gets null.
                    if (j == 0 && b == chipCounts.size() - 1 && i == chipsBySlot.size() - 1) {
                        listener = onResultListener;
                    }
                    hasValue = true;
                    // Each chip starts from the dealer seat, is labelled with the slot key and is
                    // filed in chipsBySlot under the dealer name passed in. devMode is always
                    // false here.
                    sendChipToBetHolder(dealerSeat, betHolderRect, betSlotKey, localDealerName, chipCounts.get(b), listener, animated, false);
                }
            }
        }

        // The sound plays once for the whole batch, not once per chip.
        if (hasValue) {
            SoundPlayer.getInstance(getContext()).play(14);
        } else {
            if (onResultListener != null) {
                onResultListener.onResult();
            }
        }
    }

    /**
     * Moves a copy of imgView from its screen spot to the dealer seat's centre. The original is
     * hidden first, so only the copy is seen travelling.
     */
    public final void payChipToDealer(SeatGeneral localDealer, final ImageView imgView, final OnResultListener onResultListener, boolean animated) {
        Logger.debug("GameChipControllerSongBac", "payChipToDealer maubinh 3 la");
        final ImageView chipImg = new ImageView(getContext());
        // The copy takes the source's layout params, scale type and drawable.
        chipImg.setLayoutParams(new RelativeLayout.LayoutParams(imgView.getLayoutParams()));
        chipImg.setScaleType(imgView.getScaleType());
        chipImg.setImageDrawable(imgView.getDrawable());

        int[] startLoc = new int[2];
        imgView.getLocationOnScreen(startLoc);
        Logger.debug("GameChipControllerSongBac", "startloc: " + startLoc[0] + ", " + startLoc[1]);

        imgView.setVisibility(GONE);
        int[] toLoc = new int[2];
        localDealer.getLocationOnScreen(toLoc);
        toLoc[0] += localDealer.getWidth() / 2;
        toLoc[1] += localDealer.getHeight() / 2;
        // Without animation the copy is never added to the wrapper, so the original is simply
        // hidden and the listener fires.
        if (!animated) {
            if (onResultListener != null) {
                onResultListener.onResult();
            }
        } else {

            chipWrapper.addView(chipImg);

            // The ABSOLUTE types make the four values raw pixel offsets for the move from startLoc
            // to toLoc.
            TranslateAnimation anim =
                    new TranslateAnimation(Animation.ABSOLUTE, startLoc[0], Animation.ABSOLUTE, toLoc[0],
                            Animation.ABSOLUTE, startLoc[1], Animation.ABSOLUTE, toLoc[1]);
            anim.setDuration((long) 500);
            anim.setStartOffset(0);
            anim.setAnimationListener(new ChipImageAnimListener(this, onResultListener, chipImg));
            chipImg.startAnimation(anim);
        }
        // The sound plays on both paths, including the non-animated one.
        SoundPlayer.getInstance(getContext()).play(14);
    }

    /**
     * Collects every chip, across all keys, whose label equals refundSlotId, and flies each to
     * playerToLoc with staggered starts. The listener rides on the last chip only.
     */
    public final void refundSlotChips(String refundSlotId, View playerToLoc, OnResultListener onResultListener, boolean animated) {
        Logger.debug("GameChipControllerSongBac", "refundToPlayerFromSlot 2");

        ArrayList<ChipView> chips = new ArrayList<>();

        for (Map.Entry<String, ArrayList<ChipView>> entry : chipsBySlot.entrySet()) {
            ArrayList<ChipView> tmp = entry.getValue();
            for (int i = 0; i < tmp.size(); i++) {
                if (tmp.get(i).getLabel().equals(refundSlotId)) {
                    chips.add(tmp.get(i));
                }
            }
        }

        if (chips.isEmpty() == false) {
            // Chips start 36 ms apart unless that would run past 500 ms. For 20 chips, 36*20=720,
            // so the gap becomes 500/20=25 and the last chip starts at 19*25=475 ms.
            int offset = 36;
            if ((offset * chips.size()) > 500) {
                offset = 500 / chips.size();
            }

            for (int i = 0; i < chips.size(); i++) {
                if (i == chips.size() - 1) {
                    flyChipTo(chips.get(i), i * offset, playerToLoc, onResultListener, animated);
                } else {
                    flyChipTo(chips.get(i), i * offset, playerToLoc, null, animated);
                }
            }
            SoundPlayer.getInstance(getContext()).play(14);
        } else {
            // With no matching chips there is no animation or sound, only the listener.
            if (onResultListener != null) {
                onResultListener.onResult();
            }
        }
    }

    /**
     * Empties the listed slots back to their owners. Each chip's label is looked up as a seat
     * name; the local player's label maps to localPlayerHolder and unknown names map to
     * dealerHolder.
     */
    public final void refundChipsToPlayers(Hashtable<String, SeatGeneral> seatHashTable, String localPlayerName, View localPlayerHolder, View dealerHolder, ArrayList<String> slotNames, OnResultListener onResultListener, boolean animated) {
        Logger.debug("GameChipControllerSongBac", "refundToPlayerFromSlot 0");
        // Stays true until the last chip of the last listed slot is flown with the listener. If it
        // is still true at the end, the listener is called directly and no sound plays.
        boolean hasChips = true;
        for (int i = 0; i < slotNames.size(); i++) {
            ArrayList<ChipView> chips = chipsBySlot.get(slotNames.get(i));
            if (chips != null) {
                // The gap is 12 ms unless 12*3*n exceeds 166, in which case it is 500/(3n) with
                // integer division. n=4 keeps 12 (144); n=5 gives 500/15=33. Delays restart at 0
                // for each slot.
                int offset = 12;
                if ((offset * (3 * chips.size())) > 166) {
                    offset = 500 / (3 * chips.size());
                }
                for (int c = 0; c < chips.size(); c++) {
                    final String chipName = chips.get(c).getLabel();
                    // The local player check comes first, so it wins even when the seat table also
                    // holds that name.
                    View playerToLoc = seatHashTable.get(chipName);
                    if (chipName.equals(localPlayerName)) {
                        playerToLoc = localPlayerHolder;
                    } else if (playerToLoc == null) {
                        playerToLoc = dealerHolder;
                    }

                    if (i == slotNames.size() - 1 && c == chips.size() - 1) {
                        hasChips = false;
                        flyChipTo(chips.get(c), c * offset, playerToLoc, onResultListener, animated);
                    } else {
                        flyChipTo(chips.get(c), c * offset, playerToLoc, null, animated);
                    }
                }
            }
        }
        if (!hasChips) {
            SoundPlayer.getInstance(getContext()).play(14);
        }

        if (hasChips) {
            if (onResultListener != null) {
                onResultListener.onResult();
            }
        }
    }
}
