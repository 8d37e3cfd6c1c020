/*
 * Moves chip views between seats, the dealer and players, using the per-seat chip lists of the
 * base class, where a null entry marks a chip already taken out. The dealer and player payments
 * pick chips by seat and by the label naming their owner, null their slots, and animate them so
 * that only the last chip carries the completion callback. collectChipsFromSeat resends a seat's
 * chips through the base class's sendChipsFromSeat, and updateChipsForPlayer moves owner labels
 * from one player id to another.
 */
package com.ixnevan.games.songbac.longho.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.ixnevan.customviews.SeatGeneral;
import com.ixnevan.customviews.base.OnResultListener;
import com.ixnevan.games.songbac.customviews.ChipView;
import com.ixnevan.games.songbac.customviews.GameChipControllerSongBac;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.sound.SoundPlayer;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

public class GameChipControllerLongHo extends GameChipControllerSongBac {
    private ArrayList<ChipView> chips = new ArrayList<>();

    public GameChipControllerLongHo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // moves the chip to the centre of the target, then hides it
    private void animateChipToTarget(final ImageView image,
                                         View target, final OnResultListener callback) {
            // The offset runs from the chip's top-left to the target's centre, so the chip's
            // corner ends there, not its centre. Example: a chip at (50,60) and a target at
            // (200,300) sized 100×40 give the centre (250,320) and the offset (200,260).
            int[] location1 = new int[2];
            image.getLocationOnScreen(location1);
            int offsetX = 0;
            int offsetY = 0;
            int[] targetlocation = new int[2];
            target.getLocationOnScreen(targetlocation);
            targetlocation[0] += target.getWidth() / 2;
            targetlocation[1] += target.getHeight() / 2;
            offsetX = targetlocation[0] - location1[0];
            offsetY = targetlocation[1] - location1[1];
            TranslateAnimation translateAnimation = new TranslateAnimation( 0  , offsetX, 0, offsetY);
            int dealDuration = getContext().getResources().getInteger(
                    R.integer.GatherChipSongBacDuration);
            translateAnimation.setDuration(dealDuration);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            // HideChipListener runs callback and then sets the chip GONE; the view stays in its
            // parent.
            translateAnimation.setAnimationListener(new HideChipListener(this, callback, image));
            image.startAnimation(translateAnimation);
    }

    /**
     * Gathers chips to the dealer: from the seats named in clientWon only the
     * chips of clientId, from every other seat all chips.
     */
    public void payChipsToDealer(View viewDest, String clientId,
                                final String clientWon, OnResultListener callback, boolean immediate) {
        Logger.debug(GameChipControllerLongHo.class.getSimpleName(), "payChipToDealer");
        ArrayList<ChipView> views = new ArrayList<ChipView>();
        // clientWon is a String, so contains is a substring test: with clientWon "13", the seats
        // "1" and "3" both count as winning.
        for (String key : chipsBySeat.keySet()) {
            // winning seat: only this client's chips
            if (clientWon.contains(key)) {
                ArrayList<ChipView> seatviews = chipsBySeat.get(key);
                for (int i = 0; i < seatviews.size(); i++) {
                    ChipView chipView = seatviews.get(i);
                    if (chipView!=null && chipView.getLabel().equals(clientId)) {
                        views.add(seatviews.get(i));
                        // Slots are set to null rather than removed, so the other chips keep their
                        // indices; every loop here skips nulls.
                        seatviews.set(i, null);
                    }
                }
            }
            // other seats: all chips
            else {
                ArrayList<ChipView> seatviews = chipsBySeat.get(key);
                for (int i = 0; i < seatviews.size(); i++) {
                    ChipView chipView = seatviews.get(i);
                    if (chipView != null) {
                        views.add(seatviews.get(i));
                        seatviews.set(i, null);
                    }
                }
            }
        }
        // Check No chip to dealer immediately do callback
        if (views.isEmpty()) {
            if (callback != null)
                callback.onResult();
        } else {
            // real animation
            int maxShow = 36;
            int maxDisplayTime = 500;
            int step = maxDisplayTime / views.size();
            int showTime = step > maxShow ? maxShow : step;

            for (int i = 0; i < views.size(); i++) {
                animateChipTo(views.get(i), i * showTime, viewDest, i == views.size() - 1 ? callback : null, immediate);
            }
            if(!views.isEmpty()){
                // The sound plays once per payment, not once per chip.
                SoundPlayer.getInstance(getContext()).play(14);
            }
        }

    }

    /**
     * Sends every chip lying on the given seat back from the seat.
     */
    public void collectChipsFromSeat( final SeatGeneral viewSrc,  Rect viewParent, final String seatSource,
                                      boolean immediate) {
        // Nulls are dropped first, so each remaining chip is sent once with its own owner label
        // and level and with no callback; this method does not change the seat's list itself.
        ArrayList<ChipView> viewlist = getOrCreateChips(seatSource);
        // add only not null object
        ArrayList<ChipView> views = new ArrayList<ChipView>();
        for (int i = 0; i < viewlist.size(); i++) {
            if (viewlist.get(i) != null)
                views.add(viewlist.get(i));
        }
        // real animation
        for (int i = 0; i < views.size(); i++) {
            String playerIdFrom = views.get(i).getLabel();
            int chipLavel = views.get(i).getChipLevel();
             sendChipsFromSeat(viewSrc, viewParent, playerIdFrom,
                    seatSource, chipLavel, null, immediate);
        }
    }

    /**
     * Moves the chips of playerIdRecieve from every seat with a positive bet to viewDest.
     */
    public void payChipsToPlayer(final String playerIdRecieve,
                                 final View viewDest, JSONArray bets, final OnResultListener callback) {
        ArrayList<ImageView> views = new ArrayList<ImageView>();
        Logger.info(GameChipControllerLongHo.class.getSimpleName(), "playerId :"+playerIdRecieve );

        // The bet index i is also the seat key String.valueOf(i), so only seats with a positive
        // bet give up chips. A JSONException on one index is printed, and that index is skipped.
        for(int i=0; i<bets.length();i++){
            try {
                if(bets.getLong(i)>0){
                    ArrayList<ChipView> seatviews = getOrCreateChips(String.valueOf(i));
                    for (int k = 0; k < seatviews.size(); k++) {
                        if (seatviews.get(k)!=null && seatviews.get(k).getLabel().equals(playerIdRecieve)) {
                            views.add(seatviews.get(k));
                            seatviews.set(k, null);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Logger.info(GameChipControllerLongHo.class.getSimpleName(), "payChipToPlayer size :"+views.size() );
        // If no chip matched, nothing animates and callback is never run, whereas payChipsToDealer
        // calls it at once in that case.
        for (int i = 0; i < views.size(); i++) {
            if (i == views.size() - 1) // only the last chip reports completion
            {
                animateChipToTarget(views.get(i), viewDest, callback);
            } else
                animateChipToTarget(views.get(i), viewDest, null);
        }
    }

    /**
     * Labels change in place, so chips keep their seats, slots and levels; if the two ids are
     * equal, nothing changes.
     */
    public void updateChipsForPlayer(String prevPlayerId, String currentPlayerId) {
        HashSet<ChipView> viewsSameOld = new HashSet<ChipView>();

        // relabel the previous player's chips on every seat
        for (String strKey : chipsBySeat.keySet()) {
            ArrayList<ChipView> lChips = chipsBySeat.get(strKey);
            for (int i = 0; i < lChips.size(); i++) {
                ChipView chipView = lChips.get(i);
                if (chipView!=null && chipView.getLabel().equals(prevPlayerId)) {
                    chipView.setLabel(currentPlayerId);
                }
            }
        }
    }

}
