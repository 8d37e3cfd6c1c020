/*
 * Keeps a BackMenuDialog as the list of entries and a single-line button that shows the selected
 * entry's name. The button's clicks go to a ButtonSpinnerClickListener, and the menu's picks go to
 * a ButtonSpinnerItemListener; each is given this view. The first entry added is selected without
 * telling the listener.
 */
package com.ixnevan.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnevan.customviews.menu.BackMenuDialog;
import com.ixnevan.customviews.menu.BackMenuItem;
import com.ixnevan.customviews.menu.SpinnerItem;

/*
 * A button that shows the selected entry; tapping it opens the list of entries under it
 */
public class ButtonSpinner extends LinearLayout {
	final BackMenuDialog spinnerModel;
	final Button spinnerButton;
	ItemSelectionListener listener;
	private SpinnerItem selectedItem;

	public ButtonSpinner(Context context) {
		this(context, null);
	}

	public ButtonSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		spinnerModel = new BackMenuDialog(context);
		// Builds the menu's list view now; show calls init again, and that second call returns at
		// once.
		spinnerModel.init();
		spinnerModel.setListener(new ButtonSpinnerItemListener(this));
		spinnerButton = new Button(context);
		spinnerButton.setSingleLine();
		spinnerButton.setOnClickListener(new ButtonSpinnerClickListener(this));
		addView(spinnerButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public final void addItem(int id, String label) {
		addEntry(new BackMenuItem(id, label, spinnerModel.getItemStyle()));
	}

	public final void addEntry(SpinnerItem item) {
		spinnerModel.addItem(item);
		// Only when nothing is selected yet, which is the case for the first entry, is index 0
		// selected, and silently.
		if (selectedItem == null) {
			selectItem(0, false);
		}
	}

	/*
	 * Selects the entry at the index; the listener is told when notify is set
	 */
	public final void selectItem(int index, boolean notify) {
		// Out-of-range indexes leave the old selection. This also covers setSelectedItem with an
		// item not in the menu, because its indexOf is -1.
		if (index < 0 || index >= spinnerModel.getItemCount()) {
			return;
		}
		selectedItem = spinnerModel.getItem(index);
		// Only BackMenuItem entries have a name to show; for other SpinnerItem kinds, the button
		// keeps its old text.
		if (selectedItem instanceof BackMenuItem) {
			spinnerButton.setText(((BackMenuItem) selectedItem).getName());
		}
		if (notify && listener != null) {
			listener.onItemSelected(selectedItem);
		}
	}

	public final void setSelectedItem(BackMenuItem item) {
		selectItem(spinnerModel.indexOf(item), false);
	}

	public final SpinnerItem getSelectedItem() {
		return selectedItem;
	}

	public final void setOnSelectListener(ItemSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Passed on to the inner button, because disabling the layout alone would not stop it from
		// taking taps.
		spinnerButton.setEnabled(enabled);
	}
}
