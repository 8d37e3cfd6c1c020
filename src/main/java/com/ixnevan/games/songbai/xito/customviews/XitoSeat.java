/*
 * Seat view for the Xito table, built on the Lieng seat, that places five seats and manages the
 * cards shown in front of a seat. Cards are drawn through cardShowGroup and, when asked, also
 * recorded in cardList. refreshCards rebuilds the drawn row from cardList and marks its first
 * card. onRelease chooses each seat's layout resource and margins. getChipLocation and
 * getDefaultLocation work out screen points from the background box and from the card show
 * position.
 */
package com.ixnevan.games.songbai.xito.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixnevan.customviews.game.CardView;
import com.ixnevan.games.songbai.lieng.customviews.LiengSeat;
import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

public class XitoSeat extends LiengSeat {

    public XitoSeat(Context context) {
        super(context);
    }

    public XitoSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts from the background box's on-screen top-left and shifts it. Seats 0 and 1 move right
     * by the box width and down. Seat 2 moves slightly right and up. Seats 3 and 4 move left and
     * down. Any other seat number gets the unshifted corner.
     */
    @Override
    public final int[] getChipLocation() {
        int[] arrayOfInt = new int[2];
        this.backgroundLayout.getLocationOnScreen(arrayOfInt);
        switch (this.seatNumber) {
        case 0:
            arrayOfInt[0] += getResources().getDimensionPixelOffset(
                    R.dimen.player_progressview_width);
            arrayOfInt[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
            break;
        case 1:
            arrayOfInt[0] += getResources().getDimensionPixelOffset(
                    R.dimen.player_progressview_width);
            arrayOfInt[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
            break;
        case 2:
            arrayOfInt[0] += getResources().getDimensionPixelOffset(R.dimen.dimen5);
            arrayOfInt[1] -= getResources().getDimensionPixelOffset(R.dimen.dimen19);
            break;
        case 3:
            arrayOfInt[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
            arrayOfInt[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
            break;
        case 4:
            arrayOfInt[0] -= getResources().getDimensionPixelOffset(R.dimen.dimen56);
            arrayOfInt[1] += getResources().getDimensionPixelOffset(R.dimen.dimen70);
            break;
        default:
            break;
        }
        return arrayOfInt;
    }

    /**
     * Adds an empty Tile as a placeholder. With false as the second argument the empty and
     * duplicate checks are skipped, and with true as the third the placeholder is recorded in
     * cardList.
     */
    @Override
    public final void incrementPending() {
        addCard(new Tile(), false, true);
    }

    /**
     * Does nothing, so the resetPending calls made by the flip-end listeners have no effect on
     * this seat.
     */
    @Override
    public final void resetPending() {
    }

    /**
     * Puts the card at the given slot in the show group and appends it to cardList. cardList order
     * therefore follows call order, not slot order.
     */
    public final void addCardAt(int paramInt, Tile paramCard) {
        this.cardShowGroup.setCardAt(paramCard, paramInt);
        this.cardList.add(paramCard);
    }

    /**
     * Skips empty cards and cards the seat already holds. Otherwise the card is shown with a
     * listener that tells paramCallback when the flip ends, then recorded in cardList. A null
     * callback is accepted because the listener checks for it.
     */
    public final void addCardWithCallback(Tile paramCard, SeatReadyCallback paramCallback) {
        if ((paramCard.isEmpty()) || (hasCard(paramCard)))
            return;
        this.cardShowGroup.addCardWithMode(paramCard, true, new SeatRefreshCallbackListener(this, paramCallback),
                1);
        this.cardList.add(paramCard);
    }

    @Override
    public final void addCard(Tile paramCard, boolean paramBoolean1, boolean paramBoolean2) {
        // When paramBoolean1 is true, empty and duplicate cards are dropped. When it is false, any
        // card is shown, including an empty one.
        if ((paramBoolean1) && ((paramCard.isEmpty()) || (hasCard(paramCard))))
            return;
        this.cardShowGroup.addCardWithMode(paramCard, paramBoolean1, new SeatRefreshListener(this), 1);
        // paramBoolean2 decides whether the shown card is also recorded in cardList.
        if (paramBoolean2)
            this.cardList.add(paramCard);
    }

    /**
     * If the first recorded card equals paramCard, it moves to the end. The show group is then
     * cleared and refilled from cardList in order, and the new first card is marked. For example,
     * [A, B, C] with paramCard A becomes [B, C, A] and B is marked. With paramCard B the order
     * stays and A is marked.
     */
    public final void refreshCards(Tile paramCard) {
        // Nothing is redrawn for an empty card or when no cards are recorded.
        if ((paramCard.isEmpty()) || (this.cardList.size() == 0)) {
            Logger.log("XITO SEAT: mShowCards size = 0");
            return;
        }

        Tile localCard1 = (Tile) this.cardList.get(0);
        if (localCard1.equals(paramCard)) {
            this.cardList.remove(0);
            this.cardList.add(localCard1);
        }
        this.cardShowGroup.clearCards();
        for (int i = 0; i < this.cardList.size(); i++) {
            Tile localCard2 = (Tile) this.cardList.get(i);
            // No flip listener is passed, so refilling triggers neither resetPending nor a ready
            // callback.
            this.cardShowGroup.addCardWithMode(localCard2, true, null, 1);
        }

        Tile localCard3 = (Tile) this.cardList.get(0);
        CardView localCardView = this.cardShowGroup.findCardView(localCard3);
        if (localCardView != null)
            localCardView.setMarked(true);
    }

    /**
     * Builds fresh wrap-content params aligned to the parent's top-left (rules 9 and 10), then
     * picks layout and margins by seat. Seats 0 and 1 use the left layout at two heights. Seats 3
     * and 4 use the right layout, shifted right by a fixed offset. Seat 2 uses the centre layout.
     * Other numbers keep the previous layout resource and zero margins.
     */
    @Override
    protected final void onRelease() {
        this.layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.layoutParams.addRule(9, -1);
        this.layoutParams.addRule(10, -1);
        int left = 0;
        int top = 0;

        switch (this.seatNumber) {
        case 0:
            this.layoutResId = R.layout.game_xito_seat_left;
            top = getResources().getDimensionPixelOffset(R.dimen.dimen44);
            break;
        case 1:
            this.layoutResId = R.layout.game_xito_seat_left;
            top = getResources().getDimensionPixelOffset(R.dimen.dimen138);
            break;
        case 2:
            // -1 is MATCH_PARENT. These params replace the earlier ones, so seat 2 carries no
            // parent-alignment rules.
            this.layoutParams = new RelativeLayout.LayoutParams(-1,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            this.layoutResId = R.layout.game_xito_seat_center;
            top = getResources().getDimensionPixelOffset(R.dimen.dimen130);
            break;
        case 3:
            this.layoutResId = R.layout.game_xito_seat_right;
            top = getResources().getDimensionPixelOffset(R.dimen.dimen138);
            left = getResources().getDimensionPixelOffset(R.dimen.dimen280);
            break;
        case 4:
            this.layoutResId = R.layout.game_xito_seat_right;
            top = getResources().getDimensionPixelOffset(R.dimen.dimen44);
            left = getResources().getDimensionPixelOffset(R.dimen.dimen280);
            break;
        default:
            break;
        }

        this.layoutParams.setMargins(left, top, 0, 0);
    }

    /**
     * Returns the card show position moved right by the Xito card spacing, truncated to whole
     * pixels.
     */
    @Override
    public final int[] getDefaultLocation() {
        int[] arrayOfInt = getCardShowPosition();
        arrayOfInt[0] = (int) (arrayOfInt[0] + getResources().getDimension(
                R.dimen.XitoShowCardSpacing));
        return arrayOfInt;
    }

}
