/*
 * Vertical raise control: a seek bar whose progress maps to a cash amount, plus and minus buttons,
 * five preset toggles, and a label that follows the thumb. Callers set blindValue and minChip,
 * then call updateForCash, which sizes the seek bar and enables the presets that are affordable;
 * setPotValue updates the pot preset. Each chipStep units of progress stand for one blindValue
 * above minChip, and cashForProgress clamps the result to the range minChip to cashValue. The
 * listeners wired in initViews hold this view and call back into its protected fields and methods.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;
import com.ixnevan.utils.MoneyFormatter;

public class VerticalSeekBarWithTips extends RelativeLayout {
  protected long cashValue = 0;
  protected long minChip = 0;
  protected int chipUnits = 0;
  protected long blindValue;
  /**
   * Progress units per blind step; progress between two multiples counts as the lower step in
   * cashForProgress.
   */
  protected int chipStep = 100;
  protected SeekBar seekBar;
  protected TextView amountText;
  private Drawable thumbDrawable;
  private boolean shown = false;
  private int[] multiplierTable = {1, 1, 1, 4, 6, 8};
  private int selectedIndex = 0;
  
  /**
   * Each toggle listener receives its position in this array: 0 all-in, 1 pot, 2 3x, 3 2x, 4 min.
   */
  protected int[] raiseButtonIds = {R.id.raise_bar_allin_btn, R.id.raise_bar_pot_btn, R.id.raise_bar_3x_btn, R.id.raise_bar_2x_btn, R.id.raise_bar_min_btn};
  protected long potValue = 0;

  protected ToggleButton allInButton;
  protected ToggleButton potButton;
  protected ToggleButton threeXButton;
  protected ToggleButton twoXButton;
  protected ToggleButton minButton;
  protected ToggleButton selectedToggle;

  public VerticalSeekBarWithTips(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this view as root attaches the layout's views as children, so initViews can
    // find them by id.
    layoutInflater.inflate(R.layout.game_controls_raise, this);

    initViews();
  }
  
  protected void initViews() {
    seekBar = (SeekBar) findViewById(R.id.raise_seek_bar);
    amountText = (TextView) findViewById(R.id.textView1);
    
    seekBar.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener(this));
    ((ImageButton) findViewById(R.id.raise_bar_minus_btn)).setOnClickListener(new SeekBarDecrementListener(this));
    ((ImageButton) findViewById(R.id.raise_bar_plus_btn)).setOnClickListener(new SeekBarIncrementListener(this));
    
    potButton = (ToggleButton) findViewById(R.id.raise_bar_pot_btn);
    threeXButton = (ToggleButton) findViewById(R.id.raise_bar_3x_btn);
    twoXButton = (ToggleButton) findViewById(R.id.raise_bar_2x_btn);
    minButton = (ToggleButton) findViewById(R.id.raise_bar_min_btn);
    allInButton = (ToggleButton) findViewById(R.id.raise_bar_allin_btn);
    for (int i = 0; i < raiseButtonIds.length; i++) {
      ToggleButton b = (ToggleButton) findViewById(raiseButtonIds[i]);
      b.setOnCheckedChangeListener(new TipsCheckedChangeListener(this, i));
    }
  }

  // Places amountText level with the seek bar's thumb
  protected final void positionAmountLabel(int progress) {
    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
    p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
    if (thumbDrawable == null) {
      thumbDrawable = getContext().getResources().getDrawable(R.drawable.buy_chip_slider_thumb);
    }
    // The thumb height less 10 dp is the label's lowest offset, and the rest of the measured bar
    // height is shared out by progress. For example, offset 40 px, bar 400 px, max 800, progress
    // 400: 40 + 360 × 400 / 800 = a 220 px bottom margin.
    int thumbHeight = thumbDrawable.getIntrinsicHeight() - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
        10, getContext().getResources().getDisplayMetrics());
    int low = thumbHeight;
    int high = seekBar.getMeasuredHeight() - thumbHeight;
    int y = low + high * progress / seekBar.getMax();

    // Right margin of 90 dp, converted to pixels because setMargins takes pixels.
    p.setMargins(0, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
        90, getContext().getResources().getDisplayMetrics()), y);
    amountText.setLayoutParams(p);
  }

  public void updateForCash(long cash) {
    cashValue = cash;
    
    // A blind multiple is enabled only if it is affordable and at least minChip; with blind 100
    // and min 250, 2x (200) is disabled but 3x (300) is enabled when cash is at least 300.
    if (blindValue*2 <= cashValue && blindValue*2 >= minChip) {
      twoXButton.setEnabled(true);
    } else {
      twoXButton.setEnabled(false);
    }
    if (blindValue*3 <= cashValue && blindValue*3 >= minChip) {
      threeXButton.setEnabled(true);
    } else {
      threeXButton.setEnabled(false);
    }
    if (potValue <= cashValue && potValue != 0 && potValue >= minChip) {
      potButton.setEnabled(true);
    } else {
      potButton.setEnabled(false);
    }

    try {
      // Ceiling of (cash - minChip) / blind: cash 1050, min 200, blind 100 gives (850 + 99) / 100
      // = 9 units, so max is 900. A zero blind throws ArithmeticException, which is caught here
      // and leaves the previous chipUnits.
      chipUnits = (int) ((cashValue - minChip + blindValue - 1) / blindValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Keep at least one step on the seek bar
    if (chipUnits <= 0) {
      chipUnits = 1;
    }
    seekBar.setMax(chipUnits*chipStep);
  }

  public final int getProgress() {
    return seekBar.getProgress();
  }

  public final long cashForProgress(int progress) {
    // Integer division floors to whole steps, so progress 350 with chipStep 100 gives 3 blinds,
    // 300, before minChip is added.
    long cashInGame = (progress / chipStep)*blindValue;
    // Amounts start from the minimum chip value
    cashInGame += minChip;
    
    Logger.debug("VerticalSeekBar", "Get cash: cashInGame: " + cashInGame + ", progress: " + progress + ", minChip: " + minChip);
    // Progress 0 or a total below minChip returns minChip.
    if (progress == 0 || cashInGame < minChip) {
      cashInGame = minChip;
    }
    // Caps the amount at cashValue: in the example above, progress 900 gives 1100 and returns
    // 1050.
    if (cashInGame > cashValue) {
      cashInGame = cashValue;
    }
    return cashInGame;
  }
  
  /**
   * Read by updateForCash and cashForProgress; set it before updateForCash, which divides by it.
   */
  public final void setBlindValue(long blind) {
    blindValue = blind;
  }
  
  public final void setMinChip(long min) {
    minChip = min;
  }

  public final void setPotValue(long val) {
    Logger.log("Pot: " + val);
    potValue = val;
    // Unlike updateForCash, this test ignores minChip, so whichever of the two ran last decides
    // the pot button's state.
    if (potValue != 0 && potValue <= cashValue) {
      potButton.setEnabled(true);
    } else {
      potButton.setEnabled(false);
    }
  }

  public final void hide() {
    this.setVisibility(View.INVISIBLE);
    shown = false;
  }

  public final void show() {
    this.setVisibility(View.VISIBLE);
    // setProgress(0) fires no change listener when progress is already 0, so the label text and
    // position are set directly.
    seekBar.setProgress(0);
    amountText.setText(MoneyFormatter.format(cashForProgress(0)));
    positionAmountLabel(0);
    shown = true;
    
    // Clears every preset toggle, so none stays selected from the previous showing.
    twoXButton.setChecked(false);
    threeXButton.setChecked(false);
    potButton.setChecked(false);
    minButton.setChecked(false);
    allInButton.setChecked(false);
  }
  
  /**
   * Returns the flag kept by show and hide instead of View's own check of this view's and its
   * ancestors' visibility.
   */
  @Override
  public boolean isShown(){
    return shown;
  }
}
