/*
 * Builds a drop-down list from views added with addItem and shows it in a PopupWindow beside an
 * anchor view. showAt rebuilds the list on every show, with thin grey dividers between items. It
 * places the window above or below the anchor, whichever side has more room, and caps the scroller
 * height when the content does not fit. Dismissal is forwarded to an optional MenuDismissCallback
 * unless the dismissed flag is set.
 */
package com.ixnevan.customviews.v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.ixnevan.customviews.popup.BasePopupMenu;
import com.ixnevan.ui.R;

import java.util.ArrayList;

public final class FilterPopupMenu extends BasePopupMenu
  implements PopupWindow.OnDismissListener
{
  /**
   * Animation mode; 1 is the only value handled, and it picks slide-up or slide-down by placement.
   */
  private int menuMode;
  private MenuDismissCallback dismissCallback;
  private LayoutInflater inflater;
  private LinearLayout trackLayout;
  private ScrollView scroller;
  /**
   * Views to show, in order; they are attached to the layout only when showAt runs.
   */
  private ArrayList<View> items = new ArrayList<View>();

  /**
   * onDismiss notifies the callback only while this is false; showAt resets it on every show.
   */
  boolean dismissed = false;

  public FilterPopupMenu(Context context)
  {
    super(context);
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));

    // Inflated with no parent, so MATCH_PARENT width and WRAP_CONTENT height are set explicitly
    // below.
    this.contentView = this.inflater.inflate(R.layout.popupmenu, null);
    this.trackLayout = ((LinearLayout)this.contentView.findViewById(R.id.tracks));
    this.trackLayout.setBackgroundResource(R.drawable.bg_lobby_list_filter_img);
    this.contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    this.scroller = ((ScrollView)this.contentView.findViewById(R.id.scroller));
    this.setContentView(this.contentView);
    this.trackLayout.setOrientation(1);
    this.menuMode = 1;
  }

  public final void setDismissCallback(MenuDismissCallback callback)
  {
    // Registers the menu as its own dismiss listener so that onDismiss below can forward to the
    // callback.
    setDismissListener(this);
    this.dismissCallback = callback;
  }

  public final void addItem(View view)
  {
    this.items.add(view);
  }

  public final void resetMenuMode()
  {
    this.menuMode = 1;
  }

  public final void showAt(View view)
  {
    if (this.contentView == null)
      throw new IllegalStateException("setContentView was not called with a view to display.");
    // Without a configured background, an empty BitmapDrawable is used.
    if (this.background == null)
    {
      this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
    } else {
      this.popupWindow.setBackgroundDrawable(this.background);
    }
    // The window takes the anchor's width and wraps its height; focusable and outside-touchable
    // let a tap outside close it.
    this.popupWindow.setWidth(view.getWidth());
    this.popupWindow.setHeight(-2);
    this.popupWindow.setTouchable(true);
    this.popupWindow.setFocusable(true);
    this.popupWindow.setOutsideTouchable(true);
    this.popupWindow.setContentView(this.contentView);
    this.dismissed = false;
    int[] location = new int[2];

    view.getLocationOnScreen(location);

    Rect anchor = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());

    this.contentView.measure(view.getWidth(), -2);


    int rootHeight = this.contentView.getMeasuredHeight();
    int rootWidth = this.contentView.getMeasuredWidth();

    int screenWidth = this.windowManager.getDefaultDisplay().getWidth();
    int screenHeight = this.windowManager.getDefaultDisplay().getHeight();


    int xPos = anchor.left;

    if (anchor.left + rootWidth > screenWidth)
      xPos = anchor.left - (rootWidth - (anchor.right - anchor.left));
    else if (view.getWidth() > rootWidth)
      xPos = anchor.centerX() - rootWidth / 2;
    else
      xPos = anchor.left;
    xPos = anchor.left;
    // The x offset is the anchor's left edge, so the menu lines up with the anchor.
    int xOffset = anchor.left;

    int yPos = anchor.top;
    // Chooses the side with more room: on a screen 1000 high with an anchor from 700 to 760, 700 >
    // 240, so the menu goes above.
    boolean onTop = anchor.top > screenHeight - anchor.bottom;
    if (onTop)
    {
      // When the content is taller than the space above, the window is pinned at y 15 and the
      // scroller is capped at anchor.top minus the anchor height, e.g. 700 - 60 = 640.
      if (rootHeight > anchor.top)
      {
        yPos = 15;
        this.scroller.getLayoutParams().height = (anchor.top - view.getHeight());
      }
      else
      {
        // The content fits above, so the bottom of the menu touches the anchor's top.
        yPos = anchor.top - rootHeight;
      }
    } else {
      yPos = anchor.bottom;
      // Below the anchor; if the content is taller than the space left, the scroller is cut to
      // that space, e.g. 1000 - 760 = 240.
      if (rootHeight > screenHeight - anchor.bottom)
      {
        this.scroller.getLayoutParams().height = (screenHeight - anchor.bottom);
      }
    }

    int pointerX = anchor.centerX();
    switch (this.menuMode)
    {
    case 1:
      this.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopupMenuSlideUp : R.style.Animations_PopupMenuSlideDown);
      break;
    default:
      break;
    }

    // Cleared first so items from an earlier show are not added twice, since a view can have only
    // one parent.
    this.trackLayout.removeAllViews();
    for (int i = 0; i < this.items.size(); i++)
    {
      View item = (View)this.items.get(i);
      // A divider goes only between items, never before the first.
      if (this.trackLayout.getChildCount() > 0)
      {
        View divider = new View(this.context);
        // The divider is full width and R.dimen.dimen1 pixels high.
        divider.setLayoutParams(new ViewGroup.LayoutParams(-1, this.context.getResources().getDimensionPixelOffset(R.dimen.dimen1)));

        divider.setBackgroundColor(Color.parseColor("#444444"));
        this.trackLayout.addView(divider);
      }
      this.trackLayout.addView(item, -1, -2);
    }
    // Gravity 0 places the window at xOffset, yPos from the top-left.
    this.popupWindow.showAtLocation(view, 0, xOffset, yPos);
  }

  @Override
  public final void onDismiss()
  {
    // Ignored when the flag is set or no callback was given.
    if ((!this.dismissed) && (this.dismissCallback != null))
      this.dismissCallback.onMenuDismissed();
  }
}
