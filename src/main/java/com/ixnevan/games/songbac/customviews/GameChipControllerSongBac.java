/*
 * Places chip views into the inherited chipWrapper layout and tracks them per seat key in
 * chipsBySeat, whose lists are shared between the methods that add chips and the ones that send
 * chips away. sendChipsFromSeat and moveChipsToSeat create chips that slide from a seat's center
 * to a random spot in a target rectangle, and they append those chips under a key.
 * payChipsToDealer and the refund methods animate existing chips to the dealer, or to a seat
 * chosen from each chip's label. In a batch, the result listener goes only to the last chip, so
 * the caller hears back once. findViews empties everything between rounds.
 */
package com.ixnevan.games.songbac.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.GameChipController;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.SongBacSeat;
import com.ixnevan.ui.R;
import com.ixnevan.utils.DisplayUtil;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class GameChipControllerSongBac extends GameChipController {
    public ArrayList<String> seatKeys = new ArrayList();
    /**
     * Maps a seat key to the chips currently placed for it. Lists are created lazily by
     * getOrCreateChips, and findViews empties them but never removes the keys.
     */
    protected HashMap<String, ArrayList<ChipView>> chipsBySeat = new HashMap();

    public GameChipControllerSongBac(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameChipControllerSongBac(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the live list stored for the key, creating and storing an empty one on first use, so
     * callers that add to the result update chipsBySeat directly.
     */
    protected final ArrayList<ChipView> getOrCreateChips(String seatKey) {
        ArrayList<ChipView> chips = (ArrayList) this.chipsBySeat.get(seatKey);
        if (chips != null) {
            return chips;
        }
        chips = new ArrayList();
        this.chipsBySeat.put(seatKey, chips);
        return chips;
    }

    @Override
    public void initDisplay(Display display) {
    }

    public final void sendChipsFromSeat(View fromSeat, Rect targetArea, String chipLabel, String seatKey, int chipLevel, OnResultListener listener, boolean isAnimation) {
        int[] fromLoc = new int[2];
        if (fromSeat instanceof SongBacSeat) {
            Logger.debug("GameChipControllerSongBac", "from is SOng bac Seat");
        }
        // The start point is the center of fromSeat in screen coordinates; for example, a 100x80
        // seat at (300, 500) gives (350, 540).
        fromSeat.getLocationOnScreen(fromLoc);
        fromLoc[0] = fromLoc[0] + (fromSeat.getWidth() / 2);
        fromLoc[1] = fromLoc[1] + (fromSeat.getHeight() / 2);
        Logger.debug("GameChipControllerSongBac", "x = " + fromLoc[0]);
        Logger.debug("GameChipControllerSongBac", "y = " + fromLoc[1]);
        int[] toLoc = new int[2];
        // Random position inside the target area, kept one chip size away from the right and bottom edges
        int x = (int) (Math.random() * ((double) targetArea.width()));
        int y = (int) (Math.random() * ((double) targetArea.height()));
        int chipSize = DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size);
        // Example with a chip size of 40 and an area 200 wide: a random x of 150 becomes 110,
        // while 30 stays 30 because it is not above the chip size.
        if (y > chipSize) {
            y -= chipSize;
        }
        if (x > chipSize) {
            x -= chipSize;
        }
        toLoc[0] = targetArea.left + x;
        toLoc[1] = targetArea.top + (y + toLoc[1]);
        // getOrCreateChips makes sure the new chip is recorded under seatKey even if no chip was
        // placed there before.
        addChip(chipLabel, chipLevel, fromLoc, toLoc, getOrCreateChips(seatKey), listener, isAnimation);
    }

    /**
     * Replays every chip already stored under seatKeyTo animNum times from fromSeat, copying each
     * chip's label and level. With 2 stored chips and animNum 3, six new chips are added and the
     * list grows to eight.
     */
    public final void moveChipsToSeat(SeatGeneral fromSeat, Rect targetArea, String seatKeyTo, int animNum, OnResultListener listener, boolean isAnimation) {
        boolean hasAnim = false;
        ArrayList<ChipView> chips = getOrCreateChips(seatKeyTo);
        Logger.info("GameChipControllerSongBac", "So luong chip tai cua thang : " + chips.size());
        // The copy is needed because sendChipsFromSeat appends to this same list, so iterating the
        // original would keep meeting the chips just added.
        ArrayList<ChipView> chipsCopy = (ArrayList) chips.clone();
        for (int i = 0; i < chipsCopy.size(); i++) {
            for (int j = 0; j < animNum; j++) {
                // Only the very last send (last chip, last repeat) gets the listener. If the list
                // is empty or animNum is 0, the listener is never called and no sound plays.
                sendChipsFromSeat(fromSeat, targetArea, ((ChipView) chipsCopy.get(i)).getLabel(), seatKeyTo, ((ChipView) chipsCopy.get(i)).getChipLevel(), (j == animNum - 1 && i == chipsCopy.size() - 1) ? listener : null, isAnimation);
                hasAnim = true;
            }
        }
        if (hasAnim) {
            SoundPlayer.getInstance(getContext()).play(14);
        }
    }

    /**
     * Gathers every chip stored under any key that is not in winners and flies the chips one after
     * another to the dealer's center.
     */
    public final void payChipsToDealer(SeatGeneral dealer, ArrayList<String> winners, OnResultListener listener, boolean isAnimation) {
        int i;
        Logger.info("GameChipControllerSongBac", "payChipToDealer");
        ArrayList<ChipView> loserChips = new ArrayList();
        for (String seatKey : this.chipsBySeat.keySet()) {
            if (!winners.contains(seatKey)) {
                ArrayList<ChipView> chips = (ArrayList) this.chipsBySeat.get(seatKey);
                for (i = 0; i < chips.size(); i++) {
                    if (((ChipView) chips.get(i)) != null) {
                        loserChips.add((ChipView) chips.get(i));
                    }
                }
            }
        }
        // With nothing to move, the listener is called right away so the caller's flow still
        // continues.
        if (loserChips.isEmpty()) {
            if (listener != null) {
                listener.onResult();
            }
            return;
        }
        // Each chip starts 36 ms after the previous one, but the total stagger is capped near 500
        // ms. Ten chips keep 36 ms, so the last starts at 324 ms; twenty chips get 500 / 20 = 25
        // ms, so the last starts at 475 ms.
        int interDelay = 36;
        if (loserChips.size() * 36 > 500) {
            interDelay = 500 / loserChips.size();
        }
        for (i = 0; i < loserChips.size(); i++) {
            // Every flight lasts 500 ms, so the chip with the largest start offset ends last,
            // which is why only it carries the listener.
            animateChipTo((ChipView) loserChips.get(i), i * interDelay, dealer, i == loserChips.size() + (-1) ? listener : null, isAnimation);
        }
        if (!loserChips.isEmpty()) {
            SoundPlayer.getInstance(getContext()).play(14);
        }
    }

    /**
     * Moves a chip from where it is drawn now to the center of view; startOffset delays the start
     * so the chips of a batch fan out.
     */
    public final void animateChipTo(ChipView chipView, int startOffset, View view, OnResultListener listener, boolean isAnimation) {
        int[] chipLoc = new int[2];
        chipView.getLocationOnScreen(chipLoc);
        int[] toLoc = new int[2];
        view.getLocationOnScreen(toLoc);
        toLoc[0] = toLoc[0] + (view.getWidth() / 2);
        toLoc[1] = toLoc[1] + (view.getHeight() / 2);
        // Without animation, the listener runs first and the chip is then set to GONE, all within
        // this call.
        if (!isAnimation) {
            if (listener != null) {
                listener.onResult();
            }
            chipView.setVisibility(8);
            return;
        }
        // The deltas are differences of screen positions, so the chip and the target can sit in
        // different parents.
        TranslateAnimation anim = new TranslateAnimation(0.0f, (float) (toLoc[0] - chipLoc[0]), 0.0f, (float) (toLoc[1] - chipLoc[1]));
        anim.setDuration(500);
        anim.setStartOffset((long) startOffset);
        // The end listener receives this controller, the result listener and the chip, so nothing
        // on the animated path reports completion from here.
        anim.setAnimationListener(new ChipHideAnimationListener(this, listener, chipView));
        chipView.startAnimation(anim);
    }

    /**
     * The chip is laid out at its final spot through its margins; the animation only offsets its
     * drawing from fromLoc minus toLoc back to zero. For example, from (350, 540) to (120, 200)
     * the drawing starts offset by (230, 340) and slides into place.
     */
    public void addChip(String chipLabel, int chipLevel, int[] fromLoc, int[] toLoc, ArrayList<ChipView> chips, OnResultListener listener, boolean isAnimation) {
        ChipView chipView = new ChipView(getContext());
        chipView.setChipLevel(chipLevel);
        chipView.setLabel(chipLabel);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size), DisplayUtil.getDimenPx(getContext(), R.dimen.chip_size));
        params.setMargins(toLoc[0], toLoc[1], 0, 0);
        chipView.setLayoutParams(params);
        if (isAnimation) {
            TranslateAnimation anim = new TranslateAnimation((float) (fromLoc[0] - toLoc[0]), 0.0f, (float) (fromLoc[1] - toLoc[1]), 0.0f);
            // The view joins the wrapper before startAnimation so it has a parent to be drawn in.
            anim.setDuration((long) getContext().getResources().getInteger(R.integer.GatherChipSongBacDuration));
            anim.setAnimationListener(new ChipAnimationEndListener(this, listener));
            this.chipWrapper.addView(chipView);
            // A null list places the chip without tracking it, so later pay or refund calls will
            // not move it.
            if (chips != null) {
                chips.add(chipView);
            }
            chipView.startAnimation(anim);
            return;
        }
        params.setMargins(toLoc[0], toLoc[1], 0, 0);
        chipView.setLayoutParams(params);
        this.chipWrapper.addView(chipView);
        if (chips != null) {
            chips.add(chipView);
        }
        // On the non-animated path, the listener fires synchronously before addChip returns.
        if (listener != null) {
            listener.onResult();
        }
    }

    /**
     * Pulls every chip whose label equals seatId out of all seat lists and flies those chips to
     * toSeat. A player's chips are found by label, not by the key they were stored under.
     */
    public final void refundChipsToPlayer(String seatId, View toSeat, OnResultListener listener, boolean isAnimation) {
        int i;
        Logger.info("GameChipControllerSongBac", "refundToPlayerFromSlot 2");
        ArrayList<ChipView> chipOfSeat = new ArrayList();
        for (Map.Entry<String, ArrayList<ChipView>> element : this.chipsBySeat.entrySet()) {
            ArrayList<ChipView> chips = (ArrayList) element.getValue();
            ArrayList<ChipView> removeList = new ArrayList();
            for (i = 0; i < chips.size(); i++) {
                if (((ChipView) chips.get(i)).getLabel().equals(seatId)) {
                    chipOfSeat.add((ChipView) chips.get(i));
                    removeList.add((ChipView) chips.get(i));
                }
            }
            // Removal happens in a second pass so the index loop above does not skip entries as
            // the list shrinks.
            for (i = 0; i < removeList.size(); i++) {
                chips.remove(removeList.get(i));
            }
        }
        if (chipOfSeat.isEmpty()) {
            if (listener != null) {
                listener.onResult();
            }
            return;
        }
        // This uses the same stagger as payChipsToDealer: 36 ms apart, with the total capped near
        // 500 ms.
        int interDelay = 36;
        if (chipOfSeat.size() * 36 > 500) {
            interDelay = 500 / chipOfSeat.size();
        }
        for (i = 0; i < chipOfSeat.size(); i++) {
            if (i == chipOfSeat.size() - 1) {
                animateChipTo((ChipView) chipOfSeat.get(i), i * interDelay, toSeat, listener, isAnimation);
            } else {
                animateChipTo((ChipView) chipOfSeat.get(i), i * interDelay, toSeat, null, isAnimation);
            }
        }
        SoundPlayer.getInstance(getContext()).play(14);
    }

    /**
     * Sends each chip under seatKey to the seat named by its label: a label equal to seatId goes
     * to toSeat, a label found in seats goes to that seat, and any other label falls back to
     * fromSeat. A missing key does nothing, and no listener is involved.
     */
    public final void refundChipsFromSlot(Hashtable<String, SeatGeneral> seats, String seatId, View toSeat, View fromSeat, String seatKey, boolean isAnimation) {
        Logger.info("GameChipControllerSongBac", "refundToPlayerFromSlot 1");
        boolean hasMove = true;
        ArrayList<ChipView> chips = (ArrayList) this.chipsBySeat.get(seatKey);
        if (chips != null) {
            int interDelay = 36;
            if (chips.size() * 36 > 500) {
                interDelay = 500 / chips.size();
            }
            for (int i = 0; i < chips.size(); i++) {
                String seat = ((ChipView) chips.get(i)).getLabel();
                View desView = (View) seats.get(seat);
                // The seatId check wins even when seats also holds an entry for that label.
                if (seat.equals(seatId)) {
                    desView = toSeat;
                } else if (desView == null) {
                    desView = fromSeat;
                }
                // hasMove turns false on the last chip, so the sound plays once, and only when the
                // list was not empty.
                if (i == chips.size() - 1) {
                    hasMove = false;
                }
                animateChipTo((ChipView) chips.get(i), i * interDelay, desView, null, isAnimation);
            }
            if (!hasMove) {
                SoundPlayer.getInstance(getContext()).play(14);
            }
            // The views are still animating at this point; clearing only drops them from tracking.
            chips.clear();
        }
    }

    /**
     * Routes chips to destinations the same way as refundChipsFromSlot, but for several keys in
     * order, and passes the listener to the last chip of the last key. Every key must already have
     * a list in chipsBySeat, because the list is read without a null check.
     */
    public final void refundChipsFromSlots(Hashtable<String, SeatGeneral> seats, String seatId, View toSeat, View fromSeat, ArrayList<String> keys, OnResultListener listener, boolean isAnimation) {
        Logger.info("GameChipControllerSongBac", "refundToPlayerFromSlot 0");
        boolean hasMove = true;
        for (int j = 0; j < keys.size(); j++) {
            int i;
            ArrayList<ChipView> chips = (ArrayList) this.chipsBySeat.get(keys.get(j));
            // The gap per chip is 12 ms while size * 36 is at most 166, otherwise 500 / (3 *
            // size). Four chips keep 12 ms, five get 500 / 15 = 33 ms, and twenty get 8 ms.
            // Offsets restart at zero for each key, so the keys animate together.
            int interDelay = 12;
            if (chips.size() * 36 > 166) {
                interDelay = 500 / (chips.size() * 3);
            }
            for (i = 0; i < chips.size(); i++) {
                String seat = ((ChipView) chips.get(i)).getLabel();
                View desView = (View) seats.get(seat);
                if (seat.equals(seatId)) {
                    desView = toSeat;
                } else if (desView == null) {
                    desView = fromSeat;
                }
                if (j != keys.size() - 1 || i != chips.size() - 1) {
                    animateChipTo((ChipView) chips.get(i), i * interDelay, desView, null, isAnimation);
                } else {
                    hasMove = false;
                    animateChipTo((ChipView) chips.get(i), i * interDelay, desView, listener, isAnimation);
                }
            }
        }
        if (!hasMove) {
            SoundPlayer.getInstance(getContext()).play(14);
        }
        // When the last key's list is empty, hasMove stays true, so the listener is called here
        // directly and no sound plays, even if chips from earlier keys are still moving.
        if (hasMove && listener != null) {
            listener.onResult();
        }
    }

    public final void findViews() {
        // Removes every chip view from the wrapper and empties each per-seat list while keeping
        // the keys.
        this.chipWrapper.removeAllViews();
        for (String key : this.chipsBySeat.keySet()) {
            ((ArrayList) this.chipsBySeat.get(key)).clear();
        }
    }
}
