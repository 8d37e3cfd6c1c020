/*
 * Fills the home screen's game list from a JSON array of inner arrays, each holding a game code at
 * index 0 and a second string at index 1. It hides the loading view first. An empty array shows a
 * load-error message. Otherwise the list is cleared and one item is added for each recognized
 * code, with an icon chosen from the code and a GameItemOpenListener that hands clicks back to the
 * activity.
 */
package com.ixnevan.vip;

import android.view.View;

import com.ixnevan.ui.R;
import com.ixnevan.utils.Logger;

import org.json.JSONArray;

final class GameListRunnable implements Runnable
{
  GameListRunnable(VipHomeActivity vipHomeActivity, JSONArray jsonarray)
  {
    activity = vipHomeActivity;
    array = jsonarray;
  }

  @Override
  public final void run()
  {
    try {
    	activity.loadingView.setVisibility(View.GONE);
        // An empty array returns before removeAllViews, so items from an earlier run stay on
        // screen under the error text.
        if(array.length() == 0)
        {
        	activity.messageView.setVisibility(View.VISIBLE);
        	activity.messageView.setText(activity.getString(R.string.gamelist_loaderror));
            return;
        }
        activity.messageView.setVisibility(View.GONE);
        // Clearing first keeps a repeated run from adding every game a second time.
        activity.gameListLayout.removeAllViews();
        for(int i = 0; i < array.length(); i++)
        {
          JSONArray jsonarray1 = array.getJSONArray(i);
          int j = 0;
          // Codes match case-insensitively, so "poker" and "POKER" both get the poker icon; any
          // code other than the six listed reaches continue and gets no item.
          if(jsonarray1.getString(0).equalsIgnoreCase("LIENG"))
            j = R.drawable.icon_lieng;
          else
          if(jsonarray1.getString(0).equalsIgnoreCase("PHOM"))
            j = R.drawable.icon_phom;
          else
          if(jsonarray1.getString(0).equalsIgnoreCase("POKER"))
            j = R.drawable.icon_poker;
          else
          if(jsonarray1.getString(0).equalsIgnoreCase("TIENLEN_BAC"))
            j = R.drawable.icon_tlmb;
          else
          if(jsonarray1.getString(0).equalsIgnoreCase("TIENLEN_NAM"))
            j = R.drawable.icon_tlmn;
          else
          if(jsonarray1.getString(0).equalsIgnoreCase("XITO"))
            j = R.drawable.icon_xito;
          else
            continue;
          // Index 1 is passed on unchanged as the item's second string; a short or malformed inner
          // array makes getJSONArray or getString throw here.
          activity.addGameItem(com.ixnevan.vip.VipLobbyActivity.class, jsonarray1.getString(0), jsonarray1.getString(1), j, new GameItemOpenListener(this));
        }
      }
      catch(Exception e)
      {
        // One failing entry ends the whole loop: items added before it stay, and later entries are
        // not shown.
        Logger.error(getClass().getName(), (new StringBuilder("Error@processServerResponse:")).append(e.getMessage()).toString(), e);
      }
  }

  final VipHomeActivity activity;
  final JSONArray array;
}
