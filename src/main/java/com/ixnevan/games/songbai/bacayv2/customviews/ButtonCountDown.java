/*
 * A button-like row inflated from btn_count_down, holding a countdown text and a label. The label
 * comes from the styled attributes: a resource id at index 4 wins over a string at index 3, a
 * string alone is used as given, and with neither the label is empty. The label size is then fixed
 * at 13.
 */
package com.ixnevan.games.songbai.bacayv2.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevan.ui.R;
import com.ixnevan.ui.StyleableIds;

public class ButtonCountDown extends LinearLayout {
   private TextView countDownText;
   private TextView labelText;

   public ButtonCountDown(Context context, AttributeSet attrs) {
      super(context, attrs);
      ((LayoutInflater)this.getContext().getSystemService("layout_inflater")).inflate(R.layout.btn_count_down, this);
      this.countDownText = (TextView)this.findViewById(R.id.text_count_down);
      this.labelText = (TextView)this.findViewById(R.id.text);
      // Reads the same shared attribute set as the seats. The array is recycled whether or not a
      // label view was found.
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, StyleableIds.seekAttrs, 0, 0);
      if(this.labelText != null) {
         String label = array.getString(3);
         int labelResId = array.getInt(4, -1);
         if(label != null) {
            if(labelResId == -1) {
               this.labelText.setText(label);
            } else {
               this.labelText.setText(labelResId);
            }
         } else if(labelResId != -1) {
            this.labelText.setText(labelResId);
         } else {
            this.labelText.setText("");
         }

         // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the 13 is in scaled pixels.
         this.labelText.setTextSize(1, 13.0F);
      }

      array.recycle();
   }
}
