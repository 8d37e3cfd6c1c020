package com.ixnevan.games.songbai.poker.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.ixnevan.games.songbai.lieng.customviews.GameActionControlsLieng;
import com.ixnevan.ui.R;

/*
 * The betting controls of the Poker table: the Liêng controls, whose labels follow the table's own language
 */
public class GameActionControlsPoker extends GameActionControlsLieng
{
    public GameActionControlsPoker(Context context, AttributeSet attrs) { super(context, attrs); }

    /*
     * Sets the buttons' labels again, in the language just chosen
     */
    public final void resetButtons()
    {
        this.callButton.setText(getContext().getString(R.string.gamecontrol_lieng_call));
        this.foldButton.setText(getContext().getString(R.string.gamecontrol_lieng_fold));
        this.raiseButton.setText(getContext().getString(R.string.gamecontrol_lieng_raise));
        this.callFoldButton.setText(getContext().getString(R.string.gamecontrol_lieng_checkfold));
    }
}
