/*
 * The user's own Bai Cao seat. It swaps in the user seat layout on release and adds each dealt
 * card to the shown card group. Face-up cards that are empty or already held are skipped.
 */
package com.ixnevan.games.songbai.baicao.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.object.Tile;
import com.ixnevan.ui.R;

public class PlayerSeat extends BaiCaoSeat {

    public PlayerSeat(Context context) {
        super(context);
    }

    public PlayerSeat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onRelease() {
        super.onRelease();
        // Set after the superclass release so that this layout takes effect over any value the
        // superclass sets.
        layoutResId = R.layout.game_baicao_seat_user;
    }

    @Override
    public final synchronized void addCardToSeat(Tile tile, boolean open, boolean addList) {
        if (!open || (!tile.isEmpty() && !this.hasCard(tile))) {
            this.cardShowGroup.addCardWithMode(tile, open, new PlayerSeatCallback(this), 0);
            if (addList) {
                this.cardList.add(tile);
            }

            this.decrementPending();
        }
    }
}
