/*
 * Lieng betting panel with three check-style hybrid buttons (fold, check-fold, call), a raise
 * button with a progress indicator, and a vertical slider for amounts. initViews looks up the
 * views and bindViews attaches listeners to them, so bindViews relies on the fields initViews
 * fills. setState resets the labels and hides the slider, then sets button modes and raise
 * enablement for a numeric state code. getSelectedAction, resetOthers and handleRadioSelection
 * treat the check buttons as a radio group and map the checked one to an action code.
 */
package com.ixnevan.games.songbai.lieng.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixnevan.customviews.ButtonCheckHybrid;
import com.ixnevan.customviews.ButtonProgress;
import com.ixnevan.customviews.VerticalSeekBarWithTips;
import com.ixnevan.customviews.base.GameActionControls;
import com.ixnevan.ui.R;

public class GameActionControlsLieng extends GameActionControls
{
    public ButtonCheckHybrid callButton;
    public ButtonCheckHybrid foldButton;
    public ButtonCheckHybrid callFoldButton;
    public ButtonProgress raiseButton;
    public VerticalSeekBarWithTips seekBar;

    /**
     * Last minimum and cap pushed to the slider by setSliderValues; both stay zero until it runs
     * with a slider present.
     */
    public long sliderValue = 0L;
    public long sliderMax = 0L;

    public GameActionControlsLieng(int layoutRes, Context context, AttributeSet attrs) { super(layoutRes, context, attrs); }
    public GameActionControlsLieng(Context context, AttributeSet attrs) { super(R.layout.game_controls_lieng, context, attrs); }

    @Override
    protected void initViews()
    {
        this.foldButton = ((ButtonCheckHybrid)findViewById(R.id.fold));
        this.callFoldButton = ((ButtonCheckHybrid)findViewById(R.id.callfold));
        this.callButton = ((ButtonCheckHybrid)findViewById(R.id.call));

        this.raiseButton = ((ButtonProgress)findViewById(R.id.raise));

        this.seekBar = ((VerticalSeekBarWithTips)findViewById(R.id.verticalSeekBarWithTips));
        // The slider starts hidden and the raise button starts without progress; setState hides
        // the slider again on every call.
        this.seekBar.setVisibility(View.GONE);
        this.raiseButton.hideProgress();
    }

    @Override
    protected void bindViews()
    {
        this.callButton.setButtonClickListener(new PrimaryActionClickListener(this));
        this.foldButton.setButtonClickListener(new SecondaryActionClickListener(this));
        this.raiseButton.setOnClickListener(new RaiseClickListener(this));

        this.callButton.setCheckBoxClickListener(new FoldClickListener(this));
        this.callFoldButton.setCheckBoxClickListener(new CheckClickListener(this));
        this.foldButton.setCheckBoxClickListener(new CallClickListener(this));
    }

    @Override
    public void setState(int paramInt)
    {
        // Every state first hides the slider and restores the default labels, so the all-in text
        // from state 105 or an amount from setCallText does not carry over. Codes outside 100 to
        // 105 stop after this reset and leave the modes unchanged.
        this.seekBar.hide();
        this.callButton.setText(getContext().getString(R.string.gamecontrol_lieng_call));
        this.foldButton.setText(getContext().getString(R.string.gamecontrol_lieng_fold));
        this.raiseButton.setText(getContext().getString(R.string.gamecontrol_lieng_raise));
        this.callFoldButton.setText(getContext().getString(R.string.gamecontrol_lieng_checkfold));

        switch (paramInt) {
            case 100:
                this.foldButton.setMode(1);
                this.callFoldButton.setMode(1);
                this.callButton.setMode(1);
                this.raiseButton.setEnabled(false);
                this.raiseButton.hideProgress();
                break;
            case 101:
            case 102:
            case 103:
                // Luot nguoi dung
                this.foldButton.setMode(0);
                this.callFoldButton.setMode(2);
                this.callButton.setMode(0);
                this.raiseButton.setEnabled(true);
                this.raiseButton.setVisibility(View.VISIBLE);
                break;
            case 104:
                this.foldButton.setMode(2);
                this.callFoldButton.setMode(2);
                this.callButton.setMode(2);
                this.raiseButton.setEnabled(false);
                this.raiseButton.hideProgress();
                break;
            case 105:
                // Luot nguoi dung + AllIn
                this.foldButton.setMode(0);
                this.callFoldButton.setMode(2);
                this.callButton.setMode(0);
                // State 105 is the only state where the call button shows the all-in label, and
                // raise stays off.
                this.callButton.setText(getContext().getString(R.string.gamecontrol_lieng_allin));
                this.raiseButton.setEnabled(false);
                this.raiseButton.hideProgress();
                break;
        }
    }

    public final void setProgressTime(long paramLong)
    {
        // Does nothing until the slider has been found; otherwise the time is forwarded as the
        // slider's blind value.
        if (this.seekBar != null) {
            this.seekBar.setBlindValue(paramLong);
        }
    }

    /**
     * Stores value and max before pushing value as the slider minimum, max as its cash limit, and
     * the pot amount; nothing is stored when the slider is missing.
     */
    public final void setSliderValues(long value, long max, long potValue)
    {
        if (this.seekBar != null)
        {
            this.sliderValue = value;
            this.sliderMax = max;
            this.seekBar.setMinChip(this.sliderValue);
            this.seekBar.updateForCash(this.sliderMax);
            this.seekBar.setPotValue(potValue);
        }
    }

    /**
     * Checks in a fixed priority order: fold gives 101, check-fold gives 100, call gives 102, and
     * none checked gives 105. If several are checked, fold wins.
     */
    public int getSelectedAction()
    {
        if ((this.foldButton != null) && (this.foldButton.isChecked())) {
            return 101;
        }
        if ((this.callFoldButton != null) && (this.callFoldButton.isChecked())) {
            return 100;
        }
        if ((this.callButton != null) && (this.callButton.isChecked())) {
            return 102;
        }
        return 105;
    }

    /**
     * Unchecks every check button except the given one, so at most one stays checked; null, or any
     * view that is not one of them, unchecks all three.
     */
    public void resetOthers(ButtonCheckHybrid paramButtonCheckHybrid)
    {
        if (this.foldButton != paramButtonCheckHybrid) {
            this.foldButton.setChecked(false);
        }
        if (this.callFoldButton != paramButtonCheckHybrid) {
            this.callFoldButton.setChecked(false);
        }
        if (this.callButton != paramButtonCheckHybrid) {
            this.callButton.setChecked(false);
        }

        if (paramButtonCheckHybrid == null)
        {
            this.foldButton.setChecked(false);
            this.callFoldButton.setChecked(false);
            this.callButton.setChecked(false);
        }
    }

    public void setCallText(String text)
    {
        // Appends the text after the localized call label with a space between, e.g. 500 gives the
        // call label followed by 500; the next setState restores the plain label.
        this.callButton.setText(getResources().getString(R.string.gamecontrol_lieng_call) + " " + text);
    }

    /**
     * Returns true only for raise, fold or call. Choosing one pushes the other check buttons into
     * mode 2, and choosing fold or call also disables raise and hides its progress. Any other
     * view, including the check-fold button, changes nothing and returns false.
     */
    public boolean handleRadioSelection(View view)
    {
        if (view == this.raiseButton)
        {
            this.callButton.setMode(2);
            this.foldButton.setMode(2);
            this.callFoldButton.setMode(2);
        }
        else if (view == this.foldButton)
        {
            this.callButton.setMode(2);

            this.callFoldButton.setMode(2);

            this.raiseButton.setEnabled(false);
            this.raiseButton.hideProgress();
        }
        else if (view == this.callButton)
        {
            this.foldButton.setMode(2);

            this.callFoldButton.setMode(2);

            this.raiseButton.setEnabled(false);
            this.raiseButton.hideProgress();
        }
        else
        {
            return false;
        }
        return true;
    }
}
