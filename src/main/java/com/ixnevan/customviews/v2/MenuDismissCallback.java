/*
 * Called by FilterPopupMenu when its popup closes while its dismissed flag is false.
 */
package com.ixnevan.customviews.v2;

public interface MenuDismissCallback
{
  public abstract void onMenuDismissed();
}
